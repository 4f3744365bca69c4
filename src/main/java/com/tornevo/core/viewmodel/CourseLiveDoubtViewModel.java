package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CustomResponse;

import app.network.ApiClient;
import app.view.callback.BaseView;

/** The doubts asked during a live class: a doubt is posted to the API (post/livedoubt_post). */
public class CourseLiveDoubtViewModel extends AndroidViewModel {

    public CourseLiveDoubtViewModel(@NonNull Application application) {
        super(application);
    }

    /** Posts the doubt; the server's answer (or "Doubt sent") is shown to the screen. */
    public void postLiveDoubt(BaseView view, AskCourseLiveDoubtModel doubt) {
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().postLiveDoubt(new Gson().toJsonTree(doubt).getAsJsonObject())
                .enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
                    @Override
                    void onData(CustomResponse body) {
                        String message = body.getMessage();
                        view.showMessage(message == null || message.isEmpty() ? "Doubt sent" : message);
                    }
                });
    }
}
