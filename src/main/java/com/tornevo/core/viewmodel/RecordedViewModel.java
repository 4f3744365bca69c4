/*
 * Fetches lists of recorded classes for a screen and holds no state of its own. Each method runs
 * the same path: ViewCall.begin is asked first with the view, a query map is built that carries
 * the signed-in user's id from UserSession, and the request is enqueued through ApiClient. Data
 * goes through CourseStore.orEmpty to the view's showRecords, and an empty result goes there as a
 * new empty list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.AllRecordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.AllRecordView;
import app.view.callback.CourseStudyView;

/** Recorded classes: the user's recent classes and a course's free classes. */
public class RecordedViewModel extends AndroidViewModel {

    public RecordedViewModel(@NonNull Application application) {
        super(application);
    }

    /** The classes the user watched last, newest first, from offset start (-1: all of them). */
    public void getRecentClasses(AllRecordView view, int start) {
        // When begin answers false, no request is sent and this method never calls the view.
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("user_id", new UserSession(getApplication()).getUserId());
        query.put("start", String.valueOf(start));
        ApiClient.getInstance(getApplication()).getApi().getRecentClasses(query).enqueue(new ViewCall<AllRecordResponse>(getApplication(), view) {
            @Override
            void onData(AllRecordResponse body) {
                view.showRecords(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                // An empty result still reaches showRecords, so the view is answered for an empty
                // result just as for a filled one.
                view.showRecords(new ArrayList<>());
            }
        });
    }

    /** The free classes of a course (a folder course when folderCourse is set). */
    public void getFreeContent(String courseId, CourseStudyView view, Boolean folderCourse) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("user_id", new UserSession(getApplication()).getUserId());
        // Boolean.TRUE.equals treats a null folderCourse as false, sending "0" without unboxing a
        // null.
        query.put("folder_wise_course", Boolean.TRUE.equals(folderCourse) ? "1" : "0");
        ApiClient.getInstance(getApplication()).getApi().getFreeContentClasses(query).enqueue(new ViewCall<AllRecordResponse>(getApplication(), view) {
            @Override
            void onData(AllRecordResponse body) {
                view.showRecords(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showRecords(new ArrayList<>());
            }
        });
    }
}
