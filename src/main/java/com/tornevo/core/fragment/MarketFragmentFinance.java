/*
 * Fills a market dashboard screen from several independent data callbacks. Each callback builds
 * the list for one section, either as a horizontal strip or, for currencies, a vertical list, and
 * hides that section's container when its data is empty. onCreateView looks up every required
 * child view, packs the views into MarketFinanceBinding, and throws if any lookup fails.
 * onViewCreated then stores the activity, sets up the fixed sections, creates the shared lists and
 * the ticker adapter, and replays cached view-model data through the same callbacks a fresh load
 * uses. Shortcut actions animate the scroll view to the gainers, losers or news section, and item
 * taps open detail or web-view screens.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger2;

import pricing.PriceInfo;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewsWebViewActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.jee.one.R;
import com.smarteist.autoimageslider.SliderView;

import app.common.CommonUtils;

import common.ClickHandler;

import app.listeners.ClickDispatcher5;

import app.adapter.CommodityAdapter;
import app.adapter.CurrencyAdapter;
import app.adapter.FeaturedStocksAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.IndexAdapter;
import app.adapter.SensexTickerAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TopGainerAdapter;
import app.adapter.TopLooserAdapter;
import app.adapter.TrendingNewsAdapter;

import collections.Flag;
import collections.Lists;

import app.binding.CardBinding;
import app.binding.CardSliderBinding;
import com.tornevo.core.fragment.MarketFinanceBinding;

import java.util.ArrayList;
import java.util.List;

import app.home.BaseFragment;
import app.home.ButtonClickListener;
import app.home.ClickDispatcher;
import fragments.CourseActionHandler;
import fragments.GainersScrollListener;
import fragments.ScrollCheckRunnable;
import fragments.TrendingScrollListener;

import offers.OfferInfo;

import payment.PaymentOption;

import app.view.callback.CourseCategoryView;
import app.view.callback.EmptyStateView;
import app.view.callback.MarketView;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import views.ViewFinder;

import app.util.AppUtils;

/**
 * One object serves as the view callback for course categories, empty slider data and market data,
 * and also as the listener for the gainers, losers, index and news adapters. The adapters and data
 * sources therefore all call back into this instance, which owns the binding and the shared lists.
 */
