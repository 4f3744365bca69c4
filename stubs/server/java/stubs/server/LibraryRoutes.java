/*
 * Stand-in for the PDF notes endpoints of the app's backend, with the data of library.json: the notes of
 * one PDF notes category (the categories themselves are in content.json), a page from the start offset;
 * the study material of one category (content.json's study_materials) by its name.
 */
package stubs.server;

import static stubs.server.CourseRoutes.paged;
import static stubs.server.CourseRoutes.required;

public final class LibraryRoutes {

    private static final int PAGE = 20;

    private LibraryRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/notes2_list", r -> paged(s.where("notes2", "category", required(r, "category")),
                r.intParam("start", 0), PAGE, "No notes in this category"));
        s.route("GET", "get/notes_list", r -> paged(s.where("study_materials", "category", required(r, "category")),
                r.intParam("start", 0), PAGE, "No notes in this category"));
    }
}
