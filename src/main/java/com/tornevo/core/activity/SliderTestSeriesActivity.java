package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * A test series opened from a slider, a pop-up or a purchase notification. Extras: "type" (the
 * slider's type flag), "id" (the test series) and "is_notification" (opened from a notification: Back
 * returns to the home screen). No view model in the tree loads a test series by id yet, so it shows
 * the empty state.
 */
public class SliderTestSeriesActivity extends AppCompatActivity {
    private boolean isNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_test_series);
        isNotification = getIntent().getBooleanExtra("is_notification", false);
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
