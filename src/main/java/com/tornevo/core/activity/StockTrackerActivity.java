package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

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

import app.util.UserSession;
import app.view.callback.MarketView;

/**
 * The stock tracker tile's screen (extra "title"): the market's top gainers and losers, loaded by
 * loadStockData (also the reload button, devmenu.ClickDispatcher#28); a tapped share opens its
 * detail page.
 */
public class StockTrackerActivity extends AppCompatActivity implements MarketView {
    private SensexDataViewModel sensexDataViewModel;
    private ProgressBar progressBar;
    private TextView noDataText;
    /** Rows of the list: ticker id and label, gainers first. */
    private final List<String[]> gainers = new ArrayList<>();
    private final List<String[]> losers = new ArrayList<>();
    private final List<String> tickers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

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
        ListView listView = findViewById(R.id.stock_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", tickers.get(position));
            startActivity(intent);
        });
        loadStockData();
    }

    /** Fetches the market snapshot again: the gainers and losers follow it. */
    public void loadStockData() {
        noDataText.setVisibility(View.GONE);
        sensexDataViewModel.getSenNiftyData(this);
    }

    @Override
    public void onTopGainersLoaded(List<TopGainerX> topGainers) {
        gainers.clear();
        for (TopGainerX gainer : topGainers) {
            gainers.add(new String[]{gainer.getTicker_id(), "\u25b2 " + gainer.getTicker_id()});
        }
        showStocks();
    }

    @Override
    public void onTopLosersLoaded(List<TopLooser> topLosers) {
        losers.clear();
        for (TopLooser loser : topLosers) {
            losers.add(new String[]{loser.getTicker_id(),
                    "\u25bc " + loser.getTitle() + "  " + loser.getLTP() + " (" + loser.getPChange() + "%)"});
        }
        showStocks();
    }

    private void showStocks() {
        adapter.clear();
        tickers.clear();
        List<String[]> rows = new ArrayList<>(gainers);
        rows.addAll(losers);
        for (String[] row : rows) {
            tickers.add(row[0]);
            adapter.add(row[1]);
        }
        noDataText.setVisibility(tickers.isEmpty() ? View.VISIBLE : View.GONE);
    }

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
        progressBar.setVisibility(View.GONE);
    }

    /** The session is no longer valid (the server answered 401): the user signs in again. */
    @Override
    public void hideLoading() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
        showMessage(message);
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    /** A purchase is done. */
    @Override
    public void onNoData() {
        Toast.makeText(this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String title, String message, int action) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
