package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The admin's broadcast messages, opened from the admin chat. No view model in the tree loads the
 * broadcasts yet, so it shows the empty state.
 */
public class BroadcastActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Broadcasts");
        }
    }
}
