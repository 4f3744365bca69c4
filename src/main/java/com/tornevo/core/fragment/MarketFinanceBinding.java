/*
 * Holds final references to the views and view objects of one inflated market home layout, so code
 * can reach each one through a field instead of looking it up by id. Every field is set once by
 * the constructor and never reassigned, so a binding stays tied to the views it was built with. A
 * fresh layout needs a new instance. The constructor stores its arguments without checks, so a
 * null argument leaves that field null.
 */
package com.tornevo.core.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.binding.CardSliderBinding;
import offers.OfferInfo;
import payment.PaymentOption;
import pricing.PriceInfo;

/**
 * Binding of fragment_market__finance, the market home: the banner sliders, the ticker, each
 * market section (commodities, indexes, currencies, featured stocks, top gainers, top losers,
 * trending news) as its container ("Cvr") and list, the welcome card, the main tile, the search
 * bar, the powered-by row and the testimonials block.
 */
public final class MarketFinanceBinding {
    public final LinearLayout root;
    /**
     * A nested binding object for the card slider, not a single view.
     */
    public final CardSliderBinding cardSlider;
    /**
     * Most sections come as a pair of a LinearLayout container and a RecyclerView;
     * commonIndexRecycler and tickerRecyclerView have no container field of their own.
     */
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    public final LinearLayout featuredStocksCvr;
    public final RecyclerView featuredStocksRecycler;
    /**
     * priceInfo, poweredBy and paymentOption are typed by classes from other packages and are
     * stored just like the views.
     */
    public final PriceInfo priceInfo;
    public final RelativeLayout languageHolder;
    public final CardView mainTileLayout;
    public final NestedScrollView nestedScroll;
    public final OfferInfo poweredBy;
    public final LinearLayout searchClick;
    /**
     * slider is the SliderView itself; sliderLayout is a separate LinearLayout field.
     */
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final PaymentOption paymentOption;
    public final RecyclerView tickerRecyclerView;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final TextView viewAllTrendingNews;

    /**
     * Arguments are positional, and the list has eight RecyclerView and nine LinearLayout
     * parameters, so swapping two of the same type compiles silently; callers must keep the order
     * of the field list.
     */
    public MarketFinanceBinding(LinearLayout root, CardSliderBinding cardSlider, LinearLayout commoditiesCvr,
            RecyclerView commoditiesRecycler, RecyclerView commonIndexRecycler, LinearLayout currenciesCvr,
            RecyclerView currenciesRecycler, LinearLayout featuredStocksCvr, RecyclerView featuredStocksRecycler,
            PriceInfo priceInfo, RelativeLayout languageHolder, CardView mainTileLayout, NestedScrollView nestedScroll,
            OfferInfo poweredBy, LinearLayout searchClick, SliderView slider, LinearLayout sliderLayout,
            PaymentOption paymentOption, RecyclerView tickerRecyclerView, LinearLayout topGainersCvr,
            RecyclerView topGainersRecycler, LinearLayout topLoosersCvr, RecyclerView topLoosersRecycler,
            LinearLayout trendingNewsCvr, RecyclerView trendingNewsRecycler, TextView viewAllTrendingNews) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.commoditiesCvr = commoditiesCvr;
        this.commoditiesRecycler = commoditiesRecycler;
        this.commonIndexRecycler = commonIndexRecycler;
        this.currenciesCvr = currenciesCvr;
        this.currenciesRecycler = currenciesRecycler;
        this.featuredStocksCvr = featuredStocksCvr;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.priceInfo = priceInfo;
        this.languageHolder = languageHolder;
        this.mainTileLayout = mainTileLayout;
        this.nestedScroll = nestedScroll;
        this.poweredBy = poweredBy;
        this.searchClick = searchClick;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.paymentOption = paymentOption;
        this.tickerRecyclerView = tickerRecyclerView;
        this.topGainersCvr = topGainersCvr;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersCvr = topLoosersCvr;
        this.topLoosersRecycler = topLoosersRecycler;
        this.trendingNewsCvr = trendingNewsCvr;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.viewAllTrendingNews = viewAllTrendingNews;
    }
}
