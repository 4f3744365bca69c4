package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.TimetableFragment;

/**
 * The time table tile's screen ("TIMETABLE", shown as Live Classes): a TimetableFragment with no
 * course, so the live classes of every course the user bought. The home tiles may pass "title".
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.timetable_frame, new TimetableFragment()).commit();
        }
    }
}
