/*
 * Builds and drives a finance-themed home screen: the view lookup resolves a fixed set of required
 * child views into a DashboardBinding or fails naming the first missing one, and view setup then
 * shows, hides or fills each section according to AppUtils flags and values kept in shared
 * preferences. Data is requested from view models and the inherited courseRepository, and arrives
 * back through the many listener and view callbacks, which either fill a RecyclerView with a fresh
 * copy of the data or hide that section. Loaded lists stay in fields so the scroll-to-section
 * methods can tell whether a section has content. Tile and section taps funnel into
 * navigateToTarget, which maps a string key or an integer mode to the screen to open. The binding
 * must exist before any other method runs, and the ticker's auto-scroll callback started when
 * market data loads is cancelled in onDestroy.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.jee.one.R;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CommodityAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CurrencyAdapter;
import app.adapter.FeaturedCourseAdapter;
import app.adapter.FeaturedStocksAdapter;
import app.adapter.HomeTilesAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.IndexAdapter;
import app.adapter.MarketingNotificationAdapter;
import app.adapter.SensexTickerAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialAdapter2;
import app.adapter.TileThemeAdapter;
import app.adapter.TopGainerAdapter;
import app.adapter.TopLooserAdapter;
import app.adapter.TrendingNewsAdapter;

import com.smarteist.autoimageslider.SliderAnimations;

import app.binding.CardBinding;
import app.binding.CardSliderBinding;
import app.binding.DashboardBinding;

import app.view.callback.CounsellingView;
import app.view.callback.CourseCategoryView;
import app.view.callback.CourseFilterView;
import app.view.callback.CourseSearchView;
import app.view.callback.CourseSelectionView;
import app.view.callback.CustomOrderView;
import app.view.callback.DiscountCouponView;
import app.view.callback.EmptyStateView;
import app.view.callback.FeedView;
import app.view.callback.MarketView;
import app.view.callback.TestimonialView;

import common.ClickHandler;

import collections.CollectionsUtils;

import app.util.AppUtils;

import app.home.BannerAutoScroller;
import app.home.BaseFragment;
import home.HomeActionListener;
import app.home.FinanceHomeClickListener;
import app.home.FinanceHomeClickListener2;
import home.TopGainersScrollListener;
import home.TopLosersScrollListener;
import home.TrendingNewsScrollListener;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import lang.UnitValue;

import app.logging.Logger2;

import views.ViewFinder;

import app.data.MarketingNotificationStore;

import offers.OfferInfo;

import payment.PaymentOption;

import pricing.PriceInfo;

import typing.ListCasts;

import app.common.CommonUtils;
import app.util.DateUtils;
import app.util.GridSpacingDecoration;

/**
 * Acts as the receiver for every callback interface listed here, so adapters and data sources are
 * all handed this same instance; several of those callbacks, such as onRetry, onDemoClicked and
 * onBookingConfirmed, have empty bodies and so have no effect when called.
 */
