/*
 * Stand-in for the current-affairs and job-alert endpoints of the app's backend, with the data of news.json:
 * current-affairs posts (daily ones are of type 1; a negative start asks from the first), the short
 * current-affairs bytes in one language, and job
 * notifications of one category (1 vacancies, 2 results, 3 admit cards), and the pop-ups shown over the
 * current-affairs screen. Lists page by their start offset,
 * newest first.
 */
package stubs.server;

import static stubs.server.ContentRoutes.newest;
import static stubs.server.CourseRoutes.paged;
import static stubs.server.CourseRoutes.required;

public final class NewsRoutes {

    private static final int PAGE = 20;

    private NewsRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/currentaffairs", r -> paged(newest(s.table("current_affairs"), "created_at"),
                r.intParam("start", 0), PAGE, "No current affairs"));
        s.route("GET", "get/job_notifications", r -> paged(newest(s.where("job_notifications", "category", required(r, "category")), "created_at"),
                r.intParam("start", 0), PAGE, "No job alerts"));
        s.route("GET", "get/current_affairs_byte", r -> paged(newest(s.where("current_affair_bytes", "language", required(r, "language")), "created_at"),
                r.intParam("start", 0), PAGE, "No bytes"));
        s.route("GET", "get/popupslider", r -> paged(s.table("popups"), r.intParam("start", 0), PAGE, "No pop-ups"));
    }
}
