/*
 * Loads the offline centres, and the courses of one centre chosen by name, and reports each result
 * to an OfflineCenterView. Both fetches share one pattern: a ViewCall.begin gate, then a ViewCall
 * whose onData passes the list through CourseStore.orEmpty and whose onNothing sends a new empty
 * list. Either way, the matching view callback is called.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;

import java.util.ArrayList;

import app.network.ApiClient;
import app.view.callback.OfflineCenterView;

/** The offline centres (get/zoomcategory) and the courses of one centre (get/zoomcategory_courselist). */
public class OfflineCenterViewModel extends AndroidViewModel {

    public OfflineCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /** The centres (onCentersLoaded; none: an empty list). */
    public void getCenters(OfflineCenterView view) {
        // A false from ViewCall.begin ends the method without sending a request.
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().getZoomCategories().enqueue(new ViewCall<OfflineCentersResponse>(getApplication(), view) {
            @Override
            void onData(OfflineCentersResponse body) {
                view.onCentersLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                // Sending an empty list instead of skipping the callback keeps onCentersLoaded
                // firing when nothing comes back.
                view.onCentersLoaded(new ArrayList<>());
            }
        });
    }

    /** The courses of the centre of this name (onCoursesLoaded; none: an empty list). */
    public void getCourses(String center, OfflineCenterView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        // center is passed unchanged to the API call.
        ApiClient.getInstance(getApplication()).getApi().getZoomCategoryCourseList(center).enqueue(new ViewCall<OfflineCenterCourseResponse>(getApplication(), view) {
            @Override
            void onData(OfflineCenterCourseResponse body) {
                view.onCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                // onCoursesLoaded also gets an empty list here, so the screen hears back when
                // there are no courses.
                view.onCoursesLoaded(new ArrayList<>());
            }
        });
    }
}
