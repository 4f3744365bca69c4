package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.BytesFragment;

/**
 * The current-affairs bytes tile's screen: hosts the bytes (BytesFragment, in the user's language).
 * The home tiles pass "title".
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new BytesFragment())
                    .commit();
        }
    }
}