public final class FinanceMainHomeFragment extends BaseFragment implements CourseCategoryView, EmptyStateView,
        CourseAdapter.CourseActionListener, CourseAdapter3.CourseListener, CourseFilterView, DiscountCouponView,
        CustomOrderView, CounsellingView, FeedView, TileThemeAdapter.TileSelectionListener,
        HomeTilesAdapter.HomeTileListener, CourseSearchView, CourseSelectionView, TestimonialView,
        MarketingNotificationAdapter.NotificationListener, MarketView, TrendingNewsAdapter.TrendingNewsListener,
        TopGainerAdapter.TopGainerListener, TopLooserAdapter.TopLooserListener, IndexAdapter.IndexActionListener {
    /**
     * Public constant with the value 0; nothing in this class reads it.
     */
    public static final int defaultIndex = 0;
    /**
     * Auto-scroll task for the market ticker, created as a BannerAutoScroller and posted on
     * scrollHandler each time onSensexLoaded receives data; onDestroy removes it from that
     * handler.
     */
    public Runnable runnable;
    /**
     * Handler that runs the ticker's auto-scroll task; it is replaced on every non-empty
     * onSensexLoaded call, so onDestroy can only cancel callbacks on the handler stored last.
     */
    public Handler scrollHandler;
    /**
     * Set once per view by onCreateView; every other method reads views through it, so none of
     * them may run before onCreateView has returned.
     */
    public DashboardBinding binding;
    /**
     * The tiles actually shown by the default layout: the first five entries after
     * populateHomeTiles overrides positions 0 to 4 and trims the rest.
     */
    public ArrayList<GridModel> tileItems;
    /**
     * Full default tile catalogue built by populateHomeTiles; it keeps every entry, while
     * tileItems is cut down to five.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * The three shortcut entries for the index row, rebuilt in onViewCreated and handed to
     * IndexAdapter.
     */
    public ArrayList<IndexesModel> indexesList;
    /**
     * Copy of the featured stocks from the last non-empty onFeatureStocksLoaded call; stays null
     * until one arrives.
     */
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    /**
     * Created empty in onViewCreated; onSensexLoaded clears and refills it, so it must not be null
     * by the time market data arrives.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * Set only by a non-empty onTopGainersLoaded; onItemRefresh treats null or empty as no data
     * and shows a toast instead of scrolling.
     */
    public ArrayList<TopGainerX> topGainerList;
    /**
     * Set only by a non-empty onTopLosersLoaded; onItemOpened uses it the same way as the gainers
     * list.
     */
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most ten headlines, taken from the front of the list passed to onTrendingLoaded;
     * onItemDismissed checks it before scrolling.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Copy of the commodities from the last non-empty onCommoditiesLoaded call.
     */
    public ArrayList<CommoditiesModel> commoditiesDataList;
    /**
     * Copy of the currencies from the last non-empty onCurrenciesLoaded call.
     */
    public ArrayList<CurrencyModel> currenciesDataList;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment; the course click
     * callbacks store the chosen course in it before opening a course screen.
     */
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Fragment-scoped view model asked for market data in onViewCreated, with this fragment passed
     * as the receiver.
     */
    public SensexDataViewModel sensexDataViewModel;
    /**
     * Fragment-scoped; assigned in onViewCreated and not otherwise read in this class.
     */
    public SettingViewModel settingViewModel;
    /**
     * Fragment-scoped; onViewCreated asks it for categories and onCourseSelected stores the chosen
     * course in it.
     */
    public CourseViewModel courseViewModel;
    /**
     * Course list adapter attached when folder explore is off; onCoursesFiltered replaces its list
     * directly and calls notifyDataSetChanged.
     */
    public CourseAdapter3 folderCourseAdapter;
    /**
     * Adapter for search results, replaced with a new instance on each non-empty onSearchResults
     * call.
     */
    public FeaturedCourseAdapter courseAdapter;
    /**
     * Course list adapter attached when folder explore is on; onCoursesFiltered updates it through
     * setCourses.
     */
    public CourseAdapter folderNewCourseAdapter;
    /**
     * Social links read from the repository in onViewCreated; an empty or null list switches the
     * card to its hidden fallback state.
     */
    public List<SocialLinksModel> socialLinks;
    /**
     * Host activity cached in onViewCreated; most callbacks pass it to adapters, toasts and
     * intents, so they rely on onViewCreated having run.
     */
    public FragmentActivity activity;
    /**
     * Kept across view recreations because onViewCreated only creates it when null; onSensexLoaded
     * reuses this one instance and swaps its items.
     */
    public SensexTickerAdapter tickerAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and without attaching, so the returned root is the layout's
        // own top view and the caller attaches it.
        View view = inflater.inflate(R.layout.fragment_finance_main_home_layout, null, false);
        // Holds the id of the view currently being looked up; each nested step updates it before
        // the lookup, so when a lookup fails it names exactly that view in the exception thrown at
        // the end.
        int i = R.id.card_slider_layout;
        // Each lookup below must return non-null to go one level deeper; only when every required
        // view is found does the method reach the binding constructor and return.
        View cardSliderLayoutId = ViewFinder.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderLayoutId != null) {
            // The card slider include is wrapped in its own binding so its inner views can be
            // reached through the dashboard binding.
            CardSliderBinding cardSliderLayoutId1 = CardSliderBinding.bind(cardSliderLayoutId);
            i = R.id.commodities_cvr;
            LinearLayout commodities = (LinearLayout) ViewFinder.findChildViewById(view, R.id.commodities_cvr);
            if (commodities != null) {
                i = R.id.commodities_recycler;
                RecyclerView commoditiesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.commodities_recycler);
                if (commoditiesRecycler != null) {
                    i = R.id.commodities_title;
                    TextView commoditiesTitle = (TextView) ViewFinder.findChildViewById(view, R.id.commodities_title);
                    if (commoditiesTitle != null) {
                        i = R.id.commonIndexRecycler;
                        RecyclerView indexes = (RecyclerView) ViewFinder.findChildViewById(view, R.id.commonIndexRecycler);
                        if (indexes != null) {
                            i = R.id.common_indexes;
                            LinearLayout commonIndexesLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.common_indexes);
                            if (commonIndexesLayout != null) {
                                i = R.id.currencies_cvr;
                                LinearLayout currencies = (LinearLayout) ViewFinder.findChildViewById(view, R.id.currencies_cvr);
                                if (currencies != null) {
                                    i = R.id.currencies_recycler;
                                    RecyclerView currenciesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.currencies_recycler);
                                    if (currenciesRecycler != null) {
                                        i = R.id.currencies_title;
                                        TextView currenciesTitle = (TextView) ViewFinder.findChildViewById(view, R.id.currencies_title);
                                        if (currenciesTitle != null) {
                                            i = R.id.cvrSensexOrNifty;
                                            LinearLayout cvrSensexOrNifty = (LinearLayout) ViewFinder.findChildViewById(view, R.id.cvrSensexOrNifty);
                                            if (cvrSensexOrNifty != null) {
                                                i = R.id.featured_stocks;
                                                LinearLayout bannerLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.featured_stocks);
                                                if (bannerLayout != null) {
                                                    i = R.id.featured_stocks_recycler;
                                                    RecyclerView topicList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.featured_stocks_recycler);
                                                    if (topicList != null) {
                                                        i = R.id.featured_stocks_title;
                                                        TextView bannerHeader = (TextView) ViewFinder.findChildViewById(view, R.id.featured_stocks_title);
                                                        if (bannerHeader != null) {
                                                            i = R.id.folder_featured_layout;
                                                            LinearLayout folderFeaturedLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.folder_featured_layout);
                                                            if (folderFeaturedLayout != null) {
                                                                i = R.id.folder_featured_recycler;
                                                                RecyclerView folderFeaturedRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.folder_featured_recycler);
                                                                if (folderFeaturedRecycler != null) {
                                                                    i = R.id.folder_featured_title;
                                                                    TextView folderFeaturedTitle = (TextView) ViewFinder.findChildViewById(view, R.id.folder_featured_title);
                                                                    if (folderFeaturedTitle != null) {
                                                                        i = R.id.image;
                                                                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                                                                        if (image != null) {
                                                                            i = R.id.info_layout;
                                                                            View infoLayout = ViewFinder.findChildViewById(view, R.id.info_layout);
                                                                            if (infoLayout != null) {
                                                                                // The info include is wrapped in a PriceInfo
                                                                                // binding; onViewCreated later reads its card and
                                                                                // text through binding.priceInfo.
                                                                                PriceInfo infoLayout1 = PriceInfo.bind(infoLayout);
                                                                                i = R.id.language_holder;
                                                                                RelativeLayout languageLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.language_holder);
                                                                                if (languageLayout != null) {
                                                                                    i = R.id.main_tile_layout;
                                                                                    CardView tileLayout = (CardView) ViewFinder.findChildViewById(view, R.id.main_tile_layout);
                                                                                    if (tileLayout != null) {
                                                                                        i = R.id.nestedScroll;
                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.nestedScroll);
                                                                                        if (scrollView != null) {
                                                                                            i = R.id.normal_featured_layout;
                                                                                            LinearLayout lastLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.normal_featured_layout);
                                                                                            if (lastLayout != null) {
                                                                                                i = R.id.normal_featured_recycler;
                                                                                                RecyclerView lastList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.normal_featured_recycler);
                                                                                                if (lastList != null) {
                                                                                                    i = R.id.normal_featured_title;
                                                                                                    TextView lastTitle = (TextView) ViewFinder.findChildViewById(view, R.id.normal_featured_title);
                                                                                                    if (lastTitle != null) {
                                                                                                        i = R.id.powered_by;
                                                                                                        View poweredLayout = ViewFinder.findChildViewById(view, R.id.powered_by);
                                                                                                        if (poweredLayout != null) {
                                                                                                            // The powered-by view is cast to LinearLayout here,
                                                                                                            // so the layout must declare it as one or the cast
                                                                                                            // fails before the binding is built.
                                                                                                            OfferInfo poweredLayout1 = new OfferInfo((LinearLayout) poweredLayout, 2);
                                                                                                            i = R.id.search;
                                                                                                            FrameLayout search = (FrameLayout) ViewFinder.findChildViewById(view, R.id.search);
                                                                                                            if (search != null) {
                                                                                                                i = R.id.searchClick;
                                                                                                                LinearLayout searchClick = (LinearLayout) ViewFinder.findChildViewById(view, R.id.searchClick);
                                                                                                                if (searchClick != null) {
                                                                                                                    i = R.id.search_icon;
                                                                                                                    ImageView searchIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.search_icon);
                                                                                                                    if (searchIcon != null) {
                                                                                                                        i = R.id.search_text;
                                                                                                                        TextView searchText = (TextView) ViewFinder.findChildViewById(view, R.id.search_text);
                                                                                                                        if (searchText != null) {
                                                                                                                            i = R.id.slider;
                                                                                                                            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, R.id.slider);
                                                                                                                            if (slider != null) {
                                                                                                                                i = R.id.slider_layout;
                                                                                                                                LinearLayout sliderLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.slider_layout);
                                                                                                                                if (sliderLayout != null) {
                                                                                                                                    i = R.id.socials;
                                                                                                                                    View socialsLayout = ViewFinder.findChildViewById(view, R.id.socials);
                                                                                                                                    if (socialsLayout != null) {
                                                                                                                                        // Wraps the socials include; onViewCreated reaches
                                                                                                                                        // the social links recycler and every icon through
                                                                                                                                        // this wrapper as binding.cardBinding.
                                                                                                                                        CardBinding socialsLayout1 = CardBinding.bind(socialsLayout);
                                                                                                                                        i = R.id.testimonials_layout;
                                                                                                                                        View secondHeaderView = ViewFinder.findChildViewById(view, R.id.testimonials_layout);
                                                                                                                                        if (secondHeaderView != null) {
                                                                                                                                            // Testimonials include wrapped through
                                                                                                                                            // bindTestimonials rather than bind;
                                                                                                                                            // onTestimonialsLoaded later sets its recycler's
                                                                                                                                            // adapter.
                                                                                                                                            CardSliderBinding secondHeaderView1 = CardSliderBinding.bindTestimonials(secondHeaderView);
                                                                                                                                            i = R.id.testimonials_main_layout;
                                                                                                                                            View paymentBinding = ViewFinder.findChildViewById(view, R.id.testimonials_main_layout);
                                                                                                                                            if (paymentBinding != null) {
                                                                                                                                                // Wraps the testimonials main layout; onViewCreated
                                                                                                                                                // toggles its view and hooks its action button.
                                                                                                                                                PaymentOption paymentsBinding = PaymentOption.bind(paymentBinding);
                                                                                                                                                i = R.id.tickerRecyclerView;
                                                                                                                                                RecyclerView gridList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tickerRecyclerView);
                                                                                                                                                if (gridList != null) {
                                                                                                                                                    i = R.id.tiles_recycler;
                                                                                                                                                    RecyclerView horizontalList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tiles_recycler);
                                                                                                                                                    if (horizontalList != null) {
                                                                                                                                                        i = R.id.title;
                                                                                                                                                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                                                                                                                                        if (titleText != null) {
                                                                                                                                                            i = R.id.top_gainers_cvr;
                                                                                                                                                            LinearLayout extraLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.top_gainers_cvr);
                                                                                                                                                            if (extraLayout != null) {
                                                                                                                                                                i = R.id.top_gainers_recycler;
                                                                                                                                                                RecyclerView extraList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.top_gainers_recycler);
                                                                                                                                                                if (extraList != null) {
                                                                                                                                                                    i = R.id.top_gainers_title;
                                                                                                                                                                    TextView extraTitle = (TextView) ViewFinder.findChildViewById(view, R.id.top_gainers_title);
                                                                                                                                                                    if (extraTitle != null) {
                                                                                                                                                                        i = R.id.top_loosers_cvr;
                                                                                                                                                                        LinearLayout lastLayout1 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.top_loosers_cvr);
                                                                                                                                                                        if (lastLayout1 != null) {
                                                                                                                                                                            i = R.id.top_loosers_recycler;
                                                                                                                                                                            RecyclerView lastList1 = (RecyclerView) ViewFinder.findChildViewById(view, R.id.top_loosers_recycler);
                                                                                                                                                                            if (lastList1 != null) {
                                                                                                                                                                                i = R.id.top_loosers_title;
                                                                                                                                                                                TextView lastTitle1 = (TextView) ViewFinder.findChildViewById(view, R.id.top_loosers_title);
                                                                                                                                                                                if (lastTitle1 != null) {
                                                                                                                                                                                    i = R.id.trending_news_cvr;
                                                                                                                                                                                    LinearLayout promoLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.trending_news_cvr);
                                                                                                                                                                                    if (promoLayout != null) {
                                                                                                                                                                                        i = R.id.trending_news_recycler;
                                                                                                                                                                                        RecyclerView noticeList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.trending_news_recycler);
                                                                                                                                                                                        if (noticeList != null) {
                                                                                                                                                                                            i = R.id.trending_news_title;
                                                                                                                                                                                            TextView promoTitle = (TextView) ViewFinder.findChildViewById(view, R.id.trending_news_title);
                                                                                                                                                                                            if (promoTitle != null) {
                                                                                                                                                                                                i = R.id.unpurchased_course_layout;
                                                                                                                                                                                                View noItemLayout = ViewFinder.findChildViewById(view, R.id.unpurchased_course_layout);
                                                                                                                                                                                                if (noItemLayout != null) {
                                                                                                                                                                                                    // Wraps the unpurchased course include, later shown
                                                                                                                                                                                                    // or hidden by onCoursesFiltered.
                                                                                                                                                                                                    ClickHandler noItemLayout1 = ClickHandler.bind(noItemLayout);
                                                                                                                                                                                                    i = R.id.viewAllTrendingNews;
                                                                                                                                                                                                    TextView viewAllTrendingNews = (TextView) ViewFinder.findChildViewById(view, R.id.viewAllTrendingNews);
                                                                                                                                                                                                    if (viewAllTrendingNews != null) {
                                                                                                                                                                                                        i = R.id.welcome_title;
                                                                                                                                                                                                        TextView welcomeTitle = (TextView) ViewFinder.findChildViewById(view, R.id.welcome_title);
                                                                                                                                                                                                        if (welcomeTitle != null) {
                                                                                                                                                                                                            // The inflated root itself is cast to LinearLayout,
                                                                                                                                                                                                            // so the layout's top element must be one.
                                                                                                                                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                                                                                                                                            // Arguments are positional and must follow the
                                                                                                                                                                                                            // DashboardBinding constructor's parameter order;
                                                                                                                                                                                                            // views looked up above but left out of this list
                                                                                                                                                                                                            // still had to exist for control to reach this
                                                                                                                                                                                                            // point.
                                                                                                                                                                                                            binding = new DashboardBinding(root, cardSliderLayoutId1, commodities, commoditiesRecycler, indexes, currencies, currenciesRecycler, cvrSensexOrNifty, bannerLayout, topicList, folderFeaturedLayout, folderFeaturedRecycler, infoLayout1, languageLayout, tileLayout, scrollView, lastLayout, lastList, poweredLayout1, searchClick, slider, sliderLayout, socialsLayout1, secondHeaderView1, paymentsBinding, gridList, horizontalList, extraLayout, extraList, lastLayout1, lastList1, promoLayout, noticeList, noItemLayout1, viewAllTrendingNews, welcomeTitle);
                                                                                                                                                                                                            return root;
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
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; i then holds that view's id, and
        // getResourceName turns it into the full resource name for the message, for example a
        // missing search container yields an id name ending in search.
        String missingId = view.getResources().getResourceName(i);
        // The exception leaves onCreateView, so a layout lacking any required view fails at
        // inflation instead of later with a null binding field.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the base class setup first, which presumably provides courseRepository, context and
        // the preference fields used below.
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity_ = requireActivity();
        // Cached so later callbacks can use the activity without calling requireActivity, which
        // would throw once the fragment is detached.
        activity = activity_;

        // The counselling and feed view models are kept only as locals and are not used again in
        // this method.
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);

        // With social links enabled, the list from the repository decides between a grid of links
        // and the hidden fallback icon row.
        if(AppUtils.isSocialLinksEnabled()) {
            List<SocialLinksModel> socialLinks = courseRepository.getSocialLinks();
            this.socialLinks = socialLinks;
            // A non-empty list shows the dynamic links grid and hides the default icon layout, so
            // only one of the two is visible.
            if(!CommonUtils.isEmpty(socialLinks)) {
                ((RecyclerView) binding.cardBinding.socialLinksRecycler).setVisibility(View.VISIBLE);
                binding.cardBinding.defaultLinksLayout.setVisibility(View.GONE);
                binding.cardBinding.getRoot().setVisibility(View.VISIBLE);

                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);
                ((RecyclerView) binding.cardBinding.socialLinksRecycler).setLayoutManager(new GridLayoutManager(requireContext(), 5));
                ((RecyclerView) binding.cardBinding.socialLinksRecycler).setAdapter(socialLinksAdapter);
                // The list is handed to the adapter through its differ, not assigned directly, so
                // the adapter needs no separate notify call.
                socialLinksAdapter.differ.submitList(this.socialLinks);
            } else {
                ((RecyclerView) binding.cardBinding.socialLinksRecycler).setVisibility(View.GONE);
                binding.cardBinding.getRoot().setVisibility(View.GONE);
                binding.cardBinding.shareIcon.setVisibility(View.GONE);
                binding.cardBinding.instagramIcon.setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.twitterIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.linkedInIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.youtubeIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.telegramIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.emailIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.facebookIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.whatsappIcon).setVisibility(View.GONE);
                ((ImageView) binding.cardBinding.websiteIcon).setVisibility(View.GONE);
                // Click listeners are still attached to the hidden icons; each listener class
                // takes this fragment plus a case number, and the same numbers recur across the
                // three classes, so a handler is identified by class and number together.
                binding.cardBinding.shareIcon.setOnClickListener(new FinanceHomeClickListener2(this, 1));
                binding.cardBinding.instagramIcon.setOnClickListener(new FinanceHomeClickListener(this, 2));
                ((ImageView) binding.cardBinding.linkedInIcon).setOnClickListener(new HomeActionListener(this, 3));
                ((ImageView) binding.cardBinding.twitterIcon).setOnClickListener(new FinanceHomeClickListener2(this, 2));
                ((ImageView) binding.cardBinding.youtubeIcon).setOnClickListener(new FinanceHomeClickListener(this, 3));
                ((ImageView) binding.cardBinding.telegramIcon).setOnClickListener(new HomeActionListener(this, 4));
                ((ImageView) binding.cardBinding.facebookIcon).setOnClickListener(new FinanceHomeClickListener2(this, 3));
                ((ImageView) binding.cardBinding.whatsappIcon).setOnClickListener(new FinanceHomeClickListener(this, 4));
                ((ImageView) binding.cardBinding.websiteIcon).setOnClickListener(new HomeActionListener(this, 5));
                ((ImageView) binding.cardBinding.emailIcon).setOnClickListener(new FinanceHomeClickListener2(this, 4));
            }
        } else {
            // Feature off: the whole social card is hidden and no links are read.
            binding.cardBinding.getRoot().setVisibility(View.GONE);
        }

        // A disabled slider hides its container and skips the fetch, so onEmpty has no fresh data
        // to show in it.
        if(AppUtils.isSliderDisabled()) {
            binding.sliderLayout.setVisibility(View.GONE);
        } else {
            // Requests slider data with this fragment as the receiver; onEmpty, called later in
            // this method, reads whatever slider data the repository holds at that moment.
            courseRepository.fetchSliderData(this, false);
        }

        // Category results come back through showCategories, which does nothing in this class.
        courseViewModel.fetchCategories();
        binding.statusLayout.setVisibility(View.GONE);
        // The status layout is hidden but still gets a listener, so it becomes clickable if
        // anything later makes it visible.
        binding.statusLayout.setOnClickListener(new HomeActionListener(this, 0));

        // Both course adapters are created up front although only one is attached;
        // onCoursesFiltered checks the same folder-explore flag, so it always updates the adapter
        // that is on screen.
        folderNewCourseAdapter = new CourseAdapter(activity, this, true, this);
        binding.tagList.setHasFixedSize(true);
        folderCourseAdapter = new CourseAdapter3(this, true);

        if(AppUtils.isFolderExploreEnabled()) {
            binding.tagList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.tagList.setAdapter(folderNewCourseAdapter);
        } else {
            binding.tagList.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.tagList.setAdapter(folderCourseAdapter);
        }

        SharedPreferences tilesSharedPreferences = this.tilesSharedPreferences;
        // Reads the tiles configuration saved as JSON; when the key is missing, Gson is given null
        // and returns null, which sends setup to the default tiles further down.
        TilesModel tilesConfig = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        // Used only as a marker: it is set when a configuration was parsed and stays null
        // otherwise, which decides whether the default tiles are built after this block.
        UnitValue unit;
        if(tilesConfig != null) {
            // A configuration is used only when it is active with the value 1 and has tiles;
            // otherwise the defaults are built right away, and the marker set below stops them
            // being built a second time.
            if(tilesConfig.isActive() == 1 && !CommonUtils.isEmpty(tilesConfig.getTiles())) {
                if(AppUtils.isHorizontalTiles()) {
                    binding.downloadList.setLayoutManager(new LinearLayoutManager(binding.downloadList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                } else {
                    // The span comes from the configuration as a string, for example "3" gives a
                    // three-column grid; a non-numeric value throws NumberFormatException, which
                    // nothing here catches.
                    binding.downloadList.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(tilesConfig.getTileSpan())));
                    // Spacing for the grid is derived from zero density-independent pixels via
                    // DateUtils.toPixels and uses the same column count as the layout manager.
                    binding.downloadList.addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesConfig.getTileSpan()), DateUtils.toPixels(context, 0)));
                }

                binding.downloadList.setHasFixedSize(true);
                // Saves the configured tiles under HOME_TILES, the same key populateHomeTiles
                // writes, so the key holds whichever tile list is currently in use.
                preferenceStore.edit().putString("HOME_TILES", new Gson().toJson(tilesConfig.getTiles())).apply();
                // The theme is also stored as a string and parsed to an int, so it must be
                // numeric.
                TileThemeAdapter tileThemeAdapter = new TileThemeAdapter(Integer.parseInt(tilesConfig.getTheme()), this);
                binding.downloadList.setAdapter(tileThemeAdapter);
                // Submits a copy of the configured tiles, so the adapter's list is separate from
                // the parsed configuration object.
                tileThemeAdapter.differ.submitList(CommonUtils.copyList(tilesConfig.getTiles()));
            } else {
                populateHomeTiles();
            }

            unit = UnitValue.INSTANCE;
        } else {
            unit = null;
        }

        if(unit == null) {
            // Only the case with no saved configuration gets here; the inactive and empty cases
            // already built the default tiles inside the block above.
            populateHomeTiles();
        }

        // Called directly to set up the slider from the repository's current slider data, not only
        // as a response to an empty result.
        onEmpty();
        indexesList = new ArrayList<>();
        // The labels contain a line break so each shortcut name wraps onto two lines; the ids "2",
        // "3" and "4" are strings read by IndexAdapter.
        indexesList.add(new IndexesModel("2", "Top \nGainers", R.drawable.ic_top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", R.drawable.ic_top_losers));
        indexesList.add(new IndexesModel("4", "News", R.drawable.ic_trending_news));
        // Three spans in vertical orientation, so the three shortcuts sit side by side in a single
        // row.
        binding.noticeList.setLayoutManager(new GridLayoutManager(context, 3, 1, false));
        binding.noticeList.setHasFixedSize(true);
        FragmentActivity indexListener = activity;
        IndexAdapter indexAdapter = new IndexAdapter(indexListener, this);
        binding.noticeList.setAdapter(indexAdapter);
        // The adapter's list is replaced directly, so notifyDataSetChanged is needed for the row
        // to redraw.
        indexAdapter.indexes = ListCasts.asMutableList(indexesList);
        indexAdapter.notifyDataSetChanged();
        // Must exist before onSensexLoaded runs, because that callback adds into it without a null
        // check.
        tickerDataList = new ArrayList<>();
        // Created only when absent, so a recreated view reuses the same ticker adapter instance
        // held by this fragment.
        if(tickerAdapter == null) {
            FragmentActivity tickerListener = activity;
            tickerAdapter = new SensexTickerAdapter(tickerListener);
        }

        // Passes this fragment as the receiver; the market callbacks below fill or hide each
        // market section.
        sensexDataViewModel.getSenNiftyData(this);

        Looper looper = Looper.getMainLooper();
        // Posts a RowDelayedStep for this fragment with case number 27 to run one second later on
        // the main thread.
        new Handler(looper).postDelayed(new app.task.RowDelayedStep(this, 27), 1000L);

        // With testimonials on, the repository reports back through onTestimonialsLoaded;
        // otherwise the testimonials section is hidden here and never filled.
        if(AppUtils.isTestimonialsEnabled()) {
            courseRepository.getTestimonials(this);
        } else {
            binding.secondHeaderView.getRoot().setVisibility(View.GONE);
        }

        // The info card is shown only when AppUtils has non-blank info text, and then displays
        // that text.
        if(!CommonUtils.isBlank(AppUtils.getInfoText())) {
            ((CardView) binding.priceInfo.infoCard).setVisibility(View.VISIBLE);
            ((TextView) binding.priceInfo.infoText).setText(AppUtils.getInfoText());
        } else {
            ((CardView) binding.priceInfo.infoCard).setVisibility(View.GONE);
        }

        ((LinearLayout) binding.offerInfo.container).setVisibility((AppUtils.isPoweredByVisible()) ? View.VISIBLE : View.GONE);
        // Visibility of the main tile card and the testimonials main layout comes from AppUtils
        // flags; their click listeners are attached whether or not they are visible.
        binding.cardView.setVisibility((AppUtils.isMainTilesEnabled()) ? View.VISIBLE : View.GONE);
        binding.pagerView.getView().setVisibility((AppUtils.isTestimonialsMainLayoutEnabled()) ? View.VISIBLE : View.GONE);
        binding.cardView.setOnClickListener(new FinanceHomeClickListener(this, 0));
        binding.pagerView.getView().setOnClickListener(new HomeActionListener(this, 1));
        ((Button) binding.pagerView.actionButton).setOnClickListener(new FinanceHomeClickListener2(this, 0));
        // The title and promo views get listeners from the same helper classes, each told apart by
        // its case number.
        binding.titleText.setOnClickListener(new FinanceHomeClickListener(this, 1));
        binding.promoLayout.setOnClickListener(new HomeActionListener(this, 2));
    }

    /**
     * Picks the screen from the string key or the numeric mode; a branch fires when either
     * matches, so onTileSelected uses the key with mode -1 and openSectionById uses the mode
     * alone.
     */
    public final void navigateToTarget(String from, String title, int mode) {
        try {
            // Starts as an empty intent; every if below is independent rather than else-if, so
            // when several branches match, the one furthest down wins.
            Intent intent = new Intent();
            // Key PAID_COURSES or mode 1 opens one of two course list screens, chosen by the
            // exam-style flag.
            if(Objects.equals(from, "PAID_COURSES") || mode == 1) {
                if(AppUtils.isExampurStyleCourses()) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseActivity.class);
                }
            }

            // Mode 16 also appears in the default tile catalogue under the Paid Courses label, so
            // that tile opens the categorised list rather than the plain one.
            if(Objects.equals(from, "CATEGORIZED_COURSES") || mode == 16) {
                intent = new Intent(context, CategorizedCourseActivity.class);
            }

            // Most branches pass the title through CommonUtils.formatTitle under the "title"
            // extra; branches without it, such as DISCUSSION, FEED and COUNSELLING, give the
            // target screen no title.
            if(Objects.equals(from, "FEATURED_CLASSES") || mode == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FREE_COURSES") || mode == 2) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "TEST_SERIES") || mode == 4) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "DAILY_QUIZ") || mode == 7) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "STUDY_MATERIAL") || mode == 5) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "CURRENT_AFFAIRS") || mode == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "JOB_ALERTS") || mode == 13) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "PREVIOUS_YEAR") || mode == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "SHORTS") || mode == 60) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "NOTES") || mode == 15) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // BOOKS, E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open StudyMaterialActivity and
            // are told apart only by the boolean extras each branch adds.
            if(Objects.equals(from, "BOOKS") || mode == 12) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Opens the doubts screen with isMyDoubt false and no title.
            if(Objects.equals(from, "DISCUSSION") || mode == 14) {
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }

            if(Objects.equals(from, "BLOG") || mode == 10) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "E_BOOKS") || mode == 17) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "ZOOM_CLASSES") || mode == 30) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Book-only mode: isBook and onlyBook are true and categorizedBook is false; the
            // categorised-books branch sets the opposite pair.
            if(Objects.equals(from, "ONLY_BOOKS") || mode == 19) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "PDF_TIMETABLE") || mode == 28) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "SYLLABUS") || mode == 21) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "TEACHERS") || mode == 26) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Mode 31 is the mode of the Live Classes tile that populateHomeTiles places first, so
            // that tile opens the timetable video screen.
            if(Objects.equals(from, "TIMETABLE") || mode == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "AUDIO") || mode == 33) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "PDF_DYNAMIC") || mode == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "EXTERNAL_BOOK") || mode == 39) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "QUICK_LINKS") || mode == 40) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "CURRENT_AFFAIRS_BYTES") || mode == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "NEW_BLOG") || mode == 55) {
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_LEVEL_COURSES") || mode == 58) {
                intent = new Intent(context, FolderLevelCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Feed and counselling open their screens directly here; onFeedsLoaded and
            // onCounsellingLoaded open the same screens only after checking that data exists.
            if(Objects.equals(from, "FEED") || mode == 43) {
                intent = new Intent(context, FeedActivity.class);
            }

            if(Objects.equals(from, "COUNSELLING") || mode == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            }

            // Opens the course list with is_paid_free_course set and no title.
            if(Objects.equals(from, "FREE_PAID_COURSE") || mode == 32) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
            }

            if(Objects.equals(from, "QUIZ_SERIES") || mode == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "QR_CODE") || mode == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            }

            if(Objects.equals(from, "PREVIOUS_YEAR_WITH_EXAMS") || mode == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            }

            if(Objects.equals(from, "MOCK_TEST_PDF") || mode == 22) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "CATEGORIZED_BOOKS") || mode == 37) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "OFFLINE_CENTRES") || mode == 44) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Each paid filter key opens the course list with a filter value from AppUtils in the
            // "filter" extra; filters one to four map to modes 36, 41, 49 and 50.
            if(Objects.equals(from, "PAID_COURSES_FILTER_ONE") || mode == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("filter", AppUtils.getPaidCourseFilterOne());
            }

            if(Objects.equals(from, "PAID_COURSES_FILTER_ONE") || mode == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("filter", AppUtils.getPaidCourseFilterOne());
            }

            if(Objects.equals(from, "PAID_COURSES_FILTER_TWO") || mode == 41) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("filter", AppUtils.getPaidCourseFilterTwo());
            }

            if(Objects.equals(from, "PAID_COURSES_FILTER_THREE") || mode == 49) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("filter", AppUtils.getPaidCourseFilterThree());
            }

            if(Objects.equals(from, "PAID_COURSES_FILTER_FOUR") || mode == 50) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("filter", AppUtils.getPaidCourseFilterFour());
            }

            // Folder filters are not passed as extras but written to NEW_COURSE_FILTER before the
            // screen opens; onResume removes that key, so the filter lasts only until this home
            // screen resumes.
            if(Objects.equals(from, "FOLDER_COURSES_FILTER_ONE") || mode == 53) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterOne()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_TWO") || mode == 54) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterTwo()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_THREE") || mode == 56) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterThree()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_FOUR") || mode == 57) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterFour()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_FIVE") || mode == 59) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterFive()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_SIX") || mode == 65) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterSix()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_SEVEN") || mode == 66) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterSeven()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_COURSES_FILTER_EIGHT") || mode == 67) {
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderCourseFilterEight()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Mode 52, the My Batches tile, has no string key and opens the folder courses screen
            // without writing a filter.
            if(mode == 52) {
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "CURRENT_AFFAIRS_QUIZ") || mode == 62) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "FOLDER_FREE_COURSE") || mode == 63) {
                intent = new Intent(context, FolderFreeCourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "LINKED_COURSES") || mode == 64) {
                intent = new Intent(context, LinkedCourseActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Market news opens the web view with a fixed address under "url" and the formatted
            // title.
            if(Objects.equals(from, "MARKET_NEWS") || mode == 68) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
                intent.putExtra("url", "https://marketnews.example/");
            }

            if(Objects.equals(from, "STOCK_TRACKER") || mode == 69) {
                intent = new Intent(context, StockTrackerActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            if(Objects.equals(from, "MY_ZONE") || mode == 70) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", CommonUtils.formatTitle(title));
            }

            // Uses the inherited context to start whichever intent the last matching branch built;
            // a mode or key with no branch, such as mode 9, reaches this call with the empty
            // intent.
            context.startActivity(intent);
        } catch(Exception e1) {
            Logger2.error(e1);
        }
    }

    /**
     * Builds the built-in tile list used when no active tile configuration exists, shows it in the
     * tile list, and saves it as HOME_TILES.
     */
    public final void populateHomeTiles() {
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();
        // Each entry holds a label, an icon, a background, 0 and the mode that navigateToTarget
        // checks; the catalogue has sixty-four entries, and some labels repeat with different
        // modes, such as Paid Courses with 1 and 16.
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("Live Classes", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("My Batches", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        totalTiles.add(new GridModel("Store", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Free Content", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_6, R.drawable.live_batch_6, 0, 65));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_7, 0, 66));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_8, R.drawable.live_batch_8, 0, 67));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs_quiz, R.drawable.current_affairs_quiz_bg, 0, 62));
        totalTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        totalTiles.add(new GridModel("Folder Free Courses", R.drawable.ic_folder_free_course, R.drawable.folder_free_course_bg, 0, 63));
        totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 64));
        totalTiles.add(new GridModel("Market News", R.drawable.ic_market_news, R.drawable.market_news_bg, 0, 68));
        totalTiles.add(new GridModel("Stock Tracker", R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg, 0, 69));
        totalTiles.add(new GridModel("My Zone", R.drawable.ic_my_zone, R.drawable.my_zone_bg, 0, 70));

        // Starts tileItems as a full copy, so the positional set calls below always have at least
        // five entries to replace.
        tileItems.addAll(totalTiles);

        // Positions 0 to 4 get fixed tiles sharing one background; after the trim the shown tiles
        // are, in order, Live Classes (31), My Batches (52), Test Series (4), Store (53) and Free
        // Content (54).
        tileItems.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        tileItems.set(0, new GridModel("Live Classes", R.drawable.ic_timetable, R.drawable.different_home_bg, 0, 31));
        tileItems.set(1, new GridModel("My Batches", R.drawable.ic_folder_courses, R.drawable.different_home_bg, 0, 52));
        tileItems.set(3, new GridModel("Store", R.drawable.ic_live_batch, R.drawable.different_home_bg, 0, 53));
        tileItems.set(4, new GridModel("Free Content", R.drawable.ic_live_batch_2, R.drawable.different_home_bg, 0, 54));

        // Only the first five tiles are shown on this home screen
        while(tileItems.size() > 5) {
            // Always removes index 5, so each removal shifts the next surplus tile into that slot;
            // with sixty-four entries this runs fifty-nine times and leaves positions 0 to 4.
            tileItems.remove(5);
        }

        // The default layout is either one horizontal row or a fixed two-column grid; with five
        // tiles the grid has rows of two, two and one.
        if(AppUtils.isHorizontalTiles()) {
            binding.downloadList.setLayoutManager(new LinearLayoutManager(binding.downloadList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.downloadList.setLayoutManager(new GridLayoutManager(context, 2));
            binding.downloadList.addItemDecoration(new GridSpacingDecoration(2, DateUtils.toPixels(context, 0)));
        }

        binding.downloadList.setHasFixedSize(true);
        SharedPreferences.Editor editor = preferenceStore.edit();
        // Saves the five shown tiles as JSON under HOME_TILES, the same key used when a saved
        // configuration is active.
        editor.putString("HOME_TILES", new Gson().toJson(tileItems)).apply();
        // The adapter receives the tileItems list itself and this fragment as the tile listener.
        HomeTilesAdapter homeTilesAdapter = new HomeTilesAdapter(context, tileItems, this);
        binding.downloadList.setAdapter(homeTilesAdapter);
    }

    /**
     * Builds the message as "No " followed by the item in lower case using the default locale, so
     * "Feed" shows "No feed"; it uses the cached activity, so onViewCreated must have run.
     */
    public final void showNotAvailableToast(String item) {
        FragmentActivity context = this.activity;

        StringBuilder builder = new StringBuilder("No ");
        Locale locale = Locale.getDefault();
        String item2 = item.toLowerCase(locale);

        Toast.makeText(context, builder.append(item2).toString(), Toast.LENGTH_SHORT).show();
    }

    public final void showToastMessage(String message) {
        // Logs the message at debug level before showing it as a short toast.
        Logger2.debug(message);
        FragmentActivity context = this.activity;

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResume() {
        // Clears the saved folder course filter and study pass on each return to this screen, so a
        // filter set by navigateToTarget applies only to the screen it opened.
        super.onResume();
        preferenceStore.edit().remove("NEW_COURSE_FILTER").apply();
        preferenceStore.edit().remove("SELECTED_STUDYPASS").apply();
        // With a non-blank name, the format receives the hello text first and the parsed name
        // second; because String.format uses toString on the Spanned result, HTML styling is
        // dropped and only the text, with entities decoded, is shown.
        if(!CommonUtils.isBlank(userPrefs.getName())) {
            String name = CommonUtils.formatName(userPrefs.getName());
            String hello = getResources().getString(R.string.hello_);
            String welcomeFormat = CommonUtils.getString(R.string.welcome_string);
            binding.subtitleText.setText(String.format(welcomeFormat, hello, Html.fromHtml(name)));
        } else {
            binding.subtitleText.setText(getResources().getString(R.string.hello_blank));
        }
        // Posts a HomeDelayedStep for this fragment with case number 24, running one second after
        // each resume.
        new Handler(Looper.getMainLooper()).postDelayed(new app.task.HomeDelayedStep(this, 24), 1000L);
        // The notifications section is first shown or hidden by the flag;
        // showMarketingNotifications then hides it again when no stored notification passes its
        // filter.
        binding.emptyState.getRoot().setVisibility(AppUtils.isMarketingNotificationsEnabled() ? View.VISIBLE : View.GONE);
        if(AppUtils.isMarketingNotificationsEnabled()) {
            showMarketingNotifications();
        }
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onEmpty() {
        List<SliderModel> sliderData = courseRepository.getSliderData();

        // Exactly one of the two slider views is visible depending on the card slider flag, set
        // even when there is no data to show.
        binding.imageSlider.setVisibility(AppUtils.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        binding.headerView.getRoot().setVisibility(AppUtils.isCardSliderEnabled() ? View.VISIBLE : View.GONE);
        // With no slider data the visible slider keeps no adapter; otherwise the card slider gets
        // an ImageSliderAdapter, or the image slider is fully configured and started.
        if(!CommonUtils.isEmpty(sliderData)) {
            if(AppUtils.isCardSliderEnabled()) {
                ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(sliderData);
                binding.headerView.recycler.setAdapter(imageSliderAdapter);
            } else {
                FragmentActivity activity1 = activity;
                SliderAdapter sliderAdapter = new SliderAdapter(activity1, sliderData, false);
                binding.imageSlider.setSliderAdapter(sliderAdapter);
                binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.imageSlider.setAutoCycleDirection(2);
                binding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
                binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                // Scroll interval in seconds comes from AppUtils, and cycling starts only after
                // adapter, animations and colours are set.
                binding.imageSlider.setScrollTimeInSec(AppUtils.getSliderScrollTime());
                binding.imageSlider.startAutoCycle();
            }
        }
    }

    @Override
    public final void onCourseClicked(CourseModel course) {
        // The chosen course is stored in the fragment-scoped folder view model before the next
        // screen starts; the screen opened follows the same folder-explore flag that picked the
        // list adapter.
        folderCourseViewModel.setSelectedCourse(course);
        if(AppUtils.isFolderExploreEnabled()) {
            FragmentActivity activity1 = activity;
            Intent intent = new Intent(activity1, FolderCourseExploreActivity.class);
            startActivity(intent);
        } else {
            FragmentActivity activity2 = activity;
            Intent intent2 = new Intent(activity2, FolderCourseDetailActivity.class);
            startActivity(intent2);
        }
    }

    @Override
    public final void onCourseSelected(CourseModel course) {
        // Stores the course in courseViewModel, unlike the other course callbacks, which use
        // folderCourseViewModel, and opens no screen.
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public final void onCourseShared(CourseModel course) {
        // Sharing and opening details both store the course and go to the tab contents screen, so
        // the two callbacks behave the same here.
        folderCourseViewModel.setSelectedCourse(course);
        FragmentActivity activity1 = activity;
        Intent intent = new Intent(activity1, FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onDemoClicked(CourseModel course) {

    }

    @Override
    public final void onDetailsClicked(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        FragmentActivity activity1 = activity;
        Intent intent = new Intent(activity1, FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onCouponApplied(DiscountModel discount) {
        showLoading();
        AppUtils.throwUninitialized("paymentsBinding");
        throw null;
    }

    @Override
    public final void showCategories(List<CourseCategoryItem> list) {

    }

    @Override
    public final void onCouponError() {
        showLoading();
    }

    @Override
    public final void onCouponCleared() {
        hideLoading();
    }

    @Override
    public final void onCoursesLoaded(List<CourseModel> courses) {

    }

    @Override
    public final void onFeatureStocksLoaded(FeatureStocksDataModel featureStocksData) {
        // The data object must be non-null because its list is read without a check; an empty list
        // hides the featured stocks section.
        if(!CommonUtils.isEmpty(featureStocksData.getFeaturedStocks())) {
            indexesListFeatureStocks = new ArrayList<>();
            // Copies into a fresh list, so later changes to the model's list do not reach the
            // adapter.
            indexesListFeatureStocks.addAll(featureStocksData.getFeaturedStocks());
            binding.chatList.setLayoutManager(new LinearLayoutManager(binding.chatList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.chatList.setHasFixedSize(true);
            FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
            binding.chatList.setAdapter(featuredStocksAdapter);
            // Replaces the adapter's items directly, so it needs the notifyDataSetChanged that
            // follows.
            featuredStocksAdapter.items = ListCasts.asMutableList(indexesListFeatureStocks);
            featuredStocksAdapter.notifyDataSetChanged();
        } else {
            binding.chatLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCoursesUpdated(List<CourseModel> courses) {

    }

    @Override
    public final void onAllShareLoaded(List<AllShareModel> allShareDataModel) {

    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    public final void onSensexLoaded(SensexNiftyResponseModel tickerData) {
        // The response is itself a collection of ticker items, since it is tested for emptiness
        // and added wholesale into tickerDataList.
        if(!CommonUtils.isEmpty(tickerData)) {
            if(!CommonUtils.isEmpty(tickerDataList)) {
                // Clearing before adding makes each delivery replace the previous ticker data
                // instead of appending to it.
                tickerDataList.clear();
            }

            ArrayList<SensexNiftyResponseModelItem> tickerList = tickerDataList;
            tickerList.addAll(tickerData);
            FragmentActivity activity1 = activity;
            // The anonymous layout manager answers smoothScrollToPosition with a
            // LinearSmoothScroller built on the cached activity, so scroll requests to the ticker
            // are animated.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity1) {
                @Override
                public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    FragmentActivity activity2 = FinanceMainHomeFragment.this.activity;
                    RecyclerView.SmoothScroller scroller = new androidx.recyclerview.widget.LinearSmoothScroller(activity2);
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);

                }
            };

            // The no-argument Handler binds to the looper of the calling thread, so this callback
            // has to run on a thread with a looper such as the main thread.
            scrollHandler = new Handler();
            runnable = new BannerAutoScroller(this);
            Handler handler = scrollHandler;
            // Posted with zero delay rather than run inline, so the first scroll step runs only
            // after this method has finished attaching the layout manager and adapter.
            handler.postDelayed(runnable, 0);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.horizontalList.setLayoutManager(layoutManager);
            binding.horizontalList.setHasFixedSize(true);
            // Keeps up to a thousand off-screen ticker views without rebinding them while the
            // ticker scrolls.
            binding.horizontalList.setItemViewCacheSize(1000);
            binding.horizontalList.setDrawingCacheEnabled(true);
            binding.horizontalList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // All three calls return the same tickerAdapter field, so its items are cleared,
            // refilled from tickerDataList and attached; this relies on onViewCreated having
            // created the adapter.
            SensexTickerAdapter tickerAdapter = getTickerAdapter();
            tickerAdapter.items.clear();
            tickerAdapter.notifyDataSetChanged();
            SensexTickerAdapter newTickerAdapter = getTickerAdapter();
            newTickerAdapter.items.addAll(tickerDataList);
            newTickerAdapter.notifyDataSetChanged();
            binding.horizontalList.setAdapter(getTickerAdapter());
        } else {
            // No ticker data hides the banner layout and starts no auto-scroll, so onDestroy then
            // has no handler to clear.
            binding.bannerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onSearchResults(List<? extends CourseModel> searchCourses) {
        // Results can arrive after the fragment is detached; the isAdded check stops
        // requireActivity and requireContext from throwing in that case.
        if(isAdded()) {
            if(!CommonUtils.isEmpty(searchCourses)) {
                binding.summaryLayout.setVisibility(View.VISIBLE);
                // A new adapter is created for every result set; the list is passed through a raw
                // cast to match the constructor.
                courseAdapter = new FeaturedCourseAdapter(requireActivity(), this, (List) searchCourses, this, false);
                binding.gridList.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.gridList.setAdapter(courseAdapter);
            } else {
                binding.summaryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCoursesFiltered(List<? extends CourseModel> courses) {
        // Present courses show the no-item layout and update whichever course adapter
        // onViewCreated attached; an empty result hides that layout.
        if(!CommonUtils.isEmpty(courses)) {
            binding.noItemLayout.setVisibility(View.VISIBLE);
            if(AppUtils.isFolderExploreEnabled()) {
                folderNewCourseAdapter.setCourses(courses);
            } else {
                folderCourseAdapter.courses = ListCasts.asMutableList(courses);
                folderCourseAdapter.notifyDataSetChanged();
            }
        } else {
            binding.noItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTopGainersLoaded(List<TopGainerX> topGainersData) {
        // An empty delivery hides the gainers section but leaves any earlier topGainerList in
        // place, so onItemRefresh still sees that older data.
        if(!CommonUtils.isEmpty(topGainersData)) {
            topGainerList = new ArrayList<>();
            topGainerList.addAll(topGainersData);
            // A horizontal list of gainers; the adapter gets the activity, this fragment as click
            // listener, and false for its flag.
            binding.extraList.setLayoutManager(new LinearLayoutManager(binding.extraList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.extraList.setHasFixedSize(true);
            FragmentActivity topGainersListener = activity;
            boolean isTopGainers = false;
            TopGainerAdapter topGainerAdapter = new TopGainerAdapter(topGainersListener, this, isTopGainers);
            binding.extraList.setAdapter(topGainerAdapter);
            // Unlike several other sections, the list is handed over through setItems rather than
            // by assigning a field and notifying.
            topGainerAdapter.setItems(topGainerList);
        } else {
            binding.extraLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onTopLosersLoaded(List<TopLooser> topLoosersData) {
        // Same pattern as the gainers: a fresh copy in a horizontal list, or the losers section
        // hidden when the list is empty.
        if(!CommonUtils.isEmpty(topLoosersData)) {
            topLooserList = new ArrayList<>();
            topLooserList.addAll(topLoosersData);
            binding.lastList.setLayoutManager(new LinearLayoutManager(binding.lastList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.lastList.setHasFixedSize(true);
            FragmentActivity topLoosersListener = activity;
            boolean isTopLoosers = false;
            TopLooserAdapter topLooserAdapter = new TopLooserAdapter(topLoosersListener, this, isTopLoosers);
            binding.lastList.setAdapter(topLooserAdapter);
            topLooserAdapter.setItems(topLooserList);
        } else {
            binding.lastLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFeedSelected(FeedDataModel model) {

    }

    @Override
    public final void onFeedsLoaded(List<FeedDataModel> list) {
        // The feed screen opens only when the loaded list has items; otherwise a toast reads "No
        // feed".
        if(CommonUtils.isEmpty(list)) {
            showNotAvailableToast("Feed");
        } else {
            Intent intent = new Intent(context, FeedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCommoditiesLoaded(List<CommoditiesModel> commoditiesData) {
        // Commodities go into a horizontal list; an empty list hides the button layout instead.
        if(!CommonUtils.isEmpty(commoditiesData)) {
            commoditiesDataList = new ArrayList<>();
            commoditiesDataList.addAll(commoditiesData);
            binding.courseList.setLayoutManager(new LinearLayoutManager(binding.courseList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.courseList.setHasFixedSize(true);
            FragmentActivity commoditiesListener = activity;
            CommodityAdapter commodityAdapter = new CommodityAdapter(commoditiesListener);
            binding.courseList.setAdapter(commodityAdapter);
            commodityAdapter.commodities = ListCasts.asMutableList(commoditiesDataList);
            commodityAdapter.notifyDataSetChanged();
        } else {
            binding.buttonLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCurrenciesLoaded(List<CurrencyModel> currencyData) {
        // Currencies use a vertical list, unlike the other market sections; an empty list hides
        // the footer layout.
        if(!CommonUtils.isEmpty(currencyData)) {
            currenciesDataList = new ArrayList<>();
            currenciesDataList.addAll(currencyData);
            binding.topicList.setLayoutManager(new LinearLayoutManager(context));
            binding.topicList.setHasFixedSize(true);
            FragmentActivity currenciesListener = activity;
            CurrencyAdapter currencyAdapter = new CurrencyAdapter(currenciesListener);
            binding.topicList.setAdapter(currencyAdapter);
            currencyAdapter.items = ListCasts.asMutableList(currenciesDataList);
            currencyAdapter.notifyDataSetChanged();
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTopGainerClick(TopGainerX topGainerItem) {
        // The ticker id must be non-null since its length is read; an empty id ignores the tap,
        // and any other id opens the share detail screen under TICKER_ID.
        if(topGainerItem.getTicker_id().length() > 0) {
            FragmentActivity activity1 = activity;
            Intent intent = new Intent(activity1, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topGainerItem.getTicker_id());
            startActivity(intent);
        }
    }

    @Override
    public final void onTopLooserClick(TopLooser topLooserItem) {
        // Same rule as gainer clicks: only a non-empty ticker id opens the detail screen.
        if(topLooserItem.getTicker_id().length() > 0) {
            FragmentActivity activity1 = activity;
            Intent intent = new Intent(activity1, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topLooserItem.getTicker_id());
            startActivity(intent);
        }
    }

    @Override
    public final void onBookingConfirmed() {

    }

    @Override
    public final void hideOrders() {

    }

    /**
     * Animates the scroll position from its current value to the top of the gainers section over
     * 500 ms. When onTopGainersLoaded has not set topGainerList, a toast is shown instead.
     */
    @Override
    public final void onItemRefresh() {
        if(topGainerList != null && topGainerList.size() > 0) {
            // getTop is relative to the section's parent, so it serves as the scroll target; for
            // example a scroll position of 1200 and a top of 300 animate from 1200 down to 300.
            int top = binding.extraLayout.getTop();
            int[] scrollValues = new int[2];
            scrollValues[0] = binding.scrollView.getScrollY();
            scrollValues[1] = top;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollValues);
            // The listener receives each animated value with this fragment and case number 0.
            valueAnimator.addUpdateListener(new TopGainersScrollListener(this, 0));

            valueAnimator.setDuration(500L);
            valueAnimator.start();
        } else {
            showToastMessage("No data found");
        }
    }

    /**
     * Same animation as onItemRefresh, targeting the losers section. When onTopLosersLoaded has
     * not set topLooserList, a toast is shown instead.
     */
    @Override
    public final void onItemOpened() {
        if(topLooserList != null && topLooserList.size() > 0) {
            // Uses the losers section's top as the target; with scroll position 100 and top 900
            // the animation runs from 100 up to 900.
            int top = binding.lastLayout.getTop();
            int[] scrollValues = new int[2];
            scrollValues[0] = binding.scrollView.getScrollY();
            scrollValues[1] = top;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollValues);
            valueAnimator.addUpdateListener(new TopLosersScrollListener(this, 0));

            valueAnimator.setDuration(500L);
            valueAnimator.start();
        } else {
            showToastMessage("No data found");
        }
    }

    /**
     * Same animation, targeting the news section. When onTrendingLoaded has not set
     * trendingNewsList, a toast is shown instead.
     */
    @Override
    public final void onItemDismissed() {
        if(trendingNewsList != null && trendingNewsList.size() > 0) {
            // Targets the news section, which onTrendingLoaded hides when it gets an empty list.
            int top = binding.tailLayout.getTop();
            int[] scrollValues = new int[2];
            scrollValues[0] = binding.scrollView.getScrollY();
            scrollValues[1] = top;

            ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollValues);
            valueAnimator.addUpdateListener(new TrendingNewsScrollListener(this, 0));

            valueAnimator.setDuration(500L);
            valueAnimator.start();
        } else {
            showToastMessage("No data found");
        }
    }

    @Override
    public final void showCustomOrder(CustomOrderModel customOrder) {
        // The host must be MainActivity, or the cast throws ClassCastException.
        FragmentActivity activity1 = activity;
        ((MainActivity) activity1).openCustomOrderPayment(
                    requireActivity(),
                    customOrder.getItemId(),
                    customOrder.getItemType(),
                    customOrder.getItemName(),
                    Double.parseDouble(customOrder.getPrice()),
                    Integer.parseInt(customOrder.isStudyMaterialSelected()),
                    Integer.parseInt(customOrder.isBookSelected())
            );
    }

    @Override
    public final void onDestroy() {
        // Removes the ticker's scroll task when the fragment is destroyed, so the task cannot run
        // against a fragment that is gone.
        super.onDestroy();
        Handler handler = scrollHandler;
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public final SensexTickerAdapter getTickerAdapter() {
        // Returns the shared ticker adapter field; it is null until onViewCreated has created it.
        return this.tickerAdapter;
    }

    @Override
    public final void onTestimonialsLoaded(List<TestimonialsDataModel> testimonialsData) {
        // A non-empty list shows the testimonials section and fills it; an empty one hides it.
        if(!CommonUtils.isEmpty(testimonialsData)) {
            binding.secondHeaderView.getRoot().setVisibility(View.VISIBLE);
            TestimonialAdapter2 testimonialAdapter = new TestimonialAdapter2();
            binding.secondHeaderView.recycler.setAdapter(testimonialAdapter);
            testimonialAdapter.setTestimonials(testimonialsData);
        } else {
            binding.secondHeaderView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTestimonialsEmpty() {

    }

    @Override
    public final void onCounsellingEmpty() {

    }

    @Override
    public final void onCounsellingLoaded(List<CounsellingDataModel> items) {
        // The counselling screen opens only when items exist; otherwise a toast reads "No
        // counselling".
        if(CommonUtils.isEmpty(items)) {
            showNotAvailableToast("Counselling");
        } else {
            Intent intent = new Intent(getContext(), CounsellingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onTileSelected(String targetUrl, String title) {
        // Passes -1 as the mode so the key alone selects the screen.
        navigateToTarget(targetUrl, title, -1);
    }

    @Override
    public final void openSectionById(int pageId) {
        // The numeric checks alone pick the screen; for example 53 saves the first folder filter
        // under NEW_COURSE_FILTER and opens the folder courses screen.
        navigateToTarget("", "", pageId);
    }

    @Override
    public final void onBookingError(String query) {

    }

    @Override
    public final void onReadNowClick(TrendingNew news) {
        FragmentActivity activity1 = activity;
        // The shared text combines the headline, its link and fixed promotional wording, and
        // CommonUtils.shareText hands it to the share flow.
        String text = "\ud83c\udf0d Market news: " +
                news.getTitle() +
                "\nDetails here:" +
                news.getLink() +
                " \nCheckout more Market news Download the Example Learning app now: https://play.google.com/store/apps/details?id=com.example.learning";

        CommonUtils.shareText(activity1, text);
    }

    @Override
    public final void onNewsClick(TrendingNew news) {
        FragmentActivity activity1 = activity;
        // Without a connection a toast reads "No Internet"; otherwise the article opens in the web
        // view with its link and title.
        if(CommonUtils.isOnline(activity1)) {

            try {
                FragmentActivity activity2 = activity;
                Intent intent = new Intent(activity2, WebViewActivity.class);
                intent.putExtra("url", news.getLink());
                intent.putExtra("title", news.getTitle());
                startActivity(intent);
            } catch(Exception e) {
                // Any failure to start the web view is logged as a warning and the tap does
                // nothing further.
                Logger2.warn("Technical issue");
            }
        } else {
            showToastMessage("No Internet");
        }
    }

    @Override
    public final void onNotificationSelected(MarketingNotification notification) {
        // Dismisses by id through the store, then re-reads the stored notifications and redraws
        // the section.
        MarketingNotificationStore store = new MarketingNotificationStore(context);
        store.dismiss(notification.getId());
        showMarketingNotifications();
    }

    @Override
    public final void onTrendingLoaded(List<TrendingNew> trendingNewsDataModel) {
        if(!CommonUtils.isEmpty(trendingNewsDataModel)) {
            // Caps the list at ten headlines; for example twenty-five items keep the first ten and
            // four items keep all four.
            int limit = Math.min(10, trendingNewsDataModel.size());
            trendingNewsList = new ArrayList<>();
            // Copies the sub-list into a new list, so the field does not stay a view over the
            // caller's list.
            trendingNewsList.addAll(trendingNewsDataModel.subList(0, limit));
            binding.tailList.setLayoutManager(new LinearLayoutManager(context));
            binding.tailList.setHasFixedSize(true);
            FragmentActivity topNewsListener = activity;
            TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(topNewsListener, this);
            binding.tailList.setAdapter(trendingNewsAdapter);
            trendingNewsAdapter.items = ListCasts.asMutableList(trendingNewsList);
            trendingNewsAdapter.notifyDataSetChanged();
        } else {
            binding.tailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadMore() {
        FragmentActivity intent = activity;
        ((MainActivity) intent).loadMore();
    }

    public final void showMarketingNotifications() {
        // Reads the stored notification list from app preferences; a missing key gives Gson null,
        // which falls through to hiding the section.
        SharedPreferences preferences = CommonUtils.getAppPreferences(context);
        Type type = new MarketingNotificationStore.MarketingNotificationListType().getType();
        List<MarketingNotification> data = new Gson().fromJson(preferences.getString("MARKETING_NOTIFICATIONS", null), type);

        if(!CommonUtils.isEmpty(data)) {
            ArrayList<MarketingNotification> filteredData = new ArrayList<>();
            // Keep course notifications that have not expired yet
            for(MarketingNotification notification : data) {
                // Keeps only course and folder course notifications; any other purchase type is
                // skipped.
                boolean include = notification.getType() == PurchaseType.Course || notification.getType() == PurchaseType.FolderCourse;
                // Expiry is compared with the current time in milliseconds; for example with the
                // time at 1,000,000 an expiry of 1,000,500 is kept while 999,000 or a null expiry
                // is dropped.
                if(include && notification.getExpiryOn() != null && System.currentTimeMillis() < notification.getExpiryOn()) {
                    filteredData.add(notification);
                }
            }

            if(!CommonUtils.isEmpty(filteredData)) {
                binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                // The kept notifications are ordered with ExpiryComparator before they reach the
                // adapter.
                MarketingNotificationAdapter marketingNotificationAdapter = new MarketingNotificationAdapter(this, CollectionsUtils.sortedWith(filteredData, new app.home.ExpiryComparator<>()));
                ((CardSliderViewPager) binding.emptyState.pager).setAdapter(marketingNotificationAdapter);
                ((CardSliderIndicator) binding.emptyState.indicator).setIndicatorsToShow(filteredData.size());
                return;
            }
            // Every stored notification was filtered out, so the section is hidden.
            binding.emptyState.getRoot().setVisibility(View.GONE);
            return;
        }
        // No stored notifications, so the section is hidden.
        binding.emptyState.getRoot().setVisibility(View.GONE);
    }
}
