package app.home;

import android.os.Bundle;
import android.view.View;

import app.listeners.MultiCallback;

/** A bought course's subjects tab: the subjects and their topics, refreshed by pulling down. */
public class CourseSubjectsFragment extends TopicFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 19));
    }
}
