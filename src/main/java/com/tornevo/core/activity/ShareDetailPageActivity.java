package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The detail page of one share, opened from the gainers and losers lists with extra "TICKER_ID":
 * no view model in the tree loads a share's details yet, so it shows the ticker and the empty state.
 */
public class ShareDetailPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail_page);
        String tickerId = getIntent().getStringExtra("TICKER_ID");
        if (tickerId != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(tickerId);
        }
    }
}
