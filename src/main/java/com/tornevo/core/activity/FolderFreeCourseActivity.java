package com.tornevo.core.activity;

import android.os.Bundle;

import com.jee.one.R;

import app.home.FolderFreeCourseFragment;

/**
 * The free folder courses tile's screen: hosts the free course list, which reaches the purchase
 * notification and the action bar through this CustomAppCompatActivity. The tile passes "title".
 */
public class FolderFreeCourseActivity extends CustomAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_free_course);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Free Content" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FolderFreeCourseFragment())
                    .commit();
        }
    }
}
