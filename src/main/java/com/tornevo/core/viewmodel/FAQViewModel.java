package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FAQResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.view.callback.FaqView;

/** The frequently asked questions of a course; the last answer is held, so the same course is asked for once unless refresh is set. */
public class FAQViewModel extends AndroidViewModel {

    private String heldCourseId;
    private List<FAQDataModel> heldFaqs;

    public FAQViewModel(@NonNull Application application) {
        super(application);
    }

    /** The FAQs of a course (a folder course when folderCourse is set). */
    public void getFAQs(String courseId, boolean folderCourse, FaqView view, boolean refresh) {
        if (!refresh && heldFaqs != null && courseId != null && courseId.equals(heldCourseId)) {
            view.onFaqsLoaded(heldFaqs);
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("folder_wise_course", folderCourse ? "1" : "0");
        ApiClient.getInstance(getApplication()).getApi().getFaqs(query).enqueue(new ViewCall<FAQResponseModel>(getApplication(), view) {
            @Override
            void onData(FAQResponseModel body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    onNothing();
                } else {
                    heldCourseId = courseId;
                    heldFaqs = body.getData();
                    view.onFaqsLoaded(heldFaqs);
                }
            }

            @Override
            void onNothing() {
                view.onFaqsLoaded(new ArrayList<>());
            }
        });
    }
}
