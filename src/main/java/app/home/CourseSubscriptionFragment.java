package app.home;

import android.os.Bundle;

/**
 * The subscription courses tab: the all-courses list limited to the subscription courses
 * ("course_subscription"), whatever arguments the host passes on.
 */
public class CourseSubscriptionFragment extends AllCourseFragment {
    public final boolean subscriptionCourses;

    public CourseSubscriptionFragment() {
        this(true);
    }

    public CourseSubscriptionFragment(boolean subscriptionCourses) {
        this.subscriptionCourses = subscriptionCourses;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host's arguments are shared with its other tabs, so this tab works on a copy.
        Bundle arguments = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        if (savedInstanceState == null) {
            arguments.putBoolean("course_subscription", subscriptionCourses);
        }
        setArguments(arguments);
    }
}
