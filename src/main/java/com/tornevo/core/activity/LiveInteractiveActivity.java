package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.jee.one.R;

/**
 * The interactive live class (a live class of type 2 without YouTube), opened from the live class
 * list with no extras. Nothing in the tree streams an interactive class yet, so the screen shows
 * the empty state; Back leaves it.
 */
public class LiveInteractiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Live Class");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.back_button).setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
