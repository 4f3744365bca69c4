package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The form for an offline test series, opened after the series is kept in TestSeriesViewModel
 * (setOfflineTestSeries): no view model in the tree reads it back or takes the form yet, so it shows the
 * empty state.
 */
public class OfflineTestFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_test_form);
    }
}
