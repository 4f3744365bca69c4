package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.QuizTestSeriesFragment;

/**
 * The quiz test series tile's screen: the series (QuizTestSeriesFragment), whose quizzes open in
 * the same container. The home tiles may pass "title".
 */
public class QuizTestSeriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_test_series);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new QuizTestSeriesFragment())
                    .commit();
        }
    }
}
