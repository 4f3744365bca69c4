package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.LiveUpcomingResponse;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.UpcomingView;

/** A bought course's live and upcoming classes; the course screen builds its tabs from them. */
public class LiveUpcomingViewModel extends AndroidViewModel {

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    /** Both lists may be empty: the screen still gets them, as its tabs depend on it. */
    public void getLiveUpcomingClass(String courseId, UpcomingView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("userid", new UserSession(getApplication()).getUserId());
        ApiClient.getInstance(getApplication()).getApi().getLiveUpcomingCourseClasses(query)
                .enqueue(new ViewCall<LiveUpcomingResponse>(view) {
                    @Override
                    void onData(LiveUpcomingResponse body) {
                        if (body.getData() == null) {
                            view.onNoData();
                        } else {
                            view.onUpcomingLiveSelected(body.getData());
                        }
                    }
                });
    }
}
