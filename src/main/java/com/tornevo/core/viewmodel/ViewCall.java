package com.tornevo.core.viewmodel;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jee.one.R;

import java.io.IOException;

import app.network.NetworkUtils;
import app.view.callback.BaseView;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that answers a screen through its BaseView, on the main thread. The screens
 * give BaseView's methods these roles: onNetworkError() puts up the wait dialog, showLoading()
 * takes it down, hideLoading() signs the user out (the session is no longer valid), onNoData()
 * tells of a finished purchase. So an answer first takes the wait down (showLoading), then: 401
 * signs out (hideLoading), data goes to onData, nothing found to onNothing (the screen's list
 * method with an empty list, else the "no data" message), any other error status to onError (the
 * server's message). A failed connection shows the "no internet" message. With a null view (calls
 * made in the background) the screen is told nothing.
 */
abstract class ViewCall<T> implements Callback<T> {

    final Context context;
    final BaseView screen;

    ViewCall(Context context, BaseView screen) {
        this.context = context;
        this.screen = screen;
    }

    /**
     * Checked before a call: offline, the view is told so (showMessage) and the call is not made;
     * otherwise the view puts up its wait dialog (onNetworkError) and the call goes ahead.
     */
    static boolean begin(Context context, BaseView view) {
        if (!NetworkUtils.isConnected(context)) {
            view.showMessage(context.getString(R.string.no_internet_connection));
            return false;
        }
        view.onNetworkError();
        return true;
    }

    /** The answer's body, when the call succeeded. */
    abstract void onData(T body);

    /** Nothing was found; a subclass answers through its screen's list method with an empty list. */
    void onNothing() {
        if (screen != null) screen.showMessage(context.getString(R.string.no_data_available));
    }

    /** The server refused the request with this reason; a subclass may answer through another method. */
    void onError(String message) {
        if (screen != null) screen.showMessage(message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (screen != null) screen.showLoading();
        T body = response.body();
        if (response.code() == 401) {
            if (screen != null) screen.hideLoading();
        } else if (response.isSuccessful() && body != null) {
            onData(body);
        } else if (response.isSuccessful() || response.code() == 404) {
            onNothing();
        } else {
            onError(message(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (screen == null) return;
        screen.showLoading();
        screen.showMessage(t instanceof IOException ? context.getString(R.string.no_internet_connection) : t.getMessage());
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
