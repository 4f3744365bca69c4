/*
 * Fetches lists of study material from the API and hands them to the screen's callbacks through
 * ViewCall subclasses. Each method stops when ViewCall.begin returns false.
 * getStudyMaterialsByType and getPdfSection send the same query (type, start, user id) to
 * different endpoints and report no material as onStudyEmpty. getNotesList asks by category and
 * reports an empty result as an empty list. No state is kept between calls.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.MaterialResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.StudyListView;
import app.view.callback.StudyMaterialView;

/** Study material (books, notes) of one type, and the PDFs of the home's PDF sections. */
public class StudyMaterialViewModel extends AndroidViewModel {

    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /** The study material of a type ("1": books); none found is onStudyEmpty. */
    public void getStudyMaterialsByType(String type, StudyListView view) {
        // When begin refuses, no request is sent and this method calls nothing on the view.
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("type", type);
        // The start offset is fixed at 0, so only the first page is ever asked for; no later pages
        // are fetched here.
        query.put("start", "0");
        // The user id is read from a new UserSession on each call, so it is the session's value at
        // request time.
        query.put("user_id", new UserSession(getApplication()).getUserId());
        ApiClient.getInstance(getApplication()).getApi().getStudyMaterialByType(query).enqueue(new ViewCall<MaterialResponse>(getApplication(), view) {
            @Override
            void onData(MaterialResponse body) {
                // A null list and an empty list are treated alike, so the screen never gets
                // onStudyListLoaded with nothing in it.
                if (body.getData() == null || body.getData().isEmpty()) {
                    view.onStudyEmpty();
                } else {
                    view.onStudyListLoaded(body.getData());
                }
            }

            @Override
            void onNothing() {
                // The call's no-data case ends the same way as an empty list: onStudyEmpty.
                view.onStudyEmpty();
            }
        });
    }

    /** The PDFs of one home section (the tile's type: "SYLLABUS", "MOCK_TEST_PDF", "PREVIOUS_YEAR"); none found is onStudyEmpty. */
    public void getPdfSection(String type, StudyListView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("type", type);
        query.put("start", "0");
        query.put("user_id", new UserSession(getApplication()).getUserId());
        // Same query as getStudyMaterialsByType; only the endpoint differs.
        ApiClient.getInstance(getApplication()).getApi().getPdfSection(query).enqueue(new ViewCall<MaterialResponse>(getApplication(), view) {
            @Override
            void onData(MaterialResponse body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    view.onStudyEmpty();
                } else {
                    view.onStudyListLoaded(body.getData());
                }
            }

            @Override
            void onNothing() {
                view.onStudyEmpty();
            }
        });
    }

    /** The first page of the study material of one category (onStudyLoaded; none: an empty list). */
    public void getNotesList(String category, StudyMaterialView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        // Offset 0 with the category as given: the first page only.
        ApiClient.getInstance(getApplication()).getApi().getNotesList(0, category).enqueue(new ViewCall<MaterialResponse>(getApplication(), view) {
            @Override
            void onData(MaterialResponse body) {
                // Unlike the two methods above, no result still goes to onStudyLoaded, never to
                // onStudyEmpty.
                view.onStudyLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onStudyLoaded(new ArrayList<>());
            }
        });
    }
}
