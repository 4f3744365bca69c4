package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The discussion (doubts) tile's screen. Extra "isMyDoubt": only the user's own doubts (false from
 * the home tile: everyone's). No view model in the tree lists the doubts for it yet, so it shows
 * the empty state.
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
    }
}
