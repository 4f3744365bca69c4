/*
 * Fetches a course's live, upcoming and past classes for the signed-in user and reports them to an
 * UpcomingView; it also holds the user's purchased live classes in a LiveData. Each request sends
 * the user id, read from UserSession at call time, and most also send the course id, a page start
 * or a new-course flag. The three live/upcoming fetches share one shape: a ViewCall.begin gate,
 * then a ViewCall whose onData hands a non-null list to onUpcomingLiveSelected and a null one to
 * onNothing. The past-classes fetch and the time table fall back to empty lists.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PreviousLiveVideoResponseModel;
import com.tornevo.core.model.TimeTableResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.UserSession;
import app.view.callback.UpcomingView;

/** A bought course's live and upcoming classes; the course screen builds its tabs from them. */
public class LiveUpcomingViewModel extends AndroidViewModel {

    /** The course's time table: its purchased live classes, set by fetchTimeTable. */
    private final MutableLiveData<List<LiveVideoModel>> timeTable = new MutableLiveData<>();

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    /** Both lists may be empty: the screen still gets them, as its tabs depend on it. */
    public void getLiveUpcomingClass(String courseId, UpcomingView view) {
        // A false from ViewCall.begin ends the method before any query is built or request sent.
        if (!ViewCall.begin(getApplication(), view)) return;
        // These keys go with the request; the user id is read fresh from UserSession on every
        // call.
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        ApiClient.getInstance(getApplication()).getApi().getLiveUpcomingCourseClasses(query)
                .enqueue(new ViewCall<LiveUpcomingResponse>(getApplication(), view) {
                    @Override
                    void onData(LiveUpcomingResponse body) {
                        // A null list goes to onNothing, which this call does not override, so
                        // ViewCall's own handling applies. A non-null list, even an empty one,
                        // goes to onUpcomingLiveSelected.
                        if (body.getData() == null) {
                            onNothing();
                        } else {
                            view.onUpcomingLiveSelected(body.getData());
                        }
                    }
                });
    }

    /** The course's live and upcoming classes from the page start (counted from 1). */
    public void getLive(String courseId, String start, UpcomingView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        // start is sent as given, for example "1" for the first page. Without it, this is the same
        // endpoint and query that getLiveUpcomingClass uses.
        query.put("start", start);
        ApiClient.getInstance(getApplication()).getApi().getLiveUpcomingCourseClasses(query)
                .enqueue(new ViewCall<LiveUpcomingResponse>(getApplication(), view) {
                    @Override
                    void onData(LiveUpcomingResponse body) {
                        if (body.getData() == null) {
                            onNothing();
                        } else {
                            view.onUpcomingLiveSelected(body.getData());
                        }
                    }
                });
    }

    /** The live and upcoming classes of a course of the new kind, listed by their live status. */
    public void getNewCourseLive(String courseId, UpcomingView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        // The query is the same as in getLiveUpcomingClass but goes to the live-status endpoint;
        // the answer is handled the same way.
        ApiClient.getInstance(getApplication()).getApi().getCourseContentsByLiveStatus(query)
                .enqueue(new ViewCall<LiveUpcomingResponse>(getApplication(), view) {
                    @Override
                    void onData(LiveUpcomingResponse body) {
                        if (body.getData() == null) {
                            onNothing();
                        } else {
                            view.onUpcomingLiveSelected(body.getData());
                        }
                    }
                });
    }

    /** The course's past live classes, played from their recordings; none found gives an empty list. */
    public void getPreviousLiveVideos(String courseId, boolean isNewCourse, UpcomingView view) {
        // No ViewCall.begin check runs here, so the request is sent at once.
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        // The flag is sent as text: true sends "1" and false sends "0".
        query.put("is_new_course", isNewCourse ? "1" : "0");
        ApiClient.getInstance(getApplication()).getApi().getPreviousLiveVideos(query)
                .enqueue(new ViewCall<PreviousLiveVideoResponseModel>(getApplication(), view) {
                    @Override
                    void onData(PreviousLiveVideoResponseModel body) {
                        view.onRecordsLoaded(CourseStore.orEmpty(body.getData()));
                    }

                    @Override
                    void onNothing() {
                        // This fallback hands the view a new empty list, so onRecordsLoaded is
                        // called in this case too.
                        view.onRecordsLoaded(new ArrayList<>());
                    }
                });
    }

    /**
     * Exposed as read-only LiveData. Only fetchTimeTable sets it, so observers receive nothing
     * until a fetch answers.
     */
    public LiveData<List<LiveVideoModel>> getTimeTable() {
        return timeTable;
    }

    /** Fetches the user's purchased live classes of the course (null: of every course they bought); a failed fetch gives an empty list. */
    public void fetchTimeTable(String courseId) {
        Map<String, String> query = new HashMap<>();
        // A null courseId leaves the key out entirely rather than sending an empty value.
        if (courseId != null) query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        ApiClient.getInstance(getApplication()).getApi().getPurchasedLiveCourseClasses(query)
                .enqueue(new Callback<TimeTableResponse>() {
                    @Override
                    public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                        // An unsuccessful status or a missing body sets an empty list instead of
                        // keeping the previous value. Otherwise the body's list passes through
                        // CourseStore.orEmpty.
                        timeTable.setValue(response.isSuccessful() && response.body() != null
                                ? CourseStore.orEmpty(response.body().getData()) : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                        // A network failure also replaces any earlier time table with an empty
                        // list.
                        timeTable.setValue(new ArrayList<>());
                    }
                });
    }
}
