package app.home;

import android.os.Bundle;
import android.view.View;

/** A bought course's feed tab: the feed of the course ("courseid" argument). */
public class CourseFeedFragment extends FeedFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            categoryId = getArguments().getString("courseid");
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
