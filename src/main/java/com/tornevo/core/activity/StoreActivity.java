package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.listeners.ClickHandler2;

/**
 * A store opened from a slider or a pop-up: extras "id" (the store item) and "is_notification" (Back
 * returns to the home screen). The search bar (searchContainer) is shown by ClickHandler2#4; its
 * field opens the store search. No view model in the tree loads a store item by id yet, so the store
 * shows the empty state.
 */
public class StoreActivity extends AppCompatActivity {
    public LinearLayout searchContainer;
    private boolean isNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        searchContainer = findViewById(R.id.search_container);
        findViewById(R.id.search_button).setOnClickListener(new ClickHandler2(this, 4));
        findViewById(R.id.search_text).setOnClickListener(v -> startActivity(new Intent(this, StoreSearchActivity.class)));
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
