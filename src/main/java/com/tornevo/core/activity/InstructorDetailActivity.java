/*
 * Opens an instructor's detail screen by giving InstructorDetailFragment the instructor id. The id
 * is read from shared preferences under CURRENT_INSTRUCTOR and passed in the fragment's arguments
 * as "Teacher_ID".
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.InstructorDetailFragment;
import app.util.AppUtils;

/**
 * An instructor's profile and courses, opened from the instructor search: the search stores the
 * chosen instructor's id under CURRENT_INSTRUCTOR before starting this screen.
 */
public class InstructorDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Instructor");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This runs only on a fresh start, because a recreated activity gets its fragment back
        // from the fragment manager along with the same arguments.
        if (savedInstanceState == null) {
            InstructorDetailFragment fragment = new InstructorDetailFragment();
            Bundle args = new Bundle();
            // When nothing is stored, the fragment receives the empty default as its id.
            args.putString("Teacher_ID", AppUtils.getSharedPreferences(this).getString("CURRENT_INSTRUCTOR", ""));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