public final class MarketFragmentFinance extends BaseFragment implements 
    CourseCategoryView, EmptyStateView, MarketView, 
    TopGainerAdapter.TopGainerListener, TopLooserAdapter.TopLooserListener, 
    IndexAdapter.IndexActionListener, TrendingNewsAdapter.TrendingNewsListener {

    /**
     * Built in onViewCreated only when it is still null, so the same adapter outlives view
     * recreation. onSensexLoaded clears and refills its items list in place instead of creating a
     * new adapter.
     */
    public SensexTickerAdapter tickerAdapter;
    /**
     * Holds the latest ticker snapshot. onSensexLoaded clears and refills it, so it must already
     * exist before that call. onViewCreated creates it before replaying the cached ticker.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * Replaced by a new list on each non-empty featured-stocks load. An empty load leaves it
     * unchanged.
     */
    public ArrayList<FeaturedStocksModel> featuredStocksList;
    /**
     * Holds the three fixed shortcut tiles built in onViewCreated.
     */
    public ArrayList<IndexesModel> indexesList;
    /**
     * Replaced on each non-empty commodities load and handed to the adapter through Lists.copyOf.
     */
    public ArrayList<CommoditiesModel> commoditiesDataList;
    /**
     * Replaced on each non-empty currencies load and handed to the adapter through Lists.copyOf.
     */
    public ArrayList<CurrencyModel> currenciesDataList;
    /**
     * onItemRefresh reads this for its size check. It is replaced on every non-empty gainers load
     * and otherwise stays as the empty list created in onViewCreated, or the last non-empty one.
     */
    public ArrayList<TopGainerX> topGainerList;
    /**
     * onItemOpened reads this for its size check. An empty losers load keeps the previous
     * contents.
     */
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most ten news items, as capped by onTrendingLoaded. onItemDismissed reads it for
     * its size check.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Obtained from a ViewModelProvider owned by this fragment. Its cached ticker, gainers, losers
     * and news are replayed into the sections each time the view is created.
     */
    public SensexDataViewModel sensexDataViewModel;
    /**
     * Assigned only when onCreateView finds every required view. Any section callback that runs
     * before that dereferences a null field and throws.
     */
    public MarketFinanceBinding binding; // Binding
    /**
     * Set from requireActivity in onViewCreated. It is the context for adapters, toasts, intents
     * and sharing, so those paths need onViewCreated to have run.
     */
    public FragmentActivity activity; // Activity reference
    public static final int ZERO_VALUE = 0;

    
    /**
     * Shows the horizontal ticker when the model has data, and otherwise hides it. The shared
     * adapter's items are cleared and then filled with two consecutive copies of the snapshot. A
     * snapshot of 5 entries therefore produces 10 ticker rows.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public final void onSensexLoaded(SensexNiftyResponseModel model) {
        if (!CommonUtils.isNullOrEmpty(model)) {
            // Made visible again here, because an earlier empty load may have set it to GONE.
            binding.tickerRecyclerView.setVisibility(View.VISIBLE);

            // Clearing first stops repeated loads from stacking old entries. The empty check only
            // skips a clear that would do nothing.
            if (!CommonUtils.isNullOrEmpty(tickerDataList)) {
                tickerDataList.clear();
            }

            // The model is added as a collection, so tickerDataList mirrors it exactly after the
            // clear. This relies on the list already existing.
            tickerDataList.addAll(model);
            FragmentActivity activity = MarketFragmentFinance.this.activity;
            // An anonymous layout manager replaces the default scroller with TickerSmoothScroller.
            // Every smoothScrollToPosition call on the ticker then moves at that scroller's
            // density-based pace instead of the library default.
            LinearLayoutManager smoothScrollerLayoutManager = new LinearLayoutManager(activity) {
                
                @Override 
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    AppUtils.checkParameter(recyclerView, "recyclerView");
                    AppUtils.checkParameter(state, "state");
                    // Reads the activity field when the scroll starts, not when the layout manager
                    // is created.
                    FragmentActivity scrollActivity = MarketFragmentFinance.this.activity;
                    
                    RecyclerView.SmoothScroller smoothScroller = new TickerSmoothScroller(scrollActivity);
                    
                    // Scrolling aims at the adapter position the caller asked for.
                    // startSmoothScroll hands the scroller to this same layout manager, which
                    // drives it frame by frame.
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            // A new Flag, this fragment and the main-thread handler go to ScrollCheckRunnable,
            // which the handler runs once after 500 ms. When this method runs on the main thread,
            // that delay places the run after the adapter setup below has finished.
            Flag flag = new Flag();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollCheckRunnable(this,flag,handler), 500);

            // Orientation is set before the manager is attached, so the first layout already
            // places rows side by side.
            smoothScrollerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.tickerRecyclerView.setLayoutManager(smoothScrollerLayoutManager);

            // RecyclerView optimization settings
            binding.tickerRecyclerView.setHasFixedSize(true);
            // Keeps up to 1000 detached item views in the view cache. A cached view returns to the
            // screen without being rebound.
            binding.tickerRecyclerView.setItemViewCacheSize(1000);
            binding.tickerRecyclerView.setDrawingCacheEnabled(true);
            binding.tickerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            
            getTickerAdapter();
            // The same adapter object is reused across loads and view recreations. Clearing and
            // notifying first drops any rows left from an earlier snapshot before the refill.
            getTickerAdapter().items.clear();
            getTickerAdapter().notifyDataSetChanged();

            // The ticker list is added twice in a row
            getTickerAdapter().items.addAll(tickerDataList);
            getTickerAdapter().notifyDataSetChanged();

            // Second copy. With a 5-item snapshot the adapter now holds 10 rows, and rows 6 to 10
            // repeat rows 1 to 5 in the same order.
            getTickerAdapter().items.addAll(tickerDataList);
            getTickerAdapter().notifyDataSetChanged();

            // The adapter is attached after filling. On a repeat load this sets the same adapter
            // instance on the recycler again.
            binding.tickerRecyclerView.setAdapter(getTickerAdapter());
        } else {
            // When isNullOrEmpty reports the model as empty, only the recycler is hidden.
            // tickerDataList and the adapter items keep their previous contents.
            binding.tickerRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a news item in NewsWebViewActivity, passing its link and title under the url and title
     * extras. When CommonUtils.isOnline reports no connection, a No Internet toast is shown and
     * nothing starts.
     */
    @Override
    public final void onNewsClick(TrendingNew tn) {
        FragmentActivity activity = this.activity;
        if (CommonUtils.isOnline(activity)) {
            try {
                Intent intent = new Intent(this.activity, NewsWebViewActivity.class);
                intent.putExtra("url", tn.getLink());
                intent.putExtra("title", tn.getTitle());
                startActivity(intent);
            } catch (Exception e) {
                // Any exception from reading the item, building the intent or starting the
                // activity is logged with a fixed message and swallowed, so the tap has no visible
                // effect.
                Logger2.logError("Technical issue");
            }
        } else {
            // showToast logs this message as well as displaying it.
            showToast("No Internet");
        }
    }

    /**
     * Fills the featured stocks strip when the model carries any stocks. Otherwise it hides the
     * featured container and returns early, leaving featuredStocksList as it was.
     */
    @Override
    public final void onFeatureStocksLoaded(FeatureStocksDataModel featureStocksDataModel) {
        AppUtils.checkParameter(featureStocksDataModel, "featureStocksDataModel");
        // The emptiness check looks at the model's stocks list, not at the model itself.
        if (CommonUtils.isNullOrEmpty(featureStocksDataModel.getFeaturedStocks())) {
            binding.featuredStocksCvr.setVisibility(View.GONE);
            return;
        }

        // Each load replaces the field with a new list instead of clearing the old one.
        featuredStocksList = new ArrayList<>();
        featuredStocksList.addAll(featureStocksDataModel.getFeaturedStocks());
        // A horizontal manager built from the recycler's own context. setHasFixedSize tells
        // RecyclerView that adapter changes do not change the recycler's own size, so it can skip
        // a full relayout on updates.
        binding.featuredStocksRecycler.setLayoutManager(new LinearLayoutManager(binding.featuredStocksRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.featuredStocksRecycler.setHasFixedSize(true);
        // A new adapter is built per load and attached before its items are set. The
        // notifyDataSetChanged call below then makes it bind the list.
        FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
        binding.featuredStocksRecycler.setAdapter(featuredStocksAdapter);
        ArrayList<FeaturedStocksModel> arrayList = featuredStocksList;
        
        // The adapter is given the result of Lists.copyOf rather than the field itself.
        featuredStocksAdapter.items = Lists.copyOf(arrayList);
        featuredStocksAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the promotional slider from data that courseRepository already holds. Tablets use the
     * card-style recycler and phones the auto-cycling SliderView, and the variant not in use is
     * hidden.
     */
    @Override
    public final void onEmpty() {
        List<SliderModel> sliderData = courseRepository.getSliderData();
        
        // Both visibilities are set before the data check. With empty data, the chosen slider is
        // still shown but gets no adapter.
        binding.slider.setVisibility(AppUtils.isTablet() ? View.GONE : View.VISIBLE);
        binding.cardSlider.getRoot().setVisibility(AppUtils.isTablet() ? View.VISIBLE : View.GONE);
        
        if (!CommonUtils.isNullOrEmpty(sliderData)) {
            // On tablets only an ImageSliderAdapter is attached. None of the indicator, animation
            // or auto-cycle settings apply to the card recycler.
            if (AppUtils.isTablet()) {
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(sliderData);
                binding.cardSlider.recycler.setAdapter(imageSliderAdapter);
            } else {
                // Phones use a SliderAdapter built from the activity, the slider data and a false
                // flag, and the indicator and animation options are set on the SliderView.
                SliderAdapter sliderAdapter = new SliderAdapter(activity, sliderData, false);
                binding.slider.setSliderAdapter(sliderAdapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(2);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                // The cycle interval is read from AppUtils.getSliderScrollTime on each call.
                // Auto-cycling starts only after the adapter and all display options are in place.
                binding.slider.setScrollTimeInSec(AppUtils.getSliderScrollTime());
                binding.slider.startAutoCycle();
            }
        }
    }

    /**
     * Builds the top gainers strip from a non-empty list and hides the gainers container for an
     * empty one. topGainerList is replaced only on a non-empty load, so after an empty load
     * onItemRefresh still sees the previous or initial list.
     */
    @Override
    public final void onTopGainersLoaded(List<TopGainerX> topGainersData) {
        AppUtils.checkParameter(topGainersData, "topGainersData");
        
        if (!CommonUtils.isNullOrEmpty(topGainersData)) {
            topGainerList = new ArrayList<>();

            topGainerList.addAll(topGainersData);

            binding.topGainersRecycler.setLayoutManager(new LinearLayoutManager(binding.topGainersRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.topGainersRecycler.setHasFixedSize(true);
            // The adapter receives the activity, this fragment as its TopGainerListener, and a
            // false flag.
            TopGainerAdapter topGainersAdapter = new TopGainerAdapter(activity, this, false);

            binding.topGainersRecycler.setAdapter(topGainersAdapter);
            ArrayList<TopGainerX> arrayList = topGainerList;
            // setItems receives the field itself, not a Lists.copyOf result, and no
            // notifyDataSetChanged call follows in this method.
            topGainersAdapter.setItems(arrayList);
        } else {
            binding.topGainersCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls the page to the top losers section. A ValueAnimator runs from the current scroll
     * offset to that section's top over 500 ms, and CourseActionHandler receives each animation
     * frame. For example, scrollY 300 and a section top of 1500 give values rising from 300 to
     * 1500.
     */
    @Override
    public final void onItemOpened() {
        // topLooserList must not be null, which onViewCreated arranges. An empty list gives a No
        // data found toast instead of a scroll.
        if (topLooserList.size() > 0) {
            // getTop is the section's offset within its parent, read at call time so it matches
            // the current layout.
            int j  = binding.topLoosersCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), j});
            valueAnimator.addUpdateListener(new CourseActionHandler(this,1));
            valueAnimator.setDuration(500L);
            valueAnimator.start();

        } else {
            showToast("No data found");
        }
    }

    /**
     * Shows at most the first ten news items. For example, 25 items keep indices 0 to 9 and 4
     * items keep all four. An empty list hides the news container and returns without touching
     * trendingNewsList.
     */
    @Override
    public final void onTrendingLoaded(List<TrendingNew> trendingNewsDataModel) {
        AppUtils.checkParameter(trendingNewsDataModel, "trendingNewsDataModel");
        if (CommonUtils.isNullOrEmpty(trendingNewsDataModel)) {
            binding.trendingNewsCvr.setVisibility(View.GONE);
            return;
        }

        trendingNewsList = new ArrayList<>();
        // Math.min keeps the subList end in range for lists shorter than ten. Copying into a new
        // ArrayList detaches the kept items from the caller's list, since subList is only a view
        // of it.
        trendingNewsList.addAll(trendingNewsDataModel.subList(0, Math.min(10, trendingNewsDataModel.size())));
        binding.trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(binding.trendingNewsRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.trendingNewsRecycler.setHasFixedSize(true);
        // This fragment is passed as the adapter's TrendingNewsListener.
        TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
        binding.trendingNewsRecycler.setAdapter(trendingNewsAdapter);
        ArrayList<TrendingNew> arrayList = trendingNewsList;
        
        // The adapter's items field is assigned directly, and notifyDataSetChanged then binds the
        // capped list.
        trendingNewsAdapter.items = Lists.copyOf(arrayList);
        trendingNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the commodities strip from a non-empty list and hides the commodities container
     * otherwise. This is the same pattern as the other horizontal sections, except that the
     * adapter exposes a commodities field.
     */
    @Override
    public final void onCommoditiesLoaded(List<CommoditiesModel> commoditiesData) {
        AppUtils.checkParameter(commoditiesData, "commoditiesData");
        
        if (!CommonUtils.isNullOrEmpty(commoditiesData)) {
            commoditiesDataList = new ArrayList<>();
            commoditiesDataList.addAll(commoditiesData);
            binding.commoditiesRecycler.setLayoutManager(new LinearLayoutManager(binding.commoditiesRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.commoditiesRecycler.setHasFixedSize(true);
            // CommodityAdapter is given only the activity and no listener.
            CommodityAdapter commodityAdapter = new CommodityAdapter(activity);
            binding.commoditiesRecycler.setAdapter(commodityAdapter);
            
            ArrayList<CommoditiesModel> arrayList = commoditiesDataList;
            
            commodityAdapter.commodities = Lists.copyOf(arrayList);
            commodityAdapter.notifyDataSetChanged();
        } else {
            binding.commoditiesCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Opens ShareDetailPageActivity for a loser, passing its ticker id under the TICKER_ID extra.
     * An empty ticker id does nothing.
     */
    @Override
    public final void onTopLooserClick(TopLooser topLooser) {
        if (topLooser.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topLooser.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Scrolls the page to the top gainers section with the same 500 ms animator pattern as
     * onItemOpened, using GainersScrollListener for each frame. With no gainers it shows a toast
     * instead.
     */
    @Override
    public void onItemRefresh() {
        if (topGainerList.size() > 0) {
            // The animation target is the gainers container's top, read when this method runs.
            int j = binding.topGainersCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), j});
            valueAnimator.addUpdateListener(new GainersScrollListener(this,1));
            valueAnimator.setDuration(500L);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }

    /**
     * Mirrors onTopLooserClick for gainers: it uses the same TICKER_ID extra, and an empty id does
     * nothing.
     */
    @Override
    public void onTopGainerClick(TopGainerX topGainers) {
        if (topGainers.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topGainers.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Logs the message through Logger2 and then shows it as a short toast. The activity field is
     * the toast's context, so it must already be set.
     */
    public final void showToast(String msg) {
        Logger2.log(msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the top losers strip and replaces topLooserList, which onItemOpened checks. Empty
     * data hides the losers container and keeps the previous list.
     */
    @Override
    public final void onTopLosersLoaded(List<TopLooser> topLoosersData) {
        AppUtils.checkParameter(topLoosersData, "topLoosersData");
        if (CommonUtils.isNullOrEmpty(topLoosersData)) {
            binding.topLoosersCvr.setVisibility(View.GONE);
            return;
        }

        topLooserList = new ArrayList<>();
        topLooserList.addAll(topLoosersData);
        binding.topLoosersRecycler.setLayoutManager(new LinearLayoutManager(binding.topLoosersRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.topLoosersRecycler.setHasFixedSize(true);
        // This fragment is passed as the adapter's TopLooserListener, and the flag is false as it
        // is for gainers.
        TopLooserAdapter topLooserAdapter = new TopLooserAdapter(activity, this, false);
        binding.topLoosersRecycler.setAdapter(topLooserAdapter);
        ArrayList<TopLooser> arrayList = topLooserList;
        // As with gainers, the field goes to setItems directly and no notify call follows here.
        topLooserAdapter.setItems(arrayList);
    }

    /**
     * Builds the currencies list from a non-empty list and hides the currencies container
     * otherwise.
     */
    @Override
    public final void onCurrenciesLoaded(List<CurrencyModel> currencyDataModel) {
        AppUtils.checkParameter(currencyDataModel, "currencyDataModel");
        if (!CommonUtils.isNullOrEmpty(currencyDataModel)) {
            currenciesDataList = new ArrayList<>();
            currenciesDataList.addAll(currencyDataModel);

            // The default LinearLayoutManager is vertical, unlike the horizontal strips elsewhere.
            // Its context is the inherited context field rather than the recycler's context.
            binding.currenciesRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.currenciesRecycler.setHasFixedSize(true);
            CurrencyAdapter currencyAdapter = new CurrencyAdapter(activity);
            binding.currenciesRecycler.setAdapter(currencyAdapter);

            ArrayList<CurrencyModel> arrayList = currenciesDataList;
            
            // The adapter's items field gets the Lists.copyOf result before notifyDataSetChanged
            // binds it.
            currencyAdapter.items = Lists.copyOf(arrayList);
            currencyAdapter.notifyDataSetChanged();
        } else {
            binding.currenciesCvr.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAllShareLoaded(List<AllShareModel> allShareDataModel) {
        AppUtils.checkParameter(allShareDataModel, "allShareDataModel");
    }

    /**
     * Builds share text from a news item and passes it to CommonUtils.shareText with the activity.
     * The text has three parts: an emoji-prefixed title line, a line with the item's link, and a
     * fixed promotional sentence containing a store link. For a title T and link L, the first two
     * lines read "Market news: T" after the emoji and "Details here:L".
     */
    @Override
    public final void onReadNowClick(TrendingNew trendingNews) {
        FragmentActivity activity = this.activity;
        StringBuilder mainn = new StringBuilder();
        mainn.append("\uD83C\uDF0D Market news: " + trendingNews.getTitle());
        mainn.append("\nDetails here:" + trendingNews.getLink());
        mainn.append(" \nCheckout more Market news Download the JEE One app now: https://play.google.com/store/apps/details?id=com.jee.one");
        String message = mainn.toString();
        CommonUtils.shareText(activity, message);
    }

    /**
     * Inflates the market layout and binds it by hand. Each required child is looked up in turn,
     * and each success nests one level deeper. MarketFinanceBinding is built and the root returned
     * only when every lookup succeeds. At the end, the local id holds the id of whichever lookup
     * failed, so the thrown message names that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        
        AppUtils.checkParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the fragment framework attaches the
        // returned view itself. The root is later cast to LinearLayout, so the layout's root must
        // be one.
        View rootView = inflater.inflate(R.layout.fragment_market__finance, (ViewGroup) null, false);
        
        // id starts at the first required view. In the outer levels it is advanced before each
        // lookup, so when a lookup returns null and the nesting falls through, id already names
        // the missing view.
        int id = R.id.card_slider_layout;
        // A null result from ViewFinder.find ends the chain, and control drops to the throw at the
        // bottom.
        View findChildViewById = ViewFinder.find(rootView, R.id.card_slider_layout);
        
        if (findChildViewById != null) {
            // The card slider include is wrapped in a CardSliderBinding, which is passed to
            // MarketFinanceBinding.
            CardSliderBinding card_sliderBinding = CardSliderBinding.bind(findChildViewById);
            id = R.id.commodities_cvr;
            LinearLayout commoditiesCvr = (LinearLayout) ViewFinder.find(rootView, R.id.commodities_cvr);
            
            if (commoditiesCvr != null) {
                id = R.id.commodities_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.find(rootView, R.id.commodities_recycler);
                
                if (recyclerView2 != null) {
                    id = R.id.commodities_title;
                    TextView textView3 = (TextView) ViewFinder.find(rootView, R.id.commodities_title);
                    
                    if (textView3 != null) {
                        id = R.id.commonIndexRecycler;
                        RecyclerView commonIndexRecycler = (RecyclerView) ViewFinder.find(rootView, R.id.commonIndexRecycler);
                        
                        if (commonIndexRecycler != null) {
                            id = R.id.common_indexes;
                            LinearLayout common_indexesLayout = (LinearLayout) ViewFinder.find(rootView, R.id.common_indexes);
                            
                            if (common_indexesLayout != null) {
                                id = R.id.currencies_cvr;
                                LinearLayout currenciesCvr = (LinearLayout) ViewFinder.find(rootView, R.id.currencies_cvr);
                                
                                if (currenciesCvr != null) {
                                    id = R.id.currencies_recycler;
                                    RecyclerView recyclerView4 = (RecyclerView) ViewFinder.find(rootView, R.id.currencies_recycler);
                                    
                                    if (recyclerView4 != null) {
                                        id = R.id.currencies_title;
                                        TextView textView4 = (TextView) ViewFinder.find(rootView, R.id.currencies_title);
                                        
                                        if (textView4 != null) {
                                            id = R.id.cvrFrame;
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.find(rootView, R.id.cvrFrame);
                                            
                                            if (frameLayout != null) {
                                                id = R.id.featured_stocks;
                                                LinearLayout featuredCvr = (LinearLayout) ViewFinder.find(rootView, R.id.featured_stocks);
                                                
                                                if (featuredCvr != null) {
                                                    id = R.id.featured_stocks_recycler;
                                                    RecyclerView recyclerView5 = (RecyclerView) ViewFinder.find(rootView, R.id.featured_stocks_recycler);
                                                    
                                                    if (recyclerView5 != null) {
                                                        id = R.id.featured_stocks_title;
                                                        TextView featuredTitle = (TextView) ViewFinder.find(rootView, R.id.featured_stocks_title);
                                                        
                                                        if (featuredTitle != null) {
                                                            id = R.id.folder_featured_layout;
                                                            LinearLayout folderFeaturedLayout = (LinearLayout) ViewFinder.find(rootView, R.id.folder_featured_layout);
                                                            
                                                            if (folderFeaturedLayout != null) {
                                                                id = R.id.folder_featured_recycler;
                                                                RecyclerView folderFeaturedRecycler = (RecyclerView) ViewFinder.find(rootView, R.id.folder_featured_recycler);
                                                                
                                                                if (folderFeaturedRecycler != null) {
                                                                    id = R.id.folder_featured_title;
                                                                    TextView folderFeaturedTitle = (TextView) ViewFinder.find(rootView, R.id.folder_featured_title);
                                                                    
                                                                    if (folderFeaturedTitle != null) {
                                                                        id = R.id.image;
                                                                        ImageView imageView = (ImageView) ViewFinder.find(rootView, R.id.image);
                                                                        
                                                                        if (imageView != null) {
                                                                            id = R.id.info_layout;
                                                                            View infoLayout = ViewFinder.find(rootView, R.id.info_layout);
                                                                            
                                                                            if (infoLayout != null) {
                                                                                // The info include is wrapped by PriceInfo.bind
                                                                                // before the chain continues. onViewCreated reads
                                                                                // binding.priceInfo to show or hide the welcome
                                                                                // card.
                                                                                PriceInfo priceInfo = PriceInfo.bind(infoLayout);
                                                                                id = R.id.language_holder;
                                                                                RelativeLayout languageHolder = (RelativeLayout) ViewFinder.find(rootView, R.id.language_holder);
                                                                                
                                                                                if (languageHolder != null) {
                                                                                    id = R.id.main_tile_layout;
                                                                                    CardView mainTileLayout = (CardView) ViewFinder.find(rootView, R.id.main_tile_layout);
                                                                                    
                                                                                    if (mainTileLayout != null) {
                                                                                        id = R.id.nestedScroll;
                                                                                        NestedScrollView nestedScroll = (NestedScrollView) ViewFinder.find(rootView, R.id.nestedScroll);
                                                                                        
                                                                                        if (nestedScroll != null) {
                                                                                            id = R.id.normal_featured_layout;
                                                                                            LinearLayout normal_featured_layoutLayout = (LinearLayout) ViewFinder.find(rootView, R.id.normal_featured_layout);
                                                                                            
                                                                                            if (normal_featured_layoutLayout != null) {
                                                                                                id = R.id.normal_featured_recycler;
                                                                                                RecyclerView normal_featured_recycler = (RecyclerView) ViewFinder.find(rootView, R.id.normal_featured_recycler);
                                                                                                
                                                                                                if (normal_featured_recycler != null) {
                                                                                                    id = R.id.normal_featured_title;
                                                                                                    TextView normal_featured_title = (TextView) ViewFinder.find(rootView, R.id.normal_featured_title);
                                                                                                    
                                                                                                    if (normal_featured_title != null) {
                                                                                                        id = R.id.powered_by;
                                                                                                        // The powered-by view is fetched as a plain View and
                                                                                                        // cast below when it is wrapped.
                                                                                                        View poweredByView = ViewFinder.find(rootView, R.id.powered_by);
                                                                                                        
                                                                                                        if (poweredByView != null) {
                                                                                                            // It is cast to LinearLayout and wrapped in
                                                                                                            // OfferInfo with the argument 2. Any other root type
                                                                                                            // for that include would throw ClassCastException
                                                                                                            // here.
                                                                                                            OfferInfo poweredBy = new OfferInfo((LinearLayout) poweredByView, 2);
                                                                                                            
                                                                                                            // From here on, id is not set before each lookup.
                                                                                                            // Instead, the matching else branch below assigns
                                                                                                            // it, so the thrown message still names the missing
                                                                                                            // view.
                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(rootView, R.id.relativeLayout2);
                                                                                                            
                                                                                                            if (relativeLayout != null) {
                                                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(rootView, R.id.search);
                                                                                                                
                                                                                                                if (frameLayout2 != null) {
                                                                                                                    LinearLayout searchClick = (LinearLayout) ViewFinder.find(rootView, R.id.searchClick);
                                                                                                                    
                                                                                                                    if (searchClick != null) {
                                                                                                                        ImageView searchIcon = (ImageView) ViewFinder.find(rootView, R.id.search_icon);
                                                                                                                        if (searchIcon != null) {
                                                                                                                            TextView searchText = (TextView) ViewFinder.find(rootView, R.id.search_text);
                                                                                                                            
                                                                                                                            if (searchText != null) {
                                                                                                                                SliderView slider = (SliderView) ViewFinder.find(rootView, R.id.slider);
                                                                                                                                
                                                                                                                                if (slider != null) {
                                                                                                                                    LinearLayout sliderLayout = (LinearLayout) ViewFinder.find(rootView, R.id.slider_layout);
                                                                                                                                    
                                                                                                                                    if (sliderLayout != null) {
                                                                                                                                        View findChildViewById9 = ViewFinder.find(rootView, R.id.socials);
                                                                                                                                        
                                                                                                                                        if (findChildViewById9 != null) {
                                                                                                                                            CardBinding.bind(findChildViewById9);
                                                                                                                                            View testimonialsBlock = ViewFinder.find(rootView, R.id.testimonials_layout);
                                                                                                                                            
                                                                                                                                            if (testimonialsBlock != null) {
                                                                                                                                                // The testimonials include is bound through
                                                                                                                                                // CardSliderBinding.bindTestimonials as part of the
                                                                                                                                                // chain.
                                                                                                                                                CardSliderBinding.bindTestimonials(testimonialsBlock);
                                                                                                                                                View findChildViewById13 = ViewFinder.find(rootView, R.id.testimonials_main_layout);
                                                                                                                                                
                                                                                                                                                if (findChildViewById13 != null) {
                                                                                                                                                    // The testimonials main include is wrapped as a
                                                                                                                                                    // PaymentOption. onViewCreated toggles
                                                                                                                                                    // binding.paymentOption's view using the
                                                                                                                                                    // testimonials flag.
                                                                                                                                                    PaymentOption paymentOption = PaymentOption.bind(findChildViewById13);
                                                                                                                                                    RecyclerView tickerRecyclerView = (RecyclerView) ViewFinder.find(rootView, R.id.tickerRecyclerView);
                                                                                                                                                    
                                                                                                                                                    if (tickerRecyclerView != null) {
                                                                                                                                                        RecyclerView tilesRecycler = (RecyclerView) ViewFinder.find(rootView, R.id.tiles_recycler);
                                                                                                                                                        
                                                                                                                                                        if (tilesRecycler != null) {
                                                                                                                                                            TextView textView7 = (TextView) ViewFinder.find(rootView, R.id.title);
                                                                                                                                                            
                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                LinearLayout recyclerLayout = (LinearLayout) ViewFinder.find(rootView, R.id.top_gainers_cvr);
                                                                                                                                                                
                                                                                                                                                                if (recyclerLayout != null) {
                                                                                                                                                                    RecyclerView topGainersRecycler = (RecyclerView) ViewFinder.find(rootView, R.id.top_gainers_recycler);
                                                                                                                                                                    
                                                                                                                                                                    if (topGainersRecycler != null) {
                                                                                                                                                                        TextView textView9 = (TextView) ViewFinder.find(rootView, R.id.top_gainers_title);
                                                                                                                                                                        
                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                            LinearLayout recyclerLayout2 = (LinearLayout) ViewFinder.find(rootView, R.id.top_loosers_cvr);
                                                                                                                                                                            
                                                                                                                                                                            if (recyclerLayout2 != null) {
                                                                                                                                                                                RecyclerView recyclerView11 = (RecyclerView) ViewFinder.find(rootView, R.id.top_loosers_recycler);
                                                                                                                                                                                
                                                                                                                                                                                if (recyclerView11 != null) {
                                                                                                                                                                                    TextView textView10 = (TextView) ViewFinder.find(rootView, R.id.top_loosers_title);
                                                                                                                                                                                    
                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                        LinearLayout recyclerLayout3 = (LinearLayout) ViewFinder.find(rootView, R.id.trending_news_cvr);
                                                                                                                                                                                        
                                                                                                                                                                                        if (recyclerLayout3 != null) {
                                                                                                                                                                                            RecyclerView trendingNewsRecycler = (RecyclerView) ViewFinder.find(rootView, R.id.trending_news_recycler);
                                                                                                                                                                                            
                                                                                                                                                                                            if (trendingNewsRecycler != null) {
                                                                                                                                                                                                TextView textView12 = (TextView) ViewFinder.find(rootView, R.id.trending_news_title);
                                                                                                                                                                                                
                                                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                                                    TextView textView13 = (TextView) ViewFinder.find(rootView, R.id.txts);
                                                                                                                                                                                                    
                                                                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                                                                        TextView textView14 = (TextView) ViewFinder.find(rootView, R.id.txts_looser);
                                                                                                                                                                                                        
                                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                                            View viewFind10 = ViewFinder.find(rootView, R.id.unpurchased_course_layout);
                                                                                                                                                                                                            
                                                                                                                                                                                                            if (viewFind10 != null) {
                                                                                                                                                                                                                // ClickHandler.bind is applied to the unpurchased
                                                                                                                                                                                                                // course include before the remaining lookups.
                                                                                                                                                                                                                ClickHandler.bind(viewFind10);
                                                                                                                                                                                                                TextView view_all_trending_news = (TextView) ViewFinder.find(rootView, R.id.viewAllTrendingNews);
                                                                                                                                                                                                                
                                                                                                                                                                                                                if (view_all_trending_news != null) {
                                                                                                                                                                                                                    TextView welcome_title = (TextView) ViewFinder.find(rootView, R.id.welcome_title);
                                                                                                                                                                                                                    
                                                                                                                                                                                                                    if (welcome_title != null) {
                                                                                                                                                                                                                        // The root is cast to LinearLayout both for the
                                                                                                                                                                                                                        // binding and for the return value.
                                                                                                                                                                                                                        LinearLayout findRoot = (LinearLayout) rootView;
                                                                                                                                                                                                                        
                                                                                                                                                                                                                        // Only part of the found views goes into the
                                                                                                                                                                                                                        // binding. The others must still exist, because any
                                                                                                                                                                                                                        // missing one throws at inflation instead of failing
                                                                                                                                                                                                                        // later inside a callback.
                                                                                                                                                                                                                        this.binding = new MarketFinanceBinding(
                                                                                                                                                                                                                            (LinearLayout) rootView,
                                                                                                                                                                                                                            card_sliderBinding,
                                                                                                                                                                                                                            commoditiesCvr,
                                                                                                                                                                                                                            recyclerView2,
                                                                                                                                                                                                                            commonIndexRecycler,
                                                                                                                                                                                                                            currenciesCvr,
                                                                                                                                                                                                                            recyclerView4,
                                                                                                                                                                                                                            featuredCvr,
                                                                                                                                                                                                                            recyclerView5,
                                                                                                                                                                                                                            priceInfo,
                                                                                                                                                                                                                            languageHolder,
                                                                                                                                                                                                                            mainTileLayout,
                                                                                                                                                                                                                            nestedScroll,
                                                                                                                                                                                                                            poweredBy,
                                                                                                                                                                                                                            searchClick,
                                                                                                                                                                                                                            slider,
                                                                                                                                                                                                                            sliderLayout,
                                                                                                                                                                                                                            paymentOption,
                                                                                                                                                                                                                            tickerRecyclerView,
                                                                                                                                                                                                                            recyclerLayout,
                                                                                                                                                                                                                            topGainersRecycler,
                                                                                                                                                                                                                            recyclerLayout2,
                                                                                                                                                                                                                            recyclerView11,
                                                                                                                                                                                                                            recyclerLayout3,
                                                                                                                                                                                                                            trendingNewsRecycler,
                                                                                                                                                                                                                            view_all_trending_news
                                                                                                                                                                                                                        );
                                                                                                                                                                                                                        AppUtils.checkExpression(findRoot, "getRoot(...)");
                                                                                                                                                                                                                        return findRoot;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    // Reached only when welcome_title is missing, since
                                                                                                                                                                                                                    // the branch above returns. This assignment records
                                                                                                                                                                                                                    // it as the failed id.
                                                                                                                                                                                                                    id = R.id.welcome_title;
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    id = R.id.viewAllTrendingNews;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                id = R.id.unpurchased_course_layout;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.txts_looser;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.txts;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.trending_news_title;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = R.id.trending_news_recycler;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.trending_news_cvr;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.top_loosers_title;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.top_loosers_recycler;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = R.id.top_loosers_cvr;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.top_gainers_title;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.top_gainers_recycler;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.top_gainers_cvr;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.title;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.tiles_recycler;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.tickerRecyclerView;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.testimonials_main_layout;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.testimonials_layout;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.socials;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.slider_layout;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.slider;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.search_text;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.search_icon;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.searchClick;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.search;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.relativeLayout2;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.powered_by;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.normal_featured_title;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.normal_featured_recycler;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.normal_featured_layout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Turns the failed id into its full resource name, in package:type/entry form. The
        // NullPointerException carries that name, so a layout missing a required view fails as
        // soon as the view is created.
        String rn = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(rn));
    }


    /**
     * Each resume removes the NEW_COURSE_FILTER and SELECTED_STUDYPASS entries from the inherited
     * sharedPreferences. Each key uses its own editor, and each apply writes asynchronously.
     */
    @Override
    public void onResume() {
        super.onResume();
        sharedPreferences.edit().remove("NEW_COURSE_FILTER").apply();
        sharedPreferences.edit().remove("SELECTED_STUDYPASS").apply();
    }

    /**
     * Runs after onCreateView has set binding, and the order of its steps matters. The activity is
     * stored first because onEmpty, the adapters and the replays use it. The four lists and the
     * ticker adapter are created before cached data is replayed through the same callbacks a fresh
     * load uses.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // requireActivity throws if the fragment is not attached. Every later read of the activity
        // field relies on this assignment.
        this.activity = requireActivity();
        // The provider is keyed to this fragment, so the same SensexDataViewModel and its cached
        // values return when the view is recreated while the fragment lives on.
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);

        // When the header is hidden, the whole slider layout is hidden and no slider fetch is
        // started. Otherwise courseRepository.fetchSliderData is called with this fragment and
        // false.
        if (AppUtils.isHeaderHidden()) {
            binding.sliderLayout.setVisibility(View.GONE);
        } else {
            courseRepository.fetchSliderData(this, false);
        }
        // The language holder is hidden on every view creation.
        binding.languageHolder.setVisibility(View.GONE);

        // onEmpty runs immediately on whatever slider data courseRepository already holds, even
        // when the header is hidden and no fetch was started.
        onEmpty();

        // Three fixed shortcut tiles, each with an id string, a two-line label and an icon. The
        // first tile, for example, shows "Top" above "Gainers".
        indexesList = new ArrayList<>();
        indexesList.add(new IndexesModel("2", "Top \nGainers", R.drawable.top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", R.drawable.top_losers));
        indexesList.add(new IndexesModel("4", "News", R.drawable.trending_news));

        binding.commonIndexRecycler.setLayoutManager(new LinearLayoutManager(binding.commonIndexRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.commonIndexRecycler.setHasFixedSize(true);

        // This fragment is passed as the adapter's IndexActionListener.
        IndexAdapter indexAdapter = new IndexAdapter(activity, this);
        binding.commonIndexRecycler.setAdapter(indexAdapter);

        ArrayList<IndexesModel> arrayList = indexesList;
        

        // The adapter reads its indexes field, so the list is assigned there before
        // notifyDataSetChanged binds the three tiles.
        indexAdapter.indexes = Lists.copyOf(arrayList);
        indexAdapter.notifyDataSetChanged();

        // Created before the cached replays below. onSensexLoaded calls addAll on tickerDataList,
        // and the scroll handlers call size on the other three lists.
        tickerDataList = new ArrayList<>();
        // These three lists start empty, so the scroll handlers show a toast rather than throwing
        // until a non-empty load replaces them.
        topGainerList = new ArrayList<>();
        topLooserList = new ArrayList<>();
        trendingNewsList = new ArrayList<>();
        // The adapter is built only when null, so it survives view recreation. onSensexLoaded
        // clears and refills its items.
        if (tickerAdapter == null) {
            tickerAdapter = new SensexTickerAdapter(activity);
        }

        // The cached ticker is replayed through onSensexLoaded, so a recreated view shows the last
        // snapshot without a new fetch. Because of this empty check, the hiding branch in
        // onSensexLoaded is never reached from a replay.
        if (!CommonUtils.isNullOrEmpty(sensexDataViewModel.getCachedSenNifty())) {
            onSensexLoaded(sensexDataViewModel.getCachedSenNifty());
        }
        // Gainers, losers and news follow the same rule: only non-empty cached lists are passed
        // on, and each call builds a new adapter for its section. Each getter is called twice,
        // once for the check and once for the argument.
        if (!CommonUtils.isNullOrEmpty(sensexDataViewModel.getTopGainers())) {
            onTopGainersLoaded(sensexDataViewModel.getTopGainers());
        }
        if (!CommonUtils.isNullOrEmpty(sensexDataViewModel.getTopLoosers())) {
            onTopLosersLoaded(sensexDataViewModel.getTopLoosers());
        }
        if (!CommonUtils.isNullOrEmpty(sensexDataViewModel.getTrendingNews())) {
            onTrendingLoaded(sensexDataViewModel.getTrendingNews());
        }


        // Schedules a HomeDelayedStep, built with this fragment and the argument 26, to run once
        // on the main thread after 500 ms.
        final Handler handler38 = new Handler(Looper.getMainLooper());
        handler38.postDelayed(new app.task.HomeDelayedStep(this, 26), 500);

        // A non-blank welcome text shows the info card with that text, and a blank one hides the
        // card. AppUtils.getWelcomeText is read once for the check and again for the text.
        if (!CommonUtils.isBlank(AppUtils.getWelcomeText())) {
            ((CardView) binding.priceInfo.infoCard).setVisibility(View.VISIBLE);
            ((TextView) binding.priceInfo.infoText).setText(AppUtils.getWelcomeText());
        } else {
            ((CardView) binding.priceInfo.infoCard).setVisibility(View.GONE);
        }


        ((LinearLayout) binding.poweredBy.container).setVisibility(AppUtils.isMarketEnabled() ? View.VISIBLE : View.GONE);

        // The tile card, the powered-by container above and the testimonials view are each shown
        // or hidden by their own AppUtils flag, re-read on every view creation.
        binding.mainTileLayout.setVisibility(AppUtils.isTileEnabled() ? View.VISIBLE : View.GONE);

        binding.paymentOption.getView().setVisibility(AppUtils.isTestimonialsEnabled() ? View.VISIBLE : View.GONE);

        // Each click listener is built with this fragment and a numeric argument: 3 for the tile
        // card, 28 for the view-all news link and 7 for the search bar.
        binding.mainTileLayout.setOnClickListener(new ButtonClickListener(this, 3));
        binding.viewAllTrendingNews.setOnClickListener(new ClickDispatcher5(this, 28));
        binding.searchClick.setOnClickListener(new ClickDispatcher(this, 7));
    }


    /**
     * Scrolls the page to the trending news section with the same 500 ms animator pattern, using
     * TrendingScrollListener for each frame, and shows a toast when there is no news. The
     * animation can also run upward: scrollY 800 and a section top of 400 animate from 800 down to
     * 400.
     */
    @Override
    public final void onItemDismissed() {
        if (trendingNewsList.size() > 0) {
            int i  = binding.trendingNewsCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{binding.nestedScroll.getScrollY(), i});
            valueAnimator.addUpdateListener(new TrendingScrollListener(this,1));
            valueAnimator.setDuration(500L);
            valueAnimator.start();

        } else {
            showToast("No data found");
        }
    }

    /**
     * Delegates to the host activity's loadMore. The cast means this fragment must be hosted by
     * MainActivity, and any other host throws ClassCastException.
     */
    @Override
    public void onLoadMore() {
        FragmentActivity activity = this.activity;
        ((MainActivity) activity).loadMore();
    }

    @Override
    public void showCategories(List<CourseCategoryItem> courseCategoryItems) {
    }

    /**
     * Returns the shared ticker adapter, which is null until onViewCreated has run.
     */
    public final SensexTickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }
}
