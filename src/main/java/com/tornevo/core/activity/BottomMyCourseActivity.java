package com.tornevo.core.activity;

import android.os.Bundle;

import app.home.FolderAllCoursesFragment;
import app.listeners.CoursePaymentActivity;

import com.jee.one.R;

/**
 * "My courses" from the home screen's bottom tiles: the folder courses of the filter that the
 * opener stored under NEW_COURSE_FILTER, listed by FolderAllCoursesFragment. Extra "title".
 */
public class BottomMyCourseActivity extends CoursePaymentActivity {
    /** The tab the screen opens on. */
    public static int defaultIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_my_course);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FolderAllCoursesFragment())
                    .commit();
        }
    }
}
