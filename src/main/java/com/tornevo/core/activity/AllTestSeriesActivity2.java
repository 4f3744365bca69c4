package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * All the test series, opened from the second home layout: the test series screen (every series,
 * and a picked one's tests), titled "Test Series" unless a "title" is passed.
 */
public class AllTestSeriesActivity2 extends TestSeriesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("title") == null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Test Series");
        }
    }
}
