/*
 * Loads a course's faculty list through the API and hands it to the screen's onFacultyLoaded. The
 * last non-empty answer is held with its course id, so a repeat call for that course is answered
 * from memory unless refresh is set; an empty answer gives the screen an empty list and is not
 * held.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FacultyResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.view.callback.FacultyView;

/** The faculty (instructors) of a course; the last answer is held, so the same course is asked for once unless refresh is set. */
public class FacultyViewModel extends AndroidViewModel {

    /**
     * Set together with heldFaculty, and only after a non-empty answer, so the held list always
     * belongs to this id.
     */
    private String heldCourseId;
    private List<FacultyDataModel> heldFaculty;

    public FacultyViewModel(@NonNull Application application) {
        super(application);
    }

    /** The faculty of a course (a folder course when folderCourse is set). */
    public void getFaculties(String courseId, boolean folderCourse, FacultyView view, boolean refresh) {
        // A null courseId never matches the held one, so it always goes to the server.
        if (!refresh && heldFaculty != null && courseId != null && courseId.equals(heldCourseId)) {
            view.onFacultyLoaded(heldFaculty);
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        // folderCourse is not part of the held key: a held answer for course "12" is reused
        // whether folderCourse is true or false.
        query.put("folder_wise_course", folderCourse ? "1" : "0");
        ApiClient.getInstance(getApplication()).getApi().getFacultyInstructors(query).enqueue(new ViewCall<FacultyResponseModel>(getApplication(), view) {
            @Override
            void onData(FacultyResponseModel body) {
                // Goes through onNothing, so the screen gets a new empty list and the previously
                // held course stays as it was.
                if (body.getData() == null || body.getData().isEmpty()) {
                    onNothing();
                } else {
                    heldCourseId = courseId;
                    heldFaculty = body.getData();
                    view.onFacultyLoaded(heldFaculty);
                }
            }

            @Override
            void onNothing() {
                view.onFacultyLoaded(new ArrayList<>());
            }
        });
    }
}
