package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The time table videos tile's screen: no view model in the tree loads its videos yet, so it shows
 * its title and the empty state. The home tiles may pass "title".
 */
public class TimeTableVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_video);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
