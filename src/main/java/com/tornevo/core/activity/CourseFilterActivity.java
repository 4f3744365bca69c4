package com.tornevo.core.activity;

import android.os.Bundle;

import com.jee.one.R;

import app.home.CourseSubscriptionFragment;

/**
 * The subscription courses, opened from the second home layout's subscription link (extras "type",
 * the subscription layout, and "courseid" "-1": all of them): the exam-style course screen with its
 * list limited to the courses of the subscription.
 */
public class CourseFilterActivity extends ExampurStyleCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Subscription Courses");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CourseSubscriptionFragment(true))
                    .commit();
        }
    }
}
