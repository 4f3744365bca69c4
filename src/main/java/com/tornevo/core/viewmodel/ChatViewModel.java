package com.tornevo.core.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.ChatRoomListView;
import app.view.callback.FolderChatView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The user's chat with the admin, kept in the realtime database as FirebaseViewModel reaches it
 * ({database}/{path}.json, the FIREBASE_DATABASE_URL setting, else {API base}/rtdb/). Each user's
 * chat is the node chats/{userId} (its messages, and the admin's blocks); the admin's broadcasts are
 * broadcasts. The chat rooms of the user's courses are chat_rooms/{roomId},
 * each with its messages.
 */
public class ChatViewModel extends AndroidViewModel {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /** The blocks on the user (loadBlockedCount); null when they could not be read. */
    public final MutableLiveData<Long> blockedCount = new MutableLiveData<>();

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets the signed-in user up in their chat: their id and name, and whether they may write
     * (canWrite: a user with blocks may only read).
     */
    public void initializeUser(boolean canWrite) {
        UserSession session = new UserSession(getApplication());
        JsonObject user = new JsonObject();
        user.addProperty("userId", session.getUserId());
        user.addProperty("name", session.getName());
        user.addProperty("canWrite", canWrite);
        String base = AppUtils.getDefaultPreferences(getApplication()).getString("FIREBASE_DATABASE_URL", null);
        if (AppUtils.isBlank(base)) base = AppUtils.getBaseUrl() + "rtdb/";
        String url = (base.endsWith("/") ? base : base + "/") + "chats/" + session.getUserId() + ".json";
        Request request = new Request.Builder().url(url).patch(RequestBody.create(user.toString(), JSON)).build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The chat stays as it was; the user is set up again on the next visit.
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /** The database address of a path ({database}/{path}.json). */
    private String url(String path) {
        String base = AppUtils.getDefaultPreferences(getApplication()).getString("FIREBASE_DATABASE_URL", null);
        if (AppUtils.isBlank(base)) base = AppUtils.getBaseUrl() + "rtdb/";
        return (base.endsWith("/") ? base : base + "/") + path + ".json";
    }

    /** Sends the request; the node answered (null when the request failed) comes on the main thread. */
    private void send(Request request, java.util.function.Consumer<JsonElement> answer) {
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.accept(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonElement node = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) node = JsonParser.parseString(r.body().string());
                } catch (JsonParseException | IOException e) {
                    node = null;
                }
                JsonElement result = node;
                main.post(() -> answer.accept(result));
            }
        });
    }

    /** The chat rooms of the user's courses (chat_rooms), oldest first; none gives an empty list. */
    public void getChatRooms(ChatRoomListView view) {
        view.onNetworkError();
        send(new Request.Builder().url(url("chat_rooms")).build(), node -> {
            view.showLoading();
            if (node == null) {
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
                return;
            }
            List<FolderCourseChatRoomModel> rooms = new ArrayList<>();
            if (node.isJsonObject()) {
                for (Map.Entry<String, JsonElement> room : node.getAsJsonObject().entrySet()) {
                    FolderCourseChatRoomModel model = gson.fromJson(room.getValue(), FolderCourseChatRoomModel.class);
                    model.setId(room.getKey());
                    rooms.add(model);
                }
            }
            rooms.sort(Comparator.comparing(room -> String.valueOf(room.getCreated_at())));
            view.onChatRoomsLoaded(rooms);
        });
    }

    /** The messages of a room (chat_rooms/{roomId}/messages), oldest first. */
    public void getRoomMessages(FolderChatView view, String roomId) {
        getMessages(view, "chat_rooms/" + roomId + "/messages");
    }

    /** The user's messages with the admin (chats/{userId}/messages), oldest first. */
    public void getAdminChat(FolderChatView view) {
        getMessages(view, "chats/" + new UserSession(getApplication()).getUserId() + "/messages");
    }

    /** The admin's broadcasts to every user (broadcasts), oldest first. */
    public void getBroadcasts(FolderChatView view) {
        getMessages(view, "broadcasts");
    }

    /**
     * How many blocks the admin has put on the user (the children of chats/{userId}/blocked), into
     * blockedCount; the chat screen sets the user up once it is known.
     */
    public void loadBlockedCount() {
        send(new Request.Builder().url(url("chats/" + new UserSession(getApplication()).getUserId() + "/blocked")).build(),
                node -> blockedCount.setValue(node == null ? null : node.isJsonObject() ? (long) node.getAsJsonObject().size() : 0L));
    }

    private void getMessages(FolderChatView view, String path) {
        send(new Request.Builder().url(url(path)).build(), node -> {
            if (node == null) {
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
                return;
            }
            List<FolderCourseChatModel> messages = new ArrayList<>();
            if (node != null && node.isJsonObject()) {
                for (Map.Entry<String, JsonElement> message : node.getAsJsonObject().entrySet()) {
                    FolderCourseChatModel model = gson.fromJson(message.getValue(), FolderCourseChatModel.class);
                    model.setId(message.getKey());
                    messages.add(model);
                }
            }
            messages.sort(Comparator.comparing(FolderCourseChatModel::getCreatedAt));
            view.onMessagesLoaded(messages);
        });
    }

    /** Adds the user's message to the room (its time set by the database); the screen gets it once stored. */
    public void sendRoomMessage(FolderChatView view, String roomId, String text) {
        sendMessage(view, "chat_rooms/" + roomId + "/messages", text);
    }

    /** Adds the user's message to their chat with the admin. */
    public void sendToAdmin(FolderChatView view, String text) {
        sendMessage(view, "chats/" + new UserSession(getApplication()).getUserId() + "/messages", text);
    }

    private void sendMessage(FolderChatView view, String path, String text) {
        UserSession session = new UserSession(getApplication());
        JsonObject message = new JsonObject();
        message.addProperty("user_id", session.getUserId());
        message.addProperty("user_name", session.getName());
        message.addProperty("message", text);
        JsonObject now = new JsonObject();
        now.addProperty(".sv", "timestamp");
        message.add("created_at", now);
        Request request = new Request.Builder().url(url(path))
                .post(RequestBody.create(message.toString(), JSON)).build();
        send(request, node -> {
            if (node == null || !node.isJsonObject() || !node.getAsJsonObject().has("name")) {
                view.showMessage("The message could not be sent");
                return;
            }
            view.onMessageSent(new FolderCourseChatModel(node.getAsJsonObject().get("name").getAsString(),
                    session.getUserId(), session.getName(), text, System.currentTimeMillis()));
        });
    }
}
