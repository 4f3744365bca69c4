package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.VideoDetailsResponseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.HlsQualityView;
import app.view.callback.RecordView;

/**
 * Recorded videos: a video's details and stream qualities as the server gives them (the players
 * get the links; nothing is played here), the video picked for the player and comment screens,
 * and the watch time sent back to the server.
 */
public class VideoRecordViewModel extends AndroidViewModel {

    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    /** The video picked for the player and comment screens. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_RECORD_VIDEO, record);
    }

    /** The video picked for the player, or null. */
    public AllRecordModel selectedRecordVideo() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_RECORD_VIDEO, AllRecordModel.class);
    }

    /** Comments are closed on the picked video when its chat status is "0". */
    public boolean isUserBlocked() {
        AllRecordModel record = selectedRecordVideo();
        return record != null && "0".equals(record.getChatStatus());
    }

    /**
     * The video's details (links included) as the server has them now; the row that asked gets
     * the updated record. Rows have no error display, so failures leave the row as it was.
     */
    public void getVideoDetailsById(RecordView listener, String courseId, String ytFlag, String videoId, boolean folderWiseCourse) {
        if (!NetworkUtils.isConnected(getApplication())) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("ytflag", ytFlag);
        query.put("video_id", videoId);
        query.put("user_id", userId());
        query.put("folder_wise_course", folderWiseCourse ? "1" : "0");
        api().getVideoDetailsById(query).enqueue(new ViewCall<VideoDetailsResponseModel>(getApplication(), null) {
            @Override
            void onData(VideoDetailsResponseModel body) {
                if (body.getData() != null && !body.getData().isEmpty()) {
                    listener.onRecordUpdated(body.getData().get(0));
                }
            }
        });
    }

    /** The HLS qualities of the video (its media id); the screen shows loading and errors. */
    public void getHlsLinks(String videoId, HlsQualityView listener, BaseView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getHlsQualities(videoId).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse body) {
                List<HlsQualityModel> qualities = null;
                try {
                    qualities = new Gson().fromJson(body.getData(), new TypeToken<List<HlsQualityModel>>() {}.getType());
                } catch (JsonParseException e) {
                    // not a list of qualities: nothing to show
                }
                if (qualities == null || qualities.isEmpty()) {
                    onNothing();
                } else {
                    listener.showQualities(qualities);
                }
            }
        });
    }

    /**
     * Sends how far the video was watched (seconds) for the picked video's course; this runs while
     * the video plays, so it shows nothing and an offline device skips it.
     */
    public void updateVideoViews(BaseView view, String videoId, int watchedSeconds) {
        if (!NetworkUtils.isConnected(getApplication())) return;
        AllRecordModel record = selectedRecordVideo();
        String courseId = record == null || record.getCourseId() == null ? "" : record.getCourseId();
        String ytFlag = record == null ? "0" : String.valueOf(record.getYtFlag());
        String watched = String.valueOf(watchedSeconds);
        api().updateVideoViewsWatchTime(userId(), courseId, videoId, ytFlag, watched, watched, "0")
                .enqueue(new ViewCall<CustomResponse>(getApplication(), null) {
                    @Override
                    void onData(CustomResponse body) {
                    }
                });
    }

    /**
     * Sends the user's rating (stars) and review of the teacher of a video; the server's answer,
     * or why it failed, is shown as a toast on the rating screen.
     */
    public void rateTeacher(Context context, String courseId, String videoId, String ytFlag, float rating, String review) {
        if (!NetworkUtils.isConnected(getApplication())) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId());
        request.addProperty("course_id", courseId);
        request.addProperty("video_id", videoId);
        request.addProperty("yt_flag", ytFlag);
        request.addProperty("rating", rating);
        request.addProperty("review", review == null ? "" : review);
        api().postTeacherRating(request).enqueue(new ViewCall<CustomResponse>(getApplication(), null) {
            @Override
            void onData(CustomResponse body) {
                Toast.makeText(context, body.getMessage() == null ? "Rating submitted" : body.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
