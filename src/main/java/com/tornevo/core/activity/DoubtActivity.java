package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.CourseDoubtsFragment;

/**
 * The discussion (doubts) tile's screen. Extra "isMyDoubt": only the user's own doubts (false from
 * the home tile: everyone's) of every course, listed by CourseDoubtsFragment; a doubt opens its
 * comments.
 */
public class DoubtActivity extends AppCompatActivity {
    private boolean isMyDoubt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        isMyDoubt = getIntent().getBooleanExtra("isMyDoubt", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isMyDoubt ? "My Doubts" : "Discussion");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.doubt_container, new CourseDoubtsFragment().configure(isMyDoubt, false, false))
                    .commit();
        }
    }
}
