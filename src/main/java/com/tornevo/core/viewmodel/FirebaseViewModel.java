package com.tornevo.core.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jee.one.R;

import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.LiveChatView;
import app.view.callback.RecordedCommentView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the app keeps in the realtime database: comments and replies on recorded videos, doubts
 * asked in live classes, and the state of audio calls. The database is reached through its public
 * REST form: {database}/{path}.json, where GET returns a node with its children, POST adds a child
 * under a new key (answered as {"name": key}), PUT writes a node and PATCH some of its fields.
 * The database's address is the FIREBASE_DATABASE_URL setting (default preferences), else
 * {API base}/rtdb/. The voice service of a call is the device's; this only hands over the room and
 * its token.
 */
public class FirebaseViewModel extends AndroidViewModel {

    /** The audio call screen: the room to join and the token for it. */
    public interface VoiceCallView extends BaseView {
        void onVoiceCallReady(String roomId, String token);
    }

    private static final String DATABASE_URL = "FIREBASE_DATABASE_URL";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public FirebaseViewModel(@NonNull Application application) {
        super(application);
    }

    private String url(String path) {
        String base = AppUtils.getDefaultPreferences(getApplication()).getString(DATABASE_URL, null);
        if (AppUtils.isBlank(base)) base = AppUtils.getBaseUrl() + "rtdb/";
        return (base.endsWith("/") ? base : base + "/") + path + ".json";
    }

    /** A database answer on the main thread: the node's JSON, or null when the request failed. */
    private interface Answer {
        void onNode(JsonElement node);
    }

