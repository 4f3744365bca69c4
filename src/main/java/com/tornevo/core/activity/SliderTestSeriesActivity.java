package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * A test series opened from a slider, a pop-up or a purchase notification. Extras: "type" (the
 * slider's type flag), "id" (the test series) and "is_notification" (opened from a notification: Back
 * returns to the home screen). It is the test series screen, with the series of that id opened on
 * its PDF tests once the list has it.
 */
public class SliderTestSeriesActivity extends TestSeriesActivity {
    private boolean isNotification;
    /** The series to open; null once it is open. */
    private String seriesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        seriesId = savedInstanceState == null && id != null ? String.valueOf(id) : null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {
        super.onTestSeriesLoaded(list);
        for (TestSeriesModel series : list) {
            if (seriesId != null && seriesId.equals(series.getId())) {
                seriesId = null;
                onTestSeriesSelected(series);
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
