package com.tornevo.core.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network.ApiClient;
import app.network.ApiService;
import app.view.callback.DoubtView;

/**
 * A doubt's comments: list, add, remove; a recorded answer to attach; and the video a comment
 * links to, picked for the player.
 */
public class CustomDoubtsViewModel extends AndroidViewModel {

    public CustomDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    public AllRecordModel getSelectedRecordVideo() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_RECORD_VIDEO, AllRecordModel.class);
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_RECORD_VIDEO, record);
    }

    public void getDoubtComments(DoubtView view, String doubtId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getDoubtComments("0", doubtId).enqueue(new ViewCall<DoubtCommentResponseModel>(view) {
            @Override
            void onData(DoubtCommentResponseModel body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    view.onNoData();
                } else {
                    view.showComments(body.getData());
                }
            }
        });
    }

    /** Posts the comment; once stored the screen clears its input and lists the comments again. */
    public void addNewDoubtComment(DoubtView view, AddDoubtCommentModel model) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().addDoubtComment(model.getDoubtId(), model.getComment(), model.getUserId(), model.getUserName(),
                model.getImage(), model.getAudio()).enqueue(new ViewCall<CustomResponse>(view) {
            @Override
            void onData(CustomResponse body) {
                view.showEmptyState();
            }
        });
    }

    /** Removes the comment; the screen is told through setLoading(true). */
    public void removeDoubtComment(DoubtView view, String commentId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().removeDoubtComment(commentId).enqueue(new ViewCall<CustomResponse>(view) {
            @Override
            void onData(CustomResponse body) {
                view.setLoading(true);
            }
        });
    }

    /**
     * Saves a recorded answer (the stream is read to its end and closed) under the app's files, in
     * doubt_audio/{course id}/, off the main thread; the screen gets the file's path through
     * showMessage2 and posts its comment with it.
     */
    public void uploadAudio(DoubtView view, String courseId, InputStream audio) {
        File folder = new File(new File(getApplication().getFilesDir(), "doubt_audio"), courseId.isEmpty() ? "general" : courseId);
        File file = new File(folder, "audio_" + System.currentTimeMillis() + ".m4a");
        Handler main = new Handler(Looper.getMainLooper());
        view.showLoading();
        new Thread(() -> {
            boolean saved = folder.isDirectory() || folder.mkdirs();
            try (InputStream in = audio; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                saved = false;
            }
            boolean done = saved;
            main.post(() -> {
                view.hideLoading();
                if (done) {
                    view.showMessage2(file.getAbsolutePath());
                } else {
                    view.showMessage("The recording could not be saved");
                }
            });
        }).start();
    }
}
