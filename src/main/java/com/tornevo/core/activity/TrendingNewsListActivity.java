/*
 * Lists the trending market stories in a TrendingNewsAdapter. It reuses the stories
 * SensexDataViewModel already holds and fetches the snapshot only when none are held or when the
 * list is pulled. The adapter reports taps through TrendingNewsListener: a story opens in
 * WebViewActivity with its link and title, and "read now" shares a text built from both. Dynamic
 * link requests go to DynamicLinksViewModel, and their errors show as a message. Of the snapshot
 * callbacks, only onTrendingLoaded fills the screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.List;

import app.adapter.TrendingNewsAdapter;
import app.util.AppUtils;
import app.view.callback.MarketView;

/**
 * All the trending market news ("view all" on the finance home screens). The news comes with the
 * market snapshot from SensexDataViewModel; a story opens in the web view and "read now" shares it.
 */
public class TrendingNewsListActivity extends BaseViewActivity implements MarketView, TrendingNewsAdapter.TrendingNewsListener {
    public SensexDataViewModel sensexDataViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public TrendingNewsAdapter trendingNewsAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_news_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Trending News");
        }
        swipeRefresh = findViewById(R.id.swipe_refresh);
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView newsList = findViewById(R.id.news_list);
        newsList.setLayoutManager(new LinearLayoutManager(this));
        trendingNewsAdapter = new TrendingNewsAdapter(this, this);
        newsList.setAdapter(trendingNewsAdapter);
        // The lambda reads the field only when the list is pulled, and by then onCreate has
        // assigned it below.
        swipeRefresh.setOnRefreshListener(() -> sensexDataViewModel.getSenNiftyData(this));

        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        List<TrendingNew> held = sensexDataViewModel.getTrendingNews();
        // With no held stories the snapshot is fetched, and its answer arrives at
        // onTrendingLoaded.
        if (held.isEmpty()) {
            sensexDataViewModel.getSenNiftyData(this);
        } else {
            onTrendingLoaded(held);
        }
    }

    @Override
    public void onTrendingLoaded(List<TrendingNew> trending) {
        swipeRefresh.setRefreshing(false);
        // The shown stories are cleared first, so a refetch replaces them and does not leave the
        // old ones in the list.
        trendingNewsAdapter.items.clear();
        trendingNewsAdapter.addItems(trending);
        // An empty snapshot shows the no-data text over an empty list.
        noDataText.setVisibility(trending.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewsClick(TrendingNew trendingNew) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the story under the extras "url" and "title".
        intent.putExtra("url", trendingNew.getLink());
        intent.putExtra("title", trendingNew.getTitle());
        startActivity(intent);
    }

    @Override
    public void onReadNowClick(TrendingNew trendingNew) {
        // A story titled "Rates fall" with link L is shared as "Market news: Rates fall", a line
        // break, then "Details here: L".
        AppUtils.shareText(this, "Market news: " + trendingNew.getTitle() + "\nDetails here: " + trendingNew.getLink());
    }

    @Override
    public void onDynamicLink(DynamicLinkModel model) {
        // The model is passed on with this activity as the context for the link request.
        dynamicLinksViewModel.generateDynamicLink(this, model);
    }

    @Override
    public void onDynamicLinkError(String error) {
        showMessage(error);
    }

    /** The rest of the snapshot is not shown on this screen. */
    @Override
    public void onSensexLoaded(SensexNiftyResponseModel sensexNifty) {
    }

    @Override
    public void onAllShareLoaded(List<AllShareModel> allShares) {
    }

    @Override
    public void onFeatureStocksLoaded(FeatureStocksDataModel featureStocks) {
    }

    @Override
    public void onTopGainersLoaded(List<TopGainerX> topGainers) {
    }

    @Override
    public void onCommoditiesLoaded(List<CommoditiesModel> commodities) {
    }

    @Override
    public void onTopLosersLoaded(List<TopLooser> topLosers) {
    }

    @Override
    public void onCurrenciesLoaded(List<CurrencyModel> currencies) {
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        // The spinner shows whenever a request starts, including the first load when nothing was
        // held.
        swipeRefresh.setRefreshing(true);
    }
}
