package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CommoditiesResponseModel;
import com.tornevo.core.model.CurrenciesResponseModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksResponseModel;
import com.tornevo.core.model.SearchSharesResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.ShareDetailResponseModel;
import com.tornevo.core.model.StockTrackerResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopGainersResponseModel;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TopLoosersResponseModel;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.model.TrendingNewsResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.view.callback.MarketView;
import app.view.callback.ShareDetailsView;
import app.view.callback.StockTrackerView;

/**
 * The market snapshot: the Sensex and Nifty ticker, the top gainers and losers and the trending
 * news; and a share's details, the share search and the stock tracker's companies. Each answer is held, so a market screen drawn again shows the last snapshot before a new
 * one arrives.
 */
public class SensexDataViewModel extends AndroidViewModel {

    private SensexNiftyResponseModel senNifty = new SensexNiftyResponseModel();
    private List<TopGainerX> topGainers = new ArrayList<>();
    private List<TopLooser> topLoosers = new ArrayList<>();
    private List<TrendingNew> trendingNews = new ArrayList<>();

    public SensexDataViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the snapshot. The ticker answers through the loading and error callbacks; the
     * gainers, losers and news follow it, each to its own method, and a failure of one of those
     * leaves its held list as it was.
     */
    public void getSenNiftyData(MarketView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getSensexNiftyStocks().enqueue(new ViewCall<SensexNiftyResponseModel>(getApplication(), view) {
            @Override
            void onData(SensexNiftyResponseModel body) {
                senNifty = body;
                if (body.isEmpty()) {
                    onNothing();
                } else {
                    view.onSensexLoaded(body);
                }
            }
        });
        api().getTopGainers().enqueue(new ViewCall<TopGainersResponseModel>(getApplication(), null) {
            @Override
            void onData(TopGainersResponseModel body) {
                topGainers = CourseStore.orEmpty(body.getData());
                view.onTopGainersLoaded(topGainers);
            }
        });
        api().getTopLoosers().enqueue(new ViewCall<TopLoosersResponseModel>(getApplication(), null) {
            @Override
            void onData(TopLoosersResponseModel body) {
                topLoosers = CourseStore.orEmpty(body.getData());
                view.onTopLosersLoaded(topLoosers);
            }
        });
        api().getTrendingNews().enqueue(new ViewCall<TrendingNewsResponseModel>(getApplication(), null) {
            @Override
            void onData(TrendingNewsResponseModel body) {
                trendingNews = CourseStore.orEmpty(body.getData());
                view.onTrendingLoaded(trendingNews);
            }
        });
    }

    /**
     * The market sections that are not held: commodities, currencies and the featured stocks, each
     * to its own method. Nothing found gives an empty list (the screen hides that section); a
     * failure leaves the section as it is.
     */
    public void getMarketSections(MarketView view) {
        api().getCommodities().enqueue(new ViewCall<CommoditiesResponseModel>(getApplication(), null) {
            @Override
            void onData(CommoditiesResponseModel body) {
                view.onCommoditiesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCommoditiesLoaded(new ArrayList<>());
            }
        });
        api().getCurrencies().enqueue(new ViewCall<CurrenciesResponseModel>(getApplication(), null) {
            @Override
            void onData(CurrenciesResponseModel body) {
                view.onCurrenciesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCurrenciesLoaded(new ArrayList<>());
            }
        });
        api().getFeaturedStocks().enqueue(new ViewCall<FeaturedStocksResponseModel>(getApplication(), null) {
            @Override
            void onData(FeaturedStocksResponseModel body) {
                view.onFeatureStocksLoaded(body.getData() != null ? body.getData() : new FeatureStocksDataModel());
            }

            @Override
            void onNothing() {
                view.onFeatureStocksLoaded(new FeatureStocksDataModel());
            }
        });
    }

    /** One share's details for its page; a share the market does not list answers through onError. */
    public void getShareDetails(ShareDetailsView view, String tickerId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getShareDetails(tickerId).enqueue(new ViewCall<ShareDetailResponseModel>(getApplication(), view) {
            @Override
            void onData(ShareDetailResponseModel body) {
                view.onShareDetailsLoaded(body.getData());
            }

            @Override
            void onNothing() {
                view.onError("No details for " + tickerId);
            }
        });
    }

    /** The shares whose name or ticker holds the text searched for; none found gives an empty list. */
    public void searchShares(MarketView view, String search) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getAllShares(search).enqueue(new ViewCall<SearchSharesResponseModel>(getApplication(), view) {
            @Override
            void onData(SearchSharesResponseModel body) {
                view.onAllShareLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onAllShareLoaded(new ArrayList<>());
            }
        });
    }

    /** The companies the stock tracker follows; none gives an empty list. */
    public void getStockCompanies(StockTrackerView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getStockCompanies(new HashMap<>()).enqueue(new ViewCall<StockTrackerResponseModel>(getApplication(), view) {
            @Override
            void onData(StockTrackerResponseModel body) {
                view.onStocksLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onStocksLoaded(new ArrayList<>());
            }
        });
    }

    public SensexNiftyResponseModel getCachedSenNifty() {
        return senNifty;
    }

    public List<TopGainerX> getTopGainers() {
        return topGainers;
    }

    public List<TopLooser> getTopLoosers() {
        return topLoosers;
    }

    public List<TrendingNew> getTrendingNews() {
        return trendingNews;
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
