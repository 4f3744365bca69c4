/*
 * Stand-in for the app's backend: recorded classes, their stream links (HLS qualities, Vimeo
 * player config), watch time, featured live classes and a course's live and upcoming classes,
 * from classes.json. Nothing streams from here: the links are handed over as stored. Recent classes
 * are the user's own, worked out from the watch times posted.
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
        s.route("GET", "get/live_upcoming_course_classv2", r -> {
            JsonArray live = new JsonArray();
            JsonArray upcoming = new JsonArray();
            for (JsonElement item : s.where("live_videos", "course_id", TestRoutes.required(r, "courseid"))) {
                JsonObject video = item.getAsJsonObject();
                ("live".equals(video.get("status").getAsString()) ? live : upcoming).add(TestRoutes.without(video, "status"));
            }
            JsonObject data = new JsonObject();
            data.add("live", live);
            data.add("upcoming", upcoming);
            return StandInServer.ok("Success", data);
        });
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
