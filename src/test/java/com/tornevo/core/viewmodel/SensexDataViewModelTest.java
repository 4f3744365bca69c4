/*
 * Checks SensexDataViewModel.getSenNiftyData with the market_indices collection emptied and with
 * no network. With no indices, the view is expected to get "No data available" while the top
 * gainers, top losers and trending callbacks still arrive. The cached index list is expected to
 * stay empty, and four top gainers are expected to be held. Offline, only "No internet connection"
 * is expected and the server's request count stays the same. withEmpty clears one server
 * collection for the action and restores its items in finally.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.MarketView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Market: no index ticker (the movers and news still come), offline. */
@RunWith(TestServer.Runner.class)
public class SensexDataViewModelTest {

    private StandInServer server;
    private Application app;
    private SensexDataViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new SensexDataViewModel(app);
    }

    @Test
    public void noTickerIsNoData() {
        withEmpty("market_indices", () -> {
            viewModel.getSenNiftyData(view);
            // The await needs the message and all three list callbacks, so the assertions below
            // see the state after every answer has been handled, while the collection is still
            // empty.
            TestServer.await(() -> view.calls.contains("showMessage:No data available") && view.calls.contains("onTopGainersLoaded")
                    && view.calls.contains("onTopLosersLoaded") && view.calls.contains("onTrendingLoaded"));
        });
        assertEquals("onNetworkError", view.calls.get(0));
        // Only showLoading before the message is fixed; where the list callbacks fall is left
        // unchecked.
        assertTrue(view.calls.indexOf("showLoading") < view.calls.indexOf("showMessage:No data available"));
        // The empty index answer is expected to leave nothing in the index cache.
        assertTrue(viewModel.getCachedSenNifty().isEmpty());
        // withEmpty clears only market_indices, so the top gainers are expected to keep the four
        // the server holds.
        assertEquals(4, viewModel.getTopGainers().size());
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        viewModel.getSenNiftyData(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the action with a collection of the server emptied, and puts its items back after. */
    private void withEmpty(String table, Runnable action) {
        List<com.google.gson.JsonElement> saved = new ArrayList<>(server.table(table).asList());
        // Clearing the list the server serves from is what makes the index request come back
        // empty.
        server.table(table).asList().clear();
        try {
            action.run();
        } finally {
            server.table(table).asList().addAll(saved);
        }
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements MarketView {
        @Override public void onSensexLoaded(SensexNiftyResponseModel sensexNifty) { calls.add("onSensexLoaded"); }
        @Override public void onAllShareLoaded(List<AllShareModel> allShares) { calls.add("onAllShareLoaded"); }
        @Override public void onFeatureStocksLoaded(FeatureStocksDataModel featureStocks) { calls.add("onFeatureStocksLoaded"); }
        /**
         * Each list callback records only its name, so the await matches it whether the list is
         * empty or not.
         */
        @Override public void onTopGainersLoaded(List<TopGainerX> topGainers) { calls.add("onTopGainersLoaded"); }
        @Override public void onTrendingLoaded(List<TrendingNew> trending) { calls.add("onTrendingLoaded"); }
        @Override public void onCommoditiesLoaded(List<CommoditiesModel> commodities) { calls.add("onCommoditiesLoaded"); }
        @Override public void onTopLosersLoaded(List<TopLooser> topLosers) { calls.add("onTopLosersLoaded"); }
        @Override public void onCurrenciesLoaded(List<CurrencyModel> currencies) { calls.add("onCurrenciesLoaded"); }
    }
}
