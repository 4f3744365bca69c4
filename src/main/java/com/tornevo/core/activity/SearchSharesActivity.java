/*
 * Sends the typed text to SensexDataViewModel.searchShares on every edit, with this activity as
 * the MarketView that receives the answer. Only onAllShareLoaded and showMessage do anything here;
 * the other market callbacks are empty because this screen shows no indices, gainers or
 * currencies. tickers and the adapter are rebuilt together, so a row's position gives the ticker
 * sent as TICKER_ID to the detail page.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import app.view.callback.MarketView;

/**
 * The share search of the market tab: the shares whose name or ticker holds the typed text; a share
 * opens its detail page.
 */
public class SearchSharesActivity extends BaseViewActivity implements MarketView {
    private SensexDataViewModel sensexDataViewModel;
    private TextView noDataText;
    private ArrayAdapter<String> adapter;
    /**
     * Ticker ids in the same order as the adapter's rows.
     */
    private final List<String> tickers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shares);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        noDataText = findViewById(R.id.no_data_text);
        ListView shareList = findViewById(R.id.share_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        shareList.setAdapter(adapter);
        shareList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", tickers.get(position));
            startActivity(intent);
        });
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text does not reach the view model. An empty list goes straight to
                // onAllShareLoaded, which empties the rows and shows the empty text.
                String search = s.toString().trim();
                if (search.isEmpty()) {
                    onAllShareLoaded(new ArrayList<>());
                } else {
                    // Called for each non-empty change, so typing "abcd" sends four searches, one
                    // per letter; each answer replaces the rows shown.
                    sensexDataViewModel.searchShares(SearchSharesActivity.this, search);
                }
            }
        });
    }

    @Override
    public void onAllShareLoaded(List<AllShareModel> allShares) {
        adapter.clear();
        tickers.clear();
        for (AllShareModel share : allShares) {
            // Row text is the title with the ticker in brackets; a title Alpha with ticker ALP
            // shows as "Alpha (ALP)".
            tickers.add(share.getTicker_id());
            adapter.add(share.getTitle() + " (" + share.getTicker_id() + ")");
        }
        // Resets the text, which showMessage may have replaced with an error, before deciding
        // whether to show it.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(allShares.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSensexLoaded(SensexNiftyResponseModel sensexNifty) {
    }

    @Override
    public void onFeatureStocksLoaded(FeatureStocksDataModel featureStocks) {
    }

    @Override
    public void onTopGainersLoaded(List<TopGainerX> topGainers) {
    }

    @Override
    public void onTrendingLoaded(List<TrendingNew> trending) {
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

    @Override
    public void onNoData() {
    }

    @Override
    public void showMessage(String msg) {
        // The rows from the last answer stay in the list beneath the message.
        noDataText.setText(msg);
        noDataText.setVisibility(View.VISIBLE);
    }
}
