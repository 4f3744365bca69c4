package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The preference categories screen, opened from a pricing plan's row: no view model in the tree loads
 * the categories yet, so it shows the empty state.
 */
public class PreferenceCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
    }
}
