/*
 * Callbacks for market data, one per dataset: the Sensex and Nifty response, all shares, feature
 * stocks, top gainers, trending items, commodities, top losers and currencies. The Sensex-Nifty
 * and feature stocks data each arrive as a single model, while the other six arrive as lists, so
 * each section is handled through its own callback.
 */
package app.view.callback;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.List;

public interface MarketView extends BaseView
{
    void onSensexLoaded(SensexNiftyResponseModel sensexNifty);

    void onAllShareLoaded(List<AllShareModel> allShares);

    void onFeatureStocksLoaded(FeatureStocksDataModel featureStocks);

    void onTopGainersLoaded(List<TopGainerX> topGainers);

    void onTrendingLoaded(List<TrendingNew> trending);

    void onCommoditiesLoaded(List<CommoditiesModel> commodities);

    void onTopLosersLoaded(List<TopLooser> topLosers);

    void onCurrenciesLoaded(List<CurrencyModel> currencies);
}
