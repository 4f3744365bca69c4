package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;

import java.io.IOException;

import app.util.AppUtils;
import app.util.UserSession;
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
 * chat is the node chats/{userId}.
 */
public class ChatViewModel extends AndroidViewModel {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient http = new OkHttpClient();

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
}
