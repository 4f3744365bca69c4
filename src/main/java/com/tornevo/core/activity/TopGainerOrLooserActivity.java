/*
 * Shows one of two market lists, picked by the "type" extra: for the gainers, each ticker id; for
 * the losers, each one's title, last price, change and percent change. On start it reuses the list
 * SensexDataViewModel already holds and fetches the snapshot only when that list is empty. A fetch
 * answers through the MarketView callbacks. The handler for the list not on screen returns at
 * once, and the other parts of the snapshot are ignored. showRows turns the spinner off, fills the
 * list and switches to the no-data text when there are no rows.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiCallback;
import app.view.callback.MarketView;

/**
 * The whole list of the market's top gainers or top losers. Extra: "type", "Top Gainers" for the
 * gainers, anything else for the losers; it is also the title. The lists come with the market
 * snapshot from SensexDataViewModel; pulling down fetches them again (MultiCallback#7).
 */
public class TopGainerOrLooserActivity extends BaseViewActivity implements MarketView {
    /**
     * Compared with equals in three places, so only the exact text "Top Gainers" picks the
     * gainers: "top gainers" would show the losers.
     */
    public String type;
    public SensexDataViewModel sensexDataViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public ListView stockList;
    public TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_gainer_or_looser);
        type = getIntent().getStringExtra("type");
        // With no extra the screen shows the gainers and is titled "Top Gainers".
        if (type == null) {
            type = "Top Gainers";
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(type);
        }
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 7));
        stockList = findViewById(R.id.stock_list);
        noDataText = findViewById(R.id.no_data_text);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        if ("Top Gainers".equals(type)) {
            loadTopGainers(false);
        } else {
            loadTopLosers(false);
        }
    }

    /** Shows the gainers held; with none held, or on refresh, fetches the snapshot again. */
    public void loadTopGainers(boolean refresh) {
        List<TopGainerX> held = sensexDataViewModel.getTopGainers();
        // onCreate passes refresh false, so held rows show at once with no request. Only an empty
        // held list, or a true refresh, fetches the snapshot.
        if (!refresh && !held.isEmpty()) {
            onTopGainersLoaded(held);
        } else {
            // The same fetch serves both lists, and its answer reaches onTopGainersLoaded and
            // onTopLosersLoaded alike.
            sensexDataViewModel.getSenNiftyData(this);
        }
    }

    /** Shows the losers held; with none held, or on refresh, fetches the snapshot again. */
    public void loadTopLosers(boolean refresh) {
        List<TopLooser> held = sensexDataViewModel.getTopLoosers();
        if (!refresh && !held.isEmpty()) {
            onTopLosersLoaded(held);
        } else {
            sensexDataViewModel.getSenNiftyData(this);
        }
    }

    private void showRows(List<String> rows) {
        // Arriving data ends a pull too, so the spinner stops here as well as in showLoading.
        swipeRefresh.setRefreshing(false);
        stockList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        noDataText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTopGainersLoaded(List<TopGainerX> topGainers) {
        // A fetch delivers both lists, so the gainers are dropped when the losers are shown.
        if (!"Top Gainers".equals(type)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (TopGainerX gainer : topGainers) {
            // A gainer row is only its ticker id, with no price or change.
            rows.add(gainer.getTicker_id());
        }
        showRows(rows);
    }

    @Override
    public void onTopLosersLoaded(List<TopLooser> topLosers) {
        if ("Top Gainers".equals(type)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (TopLooser loser : topLosers) {
            // A loser titled ABC with last price 120.5, change -3.2 and percent change -2.6 shows
            // as "ABC   120.5   -3.2 (-2.6%)".
            rows.add(loser.getTitle() + "   " + loser.getLTP() + "   " + loser.getChange() + " (" + loser.getPChange() + "%)");
        }
        showRows(rows);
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
    public void onTrendingLoaded(List<TrendingNew> trending) {
    }

    @Override
    public void onCommoditiesLoaded(List<CommoditiesModel> commodities) {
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
        // The spinner shows whenever a request starts, including the first load with no pull.
        swipeRefresh.setRefreshing(true);
    }
}
