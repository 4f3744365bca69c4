package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The current-affairs bytes tile's screen: no view model in the tree loads the bytes yet, so it
 * shows its title and the empty state. The home tiles pass "title".
 */
public class CurrentAffairsByteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_byte);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
