package com.tornevo.core.viewmodel;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.network.NetworkUtils;
import app.view.callback.BaseView;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that answers a screen through its BaseView, on the main thread: hideLoading
 * first, then the data (onData), onNoData when nothing is found (status 404 or no body),
 * showMessage with the server's message on any other error status, and onNetworkError when the
 * connection fails. With a null view (calls made in the background) the errors are dropped.
 */
abstract class ViewCall<T> implements Callback<T> {

    final BaseView screen;

    ViewCall(BaseView screen) {
        this.screen = screen;
    }

    /**
     * Checked before a call: offline, the view gets onNetworkError and the call is not made;
     * otherwise the view gets showLoading and the call goes ahead.
     */
    static boolean begin(Context context, BaseView view) {
        if (!NetworkUtils.isConnected(context)) {
            view.onNetworkError();
            return false;
        }
        view.showLoading();
        return true;
    }

    /** The answer's body, when the call succeeded. */
    abstract void onData(T body);

    /** Nothing was found; a subclass may answer through another method of its screen. */
    void onNothing() {
        if (screen != null) screen.onNoData();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (screen != null) screen.hideLoading();
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            onData(body);
        } else if (response.isSuccessful() || response.code() == 404) {
            onNothing();
        } else if (screen != null) {
            screen.showMessage(message(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (screen == null) return;
        screen.hideLoading();
        if (t instanceof IOException) {
            screen.onNetworkError();
        } else {
            screen.showMessage(t.getMessage());
        }
    }

    /** The "message" of an error answer's JSON, else the HTTP reason. */
    static String message(Response<?> response) {
        ResponseBody error = response.errorBody();
        if (error != null) {
            try {
                JsonElement json = JsonParser.parseString(error.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    if (object.has("message") && !object.get("message").isJsonNull()) {
                        return object.get("message").getAsString();
                    }
                }
            } catch (IOException | JsonParseException | IllegalStateException e) {
                // not JSON: fall back to the reason below
            }
        }
        return response.message().isEmpty() ? "Error " + response.code() : response.message();
    }
}
