package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The daily quiz tile's screen, where a day's quiz plays in QuizFragment once picked. No view
 * model in the tree lists the daily quizzes yet, so it shows its title and the empty state. The
 * home tiles pass "title".
 */
public class DailyQuizActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
