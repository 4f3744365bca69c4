/*
 * Shows one feed list. onCreate sets up the recycler with a single FeedAdapter and asks
 * FeedViewModel for the feed once, with this activity as the FeedView that gets the answer.
 * onFeedsLoaded swaps the adapter's whole list, the two loading callbacks toggle the progress bar,
 * and a tapped post passes its image URL to FullImageViewActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

import app.adapter.FeedAdapter;
import app.view.callback.FeedView;

/**
 * The feed tile's screen: the posts of every category, newest first. A post's picture opens full
 * screen. The home tiles pass "title".
 */
public class FeedActivity extends BaseViewActivity implements FeedView {
    private FeedAdapter feedAdapter;
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            // Without a "title" extra the bar reads "Feed".
            getSupportActionBar().setTitle(title == null ? "Feed" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is made once and kept; later answers refill its items instead of setting a
        // new adapter.
        feedAdapter = new FeedAdapter(this);
        recyclerView.setAdapter(feedAdapter);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // This is the screen's only feed request, and its answer arrives in onFeedsLoaded.
        feedViewModel.getFeed("-1", this, true, 0, "");
    }

    @Override
    public void onFeedsLoaded(List<FeedDataModel> list) {
        // Clearing before adding makes a repeated answer replace the shown posts rather than
        // append to them, and the full refresh follows because any row may have changed.
        feedAdapter.items.clear();
        feedAdapter.items.addAll(list);
        feedAdapter.notifyDataSetChanged();
        // An empty answer still clears the old posts, then shows the no-data text.
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFeedSelected(FeedDataModel model) {
        Intent intent = new Intent(this, FullImageViewActivity.class);
        // Only the image URL is passed on, under "image".
        intent.putExtra("image", model.getImageUrl());
        startActivity(intent);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        // Hides the progress bar that onNetworkError shows.
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
