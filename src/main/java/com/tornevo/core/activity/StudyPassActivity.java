package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.CourseStackFragment;

/**
 * A study pass on offer, opened from the pass list once the pass is stored under SELECTED_STUDYPASS:
 * its course tabs (CourseStackFragment), fetched from the pass's own API.
 */
public class StudyPassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pass);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CourseStackFragment())
                    .commit();
        }
    }
}
