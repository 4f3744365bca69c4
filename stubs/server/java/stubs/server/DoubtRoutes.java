/*
 * Stand-in for the app's backend: doubts asked in a course (list, add, remove) and the comments on
 * them (list, add, remove) from doubts.json, the doubts asked during a live class, the user's video
 * doubts and the stars given to their answers, and the
 * token for an audio call's room, given only to the call's caller or receiver (the calls live in
 * the realtime database, see RealtimeRoutes).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubs.server.StandInServer.Failure;

public final class DoubtRoutes {

    private static final int PAGE = 20;
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private DoubtRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "doubt/get_doubt_list", r -> {
            int start = TestRoutes.start(r);
            // an empty user_id or course_id: the doubts of every user or course
            String userId = r.param("user_id", "");
            String courseId = r.param("course_id", "");
            JsonArray doubts = s.where("doubts", "user_id", userId.isEmpty() ? null : userId,
                    "course_id", courseId.isEmpty() ? null : courseId);
            JsonArray page = StandInServer.page(doubts, start, PAGE);
            if (page.size() == 0) throw new Failure(404, "No doubts yet");
            return StandInServer.list(page, doubts.size());
        });
        s.route("POST", "doubt/add_doubt", r -> {
            String text = r.param("doubt", "").trim();
            String audio = r.param("audio", "");
            String image = r.param("image", "");
            if (text.isEmpty() && audio.isEmpty() && image.isEmpty()) throw new Failure(400, "Empty doubt");
            JsonObject doubt = new JsonObject();
            doubt.addProperty("doubt", text);
            for (String field : new String[]{"exam_id", "user_name", "course_id", "teacher_id", "teacher_name", "folder_wise_course"}) {
                doubt.addProperty(field, r.param(field, ""));
            }
            doubt.addProperty("user_id", TestRoutes.required(r, "user_id"));
            doubt.addProperty("image", image);
            doubt.addProperty("audio", audio);
            doubt.addProperty("status", "open");
            doubt.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return StandInServer.ok("Doubt added", s.insert("doubts", doubt));
        });
        s.route("POST", "doubt/remove_doubt", r -> {
            JsonObject doubt = s.first("doubts", "id", TestRoutes.required(r, "doubt_id"));
            if (doubt == null) throw new Failure(404, "No such doubt");
            JsonObject user = s.user(r);
            if (user != null && !user.get("id").getAsString().equals(doubt.get("user_id").getAsString())) {
                throw new Failure(403, "Only the author can remove a doubt");
            }
            synchronized (s) {
                s.table("doubts").remove(doubt);
                for (JsonElement comment : s.where("doubt_comments", "doubt_id", doubt.get("id").getAsString())) {
                    s.table("doubt_comments").remove(comment);
                }
            }
            return StandInServer.ok("Doubt removed", JsonNull.INSTANCE);
        });
        s.route("GET", "doubt/get_doubt_comments", r -> {
            int start = TestRoutes.start(r);
            String doubtId = TestRoutes.required(r, "doubt_id");
            if (s.first("doubts", "id", doubtId) == null) throw new Failure(404, "No such doubt");
            JsonArray comments = s.where("doubt_comments", "doubt_id", doubtId);
            return StandInServer.list(StandInServer.page(comments, start, PAGE), comments.size());
        });
        s.route("POST", "doubt/add_doubt_comment", r -> {
            String doubtId = TestRoutes.required(r, "doubt_id");
            if (s.first("doubts", "id", doubtId) == null) throw new Failure(404, "No such doubt");
            String text = r.param("comment", "").trim();
            String audio = r.param("audio", "");
            String image = r.param("image", "");
            if (text.isEmpty() && audio.isEmpty() && image.isEmpty()) throw new Failure(400, "Empty comment");
            JsonObject comment = new JsonObject();
            comment.addProperty("doubt_id", doubtId);
            comment.addProperty("comment", text);
            comment.addProperty("user_id", TestRoutes.required(r, "user_id"));
            comment.addProperty("user_name", r.param("user_name", ""));
            comment.addProperty("image", image);
            comment.addProperty("audio", audio);
            comment.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return StandInServer.ok("Comment added", s.insert("doubt_comments", comment));
        });
        s.route("POST", "doubt/remove_doubt_comment", r -> {
            String commentId = TestRoutes.required(r, "comment_id");
            JsonObject comment = s.first("doubt_comments", "id", commentId);
            if (comment == null) throw new Failure(404, "No such comment");
            JsonObject user = s.user(r);
            if (user != null && !user.get("id").getAsString().equals(comment.get("user_id").getAsString())) {
                throw new Failure(403, "Only the author can remove a comment");
            }
            synchronized (s) {
                s.table("doubt_comments").remove(comment);
            }
            return StandInServer.ok("Comment removed", JsonNull.INSTANCE);
        });
        // the user's photo doubts and the doubts asked in a course's classes, with their status and,
        // once answered, the video solution
        s.route("GET", "get/user_live_doubts", r -> {
            String userId = TestRoutes.required(r, "user_id");
            JsonArray doubts = s.where("video_doubts", "user_id", userId);
            for (JsonElement element : s.where("course_live_doubts", "user_id", userId)) {
                JsonObject asked = element.getAsJsonObject();
                JsonObject doubt = new JsonObject();
                doubt.addProperty("id", text(asked, "id"));
                doubt.addProperty("user_id", userId);
                doubt.addProperty("exam", "");
                doubt.addProperty("subject", "");
                doubt.addProperty("topic", text(asked, "doubt"));
                doubt.addProperty("photo", text(asked, "image"));
                // no teacher answers here: a doubt asked in a course stays pending
                doubt.addProperty("status_text", "Pending");
                doubt.addProperty("reason", "");
                doubt.addProperty("video_url", "");
                doubts.add(doubt);
            }
            if (doubts.size() == 0) throw new Failure(404, "No video doubts yet");
            return StandInServer.list(doubts, doubts.size());
        });
        // a doubt asked during a live class (course_id, video_id, doubt and user_id required)
        s.route("POST", "post/livedoubt_post", r -> {
            JsonObject doubt = new JsonObject();
            for (String field : new String[]{"course_id", "video_id", "doubt", "user_id"}) {
                doubt.addProperty(field, TestRoutes.field(r, field).trim());
            }
            for (String field : new String[]{"user_name", "image"}) {
                JsonElement value = r.body.isJsonObject() ? r.body.getAsJsonObject().get(field) : null;
                doubt.addProperty(field, value == null || value.isJsonNull() ? "" : value.getAsString());
            }
            doubt.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return StandInServer.ok("Your doubt has been sent to the teacher", s.insert("course_live_doubts", doubt));
        });
        // the stars a user gives a video doubt's answer (user_id, video_url and rating 1-5 required)
        s.route("POST", "post/update_video_rating", r -> {
            JsonObject rating = new JsonObject();
            for (String field : new String[]{"user_id", "video_url", "rating"}) {
                rating.addProperty(field, TestRoutes.field(r, field));
            }
            int stars = Integer.parseInt(rating.get("rating").getAsString());
            if (stars < 1 || stars > 5) throw new Failure(400, "Invalid rating");
            return StandInServer.ok("Rating saved", s.insert("video_ratings", rating));
        });
        s.route("POST", "livedoubts/generateVoiceCallToken", r -> {
            String roomId = TestRoutes.field(r, "room_id");
            String userId = TestRoutes.field(r, "user_id");
            JsonObject call = callOfRoom(s, roomId);
            if (call == null) throw new Failure(404, "No call in room " + roomId);
            if (!userId.equals(text(call, "caller_id")) && !userId.equals(text(call, "receiver_id"))) {
                throw new Failure(403, "Not a member of this call");
            }
            if ("ended".equals(text(call, "status"))) throw new Failure(410, "The call has ended");
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b));
            JsonObject grant = new JsonObject();
            grant.addProperty("room_id", roomId);
            grant.addProperty("user_id", userId);
            grant.addProperty("token", token.toString());
            grant.addProperty("expires_at", System.currentTimeMillis() + TOKEN_LIFETIME_MS);
            return StandInServer.ok("Token generated", s.insert("voice_tokens", grant));
        });
    }

    private static JsonObject callOfRoom(StandInServer s, String roomId) {
        synchronized (s) {
            JsonElement calls = RealtimeRoutes.root(s).get("audio_calls");
            if (calls == null || !calls.isJsonObject()) return null;
            for (Map.Entry<String, JsonElement> call : calls.getAsJsonObject().entrySet()) {
                if (call.getValue().isJsonObject() && roomId.equals(text(call.getValue().getAsJsonObject(), "room_id"))) {
                    return call.getValue().getAsJsonObject();
                }
            }
            return null;
        }
    }

    private static String text(JsonObject node, String field) {
        JsonElement value = node.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
