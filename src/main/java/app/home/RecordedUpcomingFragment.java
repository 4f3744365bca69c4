package app.home;

import android.os.Bundle;
import android.view.View;

/**
 * A bought course's "All" tab: its live and upcoming classes together; pull to refresh asks
 * again.
 */
public class RecordedUpcomingFragment extends LiveClassFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setOnRefreshListener(() -> {
            resetList();
            loadClasses();
        });
    }

    @Override
    public void loadClasses() {
        viewModel.getLiveUpcomingClass(courseId, this);
    }
}
