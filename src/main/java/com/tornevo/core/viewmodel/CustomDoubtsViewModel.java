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
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.UserSession;
import app.view.callback.DoubtView;
import app.view.callback.VideoDoubtView;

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

    /**
     * The doubts asked in a course (all courses when courseId is empty); only the user's own when
     * mine is set. They go to showDoubts, an empty list when there are none.
     */
    public void getDoubtList(DoubtView view, String courseId, boolean mine) {
        if (!ViewCall.begin(getApplication(), view)) return;
        String userId = mine ? new UserSession(getApplication()).getUserId() : "";
        api().getDoubtList("0", userId, courseId).enqueue(new ViewCall<DoubtListResponseModel>(getApplication(), view) {
            @Override
            void onData(DoubtListResponseModel body) {
                view.showDoubts(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showDoubts(new ArrayList<>());
            }
        });
    }

    /** The user's video doubts (a photo answered with a video solution); none gives an empty list. */
    public void getVideoDoubts(VideoDoubtView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getUserLiveDoubts(new UserSession(getApplication()).getUserId())
                .enqueue(new ViewCall<VideoDoubtUserResponseModel>(getApplication(), view) {
            @Override
            void onData(VideoDoubtUserResponseModel body) {
                view.onDoubtUsersLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onDoubtUsersLoaded(new ArrayList<>());
            }
        });
    }

    /**
     * Posts a doubt in the user's name: its text, an image and an audio recording (each may be
     * empty). Once stored the screen gets the server's message through showMessage2.
     */
    public void addDoubt(DoubtView view, String courseId, String doubt, String image, String audio) {
        if (!ViewCall.begin(getApplication(), view)) return;
        UserSession session = new UserSession(getApplication());
        api().addDoubt(doubt, "", session.getUserId(), session.getName(), courseId, "", image, "", audio, "0")
                .enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse body) {
                view.showMessage2(body.getMessage());
            }
        });
    }

    /** Removes one of the user's doubts; the screen gets the server's message through showMessage2. */
    public void removeDoubt(DoubtView view, String doubtId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().removeDoubt(doubtId).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse body) {
                view.showMessage2(body.getMessage());
            }
        });
    }

    public void getDoubtComments(DoubtView view, String doubtId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getDoubtComments("0", doubtId).enqueue(new ViewCall<DoubtCommentResponseModel>(getApplication(), view) {
            @Override
            void onData(DoubtCommentResponseModel body) {
                view.showComments(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showComments(new ArrayList<>());
            }
        });
    }

    /** Posts the comment; once stored the screen clears its input and lists the comments again. */
    public void addNewDoubtComment(DoubtView view, AddDoubtCommentModel model) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().addDoubtComment(model.getDoubtId(), model.getComment(), model.getUserId(), model.getUserName(),
                model.getImage(), model.getAudio()).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse body) {
                view.showEmptyState();
            }
        });
    }

    /** Removes the comment; the screen is told through setLoading(true). */
    public void removeDoubtComment(DoubtView view, String commentId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().removeDoubtComment(commentId).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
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
        view.onNetworkError();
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
                view.showLoading();
                if (done) {
                    view.showMessage2(file.getAbsolutePath());
                } else {
                    view.showMessage("The recording could not be saved");
                }
            });
        }).start();
    }
}