    private void send(String method, String path, Object value, Answer answer) {
        RequestBody body = value == null ? null : RequestBody.create(gson.toJson(value), JSON);
        Request request = new Request.Builder().url(url(path)).method(method, body).build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.onNode(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonElement node = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) node = JsonParser.parseString(r.body().string());
                } catch (JsonParseException e) {
                    node = null;
                }
                JsonElement result = node;
                main.post(() -> answer.onNode(result));
            }
        });
    }

    /** A new child key as the database makes them: time-ordered, then random. */
    static String pushKey() {
        char[] key = new char[20];
        long now = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 8; i < 20; i++) key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        return new String(key);
    }

    /** Adds a comment under the video's node (firebaseKey); its time is set by the database. */
    public void sendRecordedComment(RecordedCommentModel comment, String firebaseKey) {
        send("POST", "recorded_comments/" + firebaseKey, comment, node -> { });
    }

    /**
     * The comments on a video (recorded_comments/{firebaseKey}), newest first, each as its key
     * and the comment; the database's times come as whole milliseconds.
     */
    public void getRecordedComments(RecordedCommentView view, String firebaseKey) {
        send("GET", "recorded_comments/" + firebaseKey, null, node -> {
            if (node == null) {
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
                return;
            }
            List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
            if (node.isJsonObject()) {
                List<String> keys = new ArrayList<>(node.getAsJsonObject().keySet());
                Collections.sort(keys, Collections.reverseOrder());
                for (String key : keys) {
                    RecordedCommentModel comment = gson.fromJson(node.getAsJsonObject().get(key), RecordedCommentModel.class);
                    if (comment.getPostedAt() instanceof Number) {
                        comment.setPostedAt(((Number) comment.getPostedAt()).longValue());
                    }
                    comments.add(Collections.singletonMap(key, comment));
                }
            }
            view.showComments(comments);
        });
    }

    /** Writes the whole reply list of the comment commentKey under the video's node. */
    public void sendRecordedCommentReply(List<RecordedCommentModel> replies, String firebaseKey, String commentKey) {
        send("PUT", "recorded_comments/" + firebaseKey + "/" + commentKey + "/replies", replies, node -> { });
    }

    /**
     * The live chat of a class (live_chat/{classId}): its messages in key (time) order, only the
     * user's own when mode is "2", then the admin's pinned messages. Nothing is shown when offline.
     */
    public void getLiveChat(LiveChatView view, String classId, String mode) {
        String userId = new UserSession(getApplication()).getUserId();
        send("GET", "live_chat/" + classId, null, node -> {
            if (node == null) return;
            List<LiveChatModel> messages = new ArrayList<>();
            for (JsonElement message : children(node, "messages")) {
                if (!"2".equals(mode) || String.valueOf(userId).equals(text(message, "user_id"))) {
                    messages.add(gson.fromJson(message, LiveChatModel.class));
                }
            }
            view.onChatMessagesLoaded(messages);
            List<LiveAdminPinnedModel> pinned = new ArrayList<>();
            for (JsonElement message : children(node, "pinned")) {
                pinned.add(gson.fromJson(message, LiveAdminPinnedModel.class));
            }
            view.onPinnedMessagesLoaded(pinned);
        });
    }

    /** Adds the user's message to the class's live chat; then runs once the database has it. */
    public void sendLiveChat(String classId, LiveChatModel message, Runnable then) {
        send("POST", "live_chat/" + classId + "/messages", message, node -> {
            if (node != null) then.run();
        });
    }

    /** The values under node's field, in key order (an empty list when there are none). */
    private static List<JsonElement> children(JsonElement node, String field) {
        List<JsonElement> out = new ArrayList<>();
        if (node == null || !node.isJsonObject() || !node.getAsJsonObject().has(field)
                || !node.getAsJsonObject().get(field).isJsonObject()) {
            return out;
        }
        JsonObject values = node.getAsJsonObject().getAsJsonObject(field);
        List<String> keys = new ArrayList<>(values.keySet());
        Collections.sort(keys);
        for (String key : keys) out.add(values.get(key));
        return out;
    }

    /**
     * Writes a live-class doubt under live_doubts/{course}/{video} and returns its new key at once
     * (the key is made here, as the database's clients do); null when offline, as nothing is
     * written then.
     */
    public String setLiveDoubts(FirebaseLiveDoubtModel doubt) {
        if (!NetworkUtils.isConnected(getApplication())) return null;
        String key = pushKey();
        send("PUT", "live_doubts/" + doubt.getCourseId() + "/" + doubt.getVideoId() + "/" + key, doubt, node -> { });
        return key;
    }

    /**
     * Reads the call's room from audio_calls/{callId}, then gets the user's token for that room
     * from the API; the screen joins with both.
     */
    public void getRoomIdAndVoiceCallToken(VoiceCallView view, String callId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        send("GET", "audio_calls/" + callId, null, node -> {
            if (node == null) {
                view.showLoading();
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
                return;
            }
            String roomId = text(node, "room_id");
            if (roomId == null || "ended".equals(text(node, "status"))) {
                view.showLoading();
                view.showMessage(getApplication().getString(R.string.no_data_available));
                return;
            }
            JsonObject request = new JsonObject();
            request.addProperty("room_id", roomId);
            request.addProperty("user_id", new UserSession(getApplication()).getUserId());
            ApiClient.getInstance(getApplication()).getApi().generateVoiceCallToken(request)
                    .enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
                        @Override
                        void onData(CustomResponse body) {
                            String token = text(body.getData(), "token");
                            if (token == null) {
                                onNothing();
                            } else {
                                view.onVoiceCallReady(roomId, token);
                            }
                        }
                    });
        });
    }

    /** Marks the open calls between caller and receiver as ended, with the database's time. */
    public void endAudioCall(String callerId, String receiverId) {
        send("GET", "audio_calls", null, node -> {
            if (node == null || !node.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> call : node.getAsJsonObject().entrySet()) {
                JsonElement value = call.getValue();
                if (callerId.equals(text(value, "caller_id")) && receiverId.equals(text(value, "receiver_id"))
                        && !"ended".equals(text(value, "status"))) {
                    JsonObject change = new JsonObject();
                    change.addProperty("status", "ended");
                    JsonObject time = new JsonObject();
                    time.addProperty(".sv", "timestamp");
                    change.add("ended_at", time);
                    send("PATCH", "audio_calls/" + call.getKey(), change, ended -> { });
                }
            }
        });
    }

    private static String text(JsonElement node, String field) {
        if (node == null || !node.isJsonObject()) return null;
        JsonElement value = node.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
