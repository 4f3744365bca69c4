/*
 * Shows the companies that SensexDataViewModel returns in a StockTrackerAdapter and lets the user
 * bookmark them. onCreate reads the saved bookmarks as JSON, hands both lists to the adapter and
 * starts the first load. The view model reports back through onStocksLoaded and the progress
 * callbacks. Bookmark taps come back through onBookmarkChanged, which rewrites the saved list each
 * time.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jee.one.R;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StockTrackerAdapter;
import app.util.AppUtils;
import app.view.callback.StockTrackerView;

/**
 * The stock tracker tile's screen (extra "title"): the companies the market data follows, loaded by
 * loadStockData (also the reload button, devmenu.ClickDispatcher#28), each with its bookmark (kept
 * in STOCK_BOOKMARKS); a tapped share opens its detail page.
 */
public class StockTrackerActivity extends BaseViewActivity implements StockTrackerView, StockTrackerAdapter.StockTrackerListener {
    private SensexDataViewModel sensexDataViewModel;
    private ProgressBar progressBar;
    private TextView noDataText;
    private RecyclerView stockList;
    /**
     * This is the list instance handed to the adapter, so onStocksLoaded refills it in place
     * rather than replacing it.
     */
    private final List<StockTrackerDataModel> stocks = new ArrayList<>();
    private List<StockTrackerDataModel> bookmarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_tracker);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        stockList = findViewById(R.id.stock_list);
        stockList.setLayoutManager(new LinearLayoutManager(this));
        // The default "[]" gives an empty list on the first visit, and Gson builds a mutable list
        // here, so onBookmarkChanged can add to it and remove from it directly.
        bookmarks = new Gson().fromJson(AppUtils.getPreferences(this).getString("STOCK_BOOKMARKS", "[]"),
                new TypeToken<List<StockTrackerDataModel>>() { }.getType());
        stockList.setAdapter(new StockTrackerAdapter(this, stocks, bookmarks, false, this));
        findViewById(R.id.reload_button).setOnClickListener(new ClickDispatcher(this, 28));
        loadStockData();
    }

    /** Fetches the tracked companies again. */
    public void loadStockData() {
        // Hidden before each request so a reload does not keep showing an earlier empty state;
        // onStocksLoaded decides it again.
        noDataText.setVisibility(View.GONE);
        sensexDataViewModel.getStockCompanies(this);
    }

    @Override
    public void onStocksLoaded(List<StockTrackerDataModel> list) {
        stocks.clear();
        stocks.addAll(list);
        stockList.getAdapter().notifyDataSetChanged();
        // The empty state follows the refilled list, so a load that returns no companies shows the
        // text.
        noDataText.setVisibility(stocks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A bookmark was set or taken off: the list is kept for the next visit. */
    @Override
    public void onBookmarkChanged(boolean added, StockTrackerDataModel stock, boolean showingBookmarks) {
        if (added) {
            bookmarks.add(stock);
        } else {
            // Removal matches by equals and takes off the first equal entry only.
            bookmarks.remove(stock);
        }
        // The whole list is serialized again on every change; apply() writes to disk in the
        // background, but the in-memory preferences hold the new value at once.
        AppUtils.getPreferences(this).edit().putString("STOCK_BOOKMARKS", new Gson().toJson(bookmarks)).apply();
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
