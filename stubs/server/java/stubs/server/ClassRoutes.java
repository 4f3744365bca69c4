/*
 * Stand-in for the app's backend: recorded classes, their stream links (HLS qualities, Vimeo
 * player config), watch time, featured live classes, a course's live and upcoming classes, its past
 * live classes (recordings with live_status "1"), exam special videos, the timetable of a bought course and ratings of a
 * class's teacher, from classes.json. Nothing streams from here: the links are handed over as
 * stored. Recent classes are the user's own, worked out from the watch times posted.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

/**
 * Maps each backend path to a handler in register; each handler reads or changes the tables of a
 * StandInServer through its where, first, table and insert calls and answers through its ok and
 * list wrappers. Paged lists take ten items from the start parameter, except exam special videos,
 * which take twenty. Watch-time posts create or update one video_views entry per user and video,
 * and recent reads those entries back, newest updated_at first, keeping one record per video.
 * Records pass through shown, which drops media_id, and a rating replaces the user's earlier one
 * for the same video before the rounded average is taken.
 */
public final class ClassRoutes {

    private static final int PAGE = 10;

    private ClassRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/recent_classesv2", r -> recent(s, r));
        s.route("GET", "get/course_class_freecontentv2", r -> {
            JsonArray free = new JsonArray();
            for (JsonElement record : s.where("records", "course_id", TestRoutes.required(r, "course_id"), "free_flag", "1")) {
                free.add(shown(record.getAsJsonObject()));
            }
            return StandInServer.ok("Success", free);
        });
        s.route("GET", "get/fetchVideoDetailsById", r -> {
            String courseId = r.param("course_id");
            JsonObject record = s.first("records", "id", TestRoutes.required(r, "video_id"),
                    "course_id", courseId == null || courseId.isEmpty() ? null : courseId);
            if (record == null) throw new Failure(404, "No such video");
            JsonArray data = new JsonArray();
            data.add(shown(record));
            return StandInServer.ok("Success", data);
        });
        s.route("GET", "get/getHlsQualtiesFromMediaId", r -> {
            List<JsonObject> qualities = new ArrayList<>();
            for (JsonElement q : s.where("hls_qualities", "media_id", TestRoutes.required(r, "media_id"))) {
                qualities.add(TestRoutes.without(q.getAsJsonObject(), "media_id"));
            }
            if (qualities.isEmpty()) throw new Failure(404, "No streams for this media");
            qualities.sort((a, b) -> Integer.compare(b.get("res").getAsInt(), a.get("res").getAsInt()));
            JsonArray data = new JsonArray();
            qualities.forEach(data::add);
            return StandInServer.ok("Success", data);
        });
        s.route("POST", "post/update_video_views_watch_time", r -> {
            String userId = TestRoutes.required(r, "user_id");
            String videoId = TestRoutes.required(r, "video_id");
            if (s.first("records", "id", videoId) == null) throw new Failure(404, "No such video");
            JsonObject view = s.first("video_views", "user_id", userId, "video_id", videoId);
            if (view == null) {
                view = new JsonObject();
                view.addProperty("user_id", userId);
                view.addProperty("video_id", videoId);
                s.insert("video_views", view);
            }
            synchronized (s) {
                view.addProperty("course_id", r.param("course_id", ""));
                view.addProperty("watch_time", r.param("watch_time", "0"));
                view.addProperty("current_position", r.param("current_position", "0"));
                view.addProperty("updated_at", System.currentTimeMillis());
            }
            return StandInServer.ok("Watch time saved", view);
        });
        s.route("GET", "get/live_classv2", r -> {
            JsonArray all = s.table("live_classes");
            return StandInServer.list(StandInServer.page(all, TestRoutes.start(r), PAGE), all.size());
        });
        s.route("GET", "get/live_class", r -> {
            String exam = r.param("exam", "");
            JsonArray matching = new JsonArray();
            for (JsonElement live : s.table("live_classes")) {
                if (exam.isEmpty() || exam.equalsIgnoreCase(live.getAsJsonObject().get("exam").getAsString())) matching.add(live);
            }
            return StandInServer.list(StandInServer.page(matching, TestRoutes.start(r), PAGE), matching.size());
        });
        s.route("GET", "get/live_upcoming_course_classv2", r -> liveAndUpcoming(s, TestRoutes.required(r, "courseid")));
        s.route("GET", "get/course_contents_by_live_status", r -> liveAndUpcoming(s, TestRoutes.required(r, "courseid")));
        s.route("GET", "get/get_previous_live_videos", r -> {
            List<JsonObject> past = new ArrayList<>();
            for (JsonElement record : s.where("records", "course_id", TestRoutes.required(r, "courseid"), "live_status", "1")) {
                past.add(shown(record.getAsJsonObject()));
            }
            if (past.isEmpty()) throw new Failure(404, "No past live classes");
            past.sort((a, b) -> b.get("date_and_time").getAsString().compareTo(a.get("date_and_time").getAsString()));
            JsonArray data = new JsonArray();
            past.forEach(data::add);
            return StandInServer.list(data, data.size());
        });
        // the live classes of a course the user bought (no courseid: of every course they bought), in the order they are held
        s.route("GET", "get/purchasedlivecourseclassbytypev2", r -> {
            String courseId = r.param("courseid");
            String userId = TestRoutes.signedIn(s, r, TestRoutes.required(r, "userid"));
            JsonArray bought = s.where("purchases", "user_id", userId, "item_id", courseId);
            if (courseId != null && bought.size() == 0) {
                throw new Failure(403, "Buy this course to see its timetable");
            }
            List<JsonObject> classes = new ArrayList<>();
            for (JsonElement purchase : bought) {
                for (JsonElement video : s.where("live_videos", "course_id", purchase.getAsJsonObject().get("item_id").getAsString())) {
                    classes.add(TestRoutes.without(video.getAsJsonObject(), "status"));
                }
            }
            classes.sort((a, b) -> a.get("date_and_time").getAsString().compareTo(b.get("date_and_time").getAsString()));
            JsonArray data = new JsonArray();
            classes.forEach(data::add);
            return StandInServer.list(data, data.size());
        });
        // exam special (current-affairs) videos, 20 from the offset start, newest first as stored
        s.route("GET", "get/examspecialv2", r -> CourseRoutes.paged(s.table("exam_special_videos"), TestRoutes.start(r), 20, "No more videos"));
        s.route("POST", "post/teacher_rating", r -> rate(s, r));
        // A Vimeo video's player config: vimeo/{id}/config
        s.route("GET", "vimeo/*", r -> {
            String[] parts = r.path.split("/");
            if (parts.length != 3 || !"config".equals(parts[2])) throw new Failure(404, "No such endpoint: " + r.path);
            JsonArray files = new JsonArray();
            for (JsonElement file : s.where("vimeo_files", "vimeo_id", parts[1])) {
                files.add(TestRoutes.without(file.getAsJsonObject(), "vimeo_id"));
            }
            if (files.size() == 0) throw new Failure(404, "No such video");
            JsonObject filesNode = new JsonObject();
            filesNode.add("progressive", files);
            JsonObject request = new JsonObject();
            request.add("files", filesNode);
            JsonObject config = new JsonObject();
            config.add("request", request);
            return config;
        });
    }

    /** A course's live classes and upcoming ones, by their status. */
    private static JsonObject liveAndUpcoming(StandInServer s, String courseId) {
        JsonArray live = new JsonArray();
        JsonArray upcoming = new JsonArray();
        for (JsonElement item : s.where("live_videos", "course_id", courseId)) {
            JsonObject video = item.getAsJsonObject();
            ("live".equals(video.get("status").getAsString()) ? live : upcoming).add(TestRoutes.without(video, "status"));
        }
        JsonObject data = new JsonObject();
        data.add("live", live);
        data.add("upcoming", upcoming);
        return StandInServer.ok("Success", data);
    }

    /**
     * Stores the signed-in user's rating (1 to 5 stars) and review of the teacher of a class, in place
     * of their earlier one for the class; the answer carries the class's average rating.
     */
    private static JsonObject rate(StandInServer s, Request r) {
        String userId = TestRoutes.signedIn(s, r, TestRoutes.field(r, "user_id"));
        String videoId = TestRoutes.field(r, "video_id");
        if (java.util.stream.Stream.of("records", "live_videos", "course_classes", "folder_contents", "youtube_classes")
                .allMatch(table -> s.first(table, "id", videoId) == null)) {
            throw new Failure(404, "No such video");
        }
        double stars;
        try {
            stars = Double.parseDouble(TestRoutes.field(r, "rating"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "Invalid rating");
        }
        if (stars < 1 || stars > 5) throw new Failure(400, "Give a rating from 1 to 5 stars");
        JsonObject body = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        JsonObject rating = new JsonObject();
        rating.addProperty("user_id", userId);
        rating.addProperty("video_id", videoId);
        rating.addProperty("course_id", body.has("course_id") ? body.get("course_id").getAsString() : "");
        rating.addProperty("yt_flag", body.has("yt_flag") ? body.get("yt_flag").getAsString() : "");
        rating.addProperty("rating", stars);
        rating.addProperty("review", body.has("review") ? body.get("review").getAsString().trim() : "");
        double sum = 0;
        JsonArray all;
        synchronized (s) {
            s.table("teacher_ratings").remove(s.first("teacher_ratings", "user_id", userId, "video_id", videoId));
            s.insert("teacher_ratings", rating);
            all = s.where("teacher_ratings", "video_id", videoId);
        }
        for (JsonElement e : all) sum += e.getAsJsonObject().get("rating").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("average_rating", Math.round(sum / all.size() * 10) / 10.0);
        data.addProperty("ratings", all.size());
        return StandInServer.ok("Thanks for rating", data);
    }

    /** A record as the app sees it (the media id stays here). */
    private static JsonObject shown(JsonObject record) {
        return TestRoutes.without(record, "media_id");
    }

    /** The classes the user watched, newest watch first, from start (-1: all of them). */
    private static JsonObject recent(StandInServer s, Request r) {
        String userId = TestRoutes.required(r, "user_id");
        int start = r.intParam("start", 0);
        if (start < -1) throw new Failure(400, "Invalid start: " + start);
        List<JsonObject> views = new ArrayList<>();
        for (JsonElement view : s.where("video_views", "user_id", userId)) views.add(view.getAsJsonObject());
        views.sort((a, b) -> Long.compare(b.get("updated_at").getAsLong(), a.get("updated_at").getAsLong()));
        Set<String> seen = new LinkedHashSet<>();
        JsonArray records = new JsonArray();
        for (JsonObject view : views) {
            String videoId = view.get("video_id").getAsString();
            JsonObject record = s.first("records", "id", videoId);
            if (record != null && seen.add(videoId)) records.add(shown(record));
        }
        JsonArray shown = start == -1 ? records : StandInServer.page(records, start, PAGE);
        return StandInServer.list(shown, records.size());
    }
}
