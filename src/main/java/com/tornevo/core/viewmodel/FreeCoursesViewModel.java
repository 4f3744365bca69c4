/*
 * Fetches the exams that have free class material and reports them to a FreeClassView. A non-empty
 * list goes to onExamClassesLoaded. A null or empty list, and any case ViewCall routes to
 * onNothing, both end in onStudyEmpty.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.YoutubeClassExamListResponse;

import app.network.ApiClient;
import app.view.callback.FreeClassView;

/** The free courses: the exams that have free video classes. */
public class FreeCoursesViewModel extends AndroidViewModel {

    public FreeCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    /** The exams with free classes; none found is onStudyEmpty. */
    public void getFreeCourses(FreeClassView view) {
        // When ViewCall.begin returns false, the method stops and no request is sent.
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().getFreeClassMaterialExams().enqueue(new ViewCall<YoutubeClassExamListResponse>(getApplication(), view) {
            @Override
            void onData(YoutubeClassExamListResponse body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    view.onStudyEmpty();
                } else {
                    view.onExamClassesLoaded(body.getData());
                }
            }

            @Override
            void onNothing() {
                view.onStudyEmpty();
            }
        });
    }
}
