/*
 * Builds and drives an Android home screen fragment. onCreateView resolves every child view into
 * one binding object. onViewCreated uses ConfigManager flags and stored preferences to decide
 * which sections appear (social links, slider, tiles, testimonials, helpline, banner, referral
 * card) and wires them up. onResume refreshes the greeting, the category row, the two
 * folder-filter course rows and the marketing notification pager. This fragment is passed as the
 * listener to view models, adapters and the course repository, and callback methods such as
 * onPaidCoursesLoaded, onTestimonialsLoaded and onEmpty fill RecyclerViews and toggle section
 * visibility. Tile taps and section ids all lead into navigateToSection, which turns a type string
 * or numeric id into an activity Intent.
 */
package app.home;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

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
import com.tornevo.core.activity.LiveDoubtsActivity;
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
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.google.gson.Gson;
import com.jee.one.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NotImplementedError;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.TypeIntrinsics;

import app.data.MarketingNotificationStore;

import app.view.callback.AppCategoryView;
import app.view.callback.CounsellingView;
import app.view.callback.CourseCategoryView;
import app.view.callback.CourseDetailView;
import app.view.callback.CourseFilterView;
import app.view.callback.CourseSearchView;
import app.view.callback.CourseSelectionView;
import app.view.callback.CustomOrderView;
import app.view.callback.DiscountCouponView;
import app.view.callback.EmptyStateView;
import app.view.callback.FeedView;
import app.view.callback.TestimonialView;

import app.adapter.CategoryAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter5;
import app.adapter.HomeTilesAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.MarketingNotificationAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialAdapter2;
import app.adapter.TileThemeAdapter;

import app.binding.CardSliderBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.SocialsBinding;
import app.binding.CardBinding;
import app.config.ConfigManager;
import app.logging.Logger2;
import common.ClickHandler;
import payment.PaymentOption;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.GridSpacingDecoration;
import offers.OfferInfo;
import pricing.PriceInfo;

/**
 * Acts as the listener for the adapters, view models and repository calls made from this screen,
 * which is why it implements so many callback interfaces; several of those callbacks have empty
 * bodies and ignore the event. From onViewCreated on, it relies on members inherited from
 * CheckoutFragment: context, courseRepository, paymentPrefs, userPrefs and tilesSharedPreferences.
 */
public final class HomeFragment5 extends CheckoutFragment implements CourseCategoryView, EmptyStateView, CourseAdapter.CourseActionListener, CourseAdapter3.CourseListener, CourseFilterView, DiscountCouponView, CustomOrderView, CounsellingView, FeedView, TileThemeAdapter.TileSelectionListener, HomeTilesAdapter.HomeTileListener, CourseSearchView, CourseSelectionView, TestimonialView, MarketingNotificationAdapter.NotificationListener, AppCategoryView, CourseDetailView {
    /**
     * Static, so one value is shared by every instance of this fragment; onViewCreated replaces it
     * with a fresh Object each time a view is created.
     */
    public static Object emptyMarker;
    /**
     * Set once onCreateView succeeds. Every other method reaches views through it, so none of them
     * may run before that.
     */
    public PaymentsDialogBinding binding;
    /**
     * The tiles shown when the built-in tile list is used; buildTileList fills it from totalTiles
     * and trims it to five entries.
     */
    public ArrayList<GridModel> tileItems;
    /**
     * Full built-in tile catalogue created by buildTileList. For many entries the last GridModel
     * argument equals an id handled by navigateToSection; for example, 4 opens TestSeriesActivity.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * Obtained from a ViewModelProvider scoped to this fragment in onViewCreated, so it lives as
     * long as the fragment and survives configuration changes; the selected folder course is
     * stored here before detail screens open.
     */
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Fetched from the fragment-scoped provider in onViewCreated alongside the other view models.
     */
    public SettingViewModel settingViewModel;
    /**
     * Holds the selected course for onCourseSelected and requests the category list in
     * onViewCreated.
     */
    public CourseViewModel courseViewModel;
    /**
     * Adapter for the main course list when ConfigManager.useNewCourseList() is false;
     * onCoursesFiltered replaces its course list field directly.
     */
    public CourseAdapter3 folderCourseAdapter;
    /**
     * Recreated by every onSearchResults call that receives a non-empty list for the featured
     * course section.
     */
    public CourseAdapter5 courseAdapter;
    /**
     * Adapter for the main course list when ConfigManager.useNewCourseList() is true; it is filled
     * through setCourses in onCoursesFiltered.
     */
    public CourseAdapter folderNewCourseAdapter;
    /**
     * Social links read from the course repository in onViewCreated when social features are
     * enabled; stays null when they are disabled.
     */
    public List<SocialLinksModel> socialLinks;
    /**
     * Host activity captured in onViewCreated. showCustomOrder and onLoadMore cast it to
     * MainActivity, so those two callbacks need the fragment to be hosted by MainActivity.
     */
    public androidx.fragment.app.FragmentActivity activity;

    /**
     * Inflates the home layout and finds each required child by id, then wraps some containers in
     * helper objects (CardSliderBinding, PriceInfo, OfferInfo, CardBinding, PaymentOption,
     * ClickHandler) once they are found. The final PaymentsDialogBinding constructor call is
     * positional, so its argument order must match that class's parameters exactly, or views end
     * up in the wrong fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, nothing is attached here and the root's layout attributes are not
        // resolved against a container; the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_main_home_layout, null, false);
        // Binds every view of the layout; the first one that is missing is reported by its resource name
        int id;
        // Each step assigns the resource id to id before searching for it. A break out of this
        // labelled block therefore leaves id holding the first view that failed, which the code
        // after the block turns into a message. Reaching the return inside the block means every
        // lookup succeeded.
        missingId:
        {
            id = R.id.app_category_layout;
            LinearLayout appCategoryLayout = ViewBindings.findChildViewById(view, id);
            if (appCategoryLayout == null) break missingId;
            id = R.id.app_category_recycler;
            RecyclerView appCategoryRecycler = ViewBindings.findChildViewById(view, id);
            if (appCategoryRecycler == null) break missingId;
            id = R.id.app_category_title;
            TextView appCategoryTitle = ViewBindings.findChildViewById(view, id);
            if (appCategoryTitle == null) break missingId;
            id = R.id.card_slider_layout;
            View cardSliderView = ViewBindings.findChildViewById(view, id);
            if (cardSliderView == null) break missingId;
            CardSliderBinding cardSliderLayout = CardSliderBinding.bind(cardSliderView);
            id = R.id.folder_featured_layout;
            LinearLayout folderFeaturedLayout = ViewBindings.findChildViewById(view, id);
            if (folderFeaturedLayout == null) break missingId;
            id = R.id.folder_featured_recycler;
            RecyclerView folderFeaturedRecycler = ViewBindings.findChildViewById(view, id);
            if (folderFeaturedRecycler == null) break missingId;
            id = R.id.folder_featured_title;
            TextView folderFeaturedTitle = ViewBindings.findChildViewById(view, id);
            if (folderFeaturedTitle == null) break missingId;
            id = R.id.folder_filter_one_layout;
            LinearLayout folderFilterOneLayout = ViewBindings.findChildViewById(view, id);
            if (folderFilterOneLayout == null) break missingId;
            id = R.id.folder_filter_one_recycler;
            RecyclerView folderFilterOneRecycler = ViewBindings.findChildViewById(view, id);
            if (folderFilterOneRecycler == null) break missingId;
            id = R.id.folder_filter_one_title;
            TextView folderFilterOneTitle = ViewBindings.findChildViewById(view, id);
            if (folderFilterOneTitle == null) break missingId;
            id = R.id.folder_filter_two_layout;
            LinearLayout folderFilterTwoLayout = ViewBindings.findChildViewById(view, id);
            if (folderFilterTwoLayout == null) break missingId;
            id = R.id.folder_filter_two_recycler;
            RecyclerView folderFilterTwoRecycler = ViewBindings.findChildViewById(view, id);
            if (folderFilterTwoRecycler == null) break missingId;
            id = R.id.folder_filter_two_title;
            TextView folderFilterTwoTitle = ViewBindings.findChildViewById(view, id);
            if (folderFilterTwoTitle == null) break missingId;
            id = R.id.helpline_layout;
            LinearLayout helplineLayout = ViewBindings.findChildViewById(view, id);
            if (helplineLayout == null) break missingId;
            id = R.id.helpline_number;
            TextView helplineNumber = ViewBindings.findChildViewById(view, id);
            if (helplineNumber == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;
            id = R.id.info_layout;
            View infoView = ViewBindings.findChildViewById(view, id);
            if (infoView == null) break missingId;
            PriceInfo infoLayout = PriceInfo.bind(infoView);
            id = R.id.language_holder;
            RelativeLayout languageHolder = ViewBindings.findChildViewById(view, id);
            if (languageHolder == null) break missingId;
            id = R.id.main_tile_layout;
            CardView mainTileLayout = ViewBindings.findChildViewById(view, id);
            if (mainTileLayout == null) break missingId;
            id = R.id.normal_featured_layout;
            LinearLayout normalFeaturedLayout = ViewBindings.findChildViewById(view, id);
            if (normalFeaturedLayout == null) break missingId;
            id = R.id.normal_featured_recycler;
            RecyclerView normalFeaturedRecycler = ViewBindings.findChildViewById(view, id);
            if (normalFeaturedRecycler == null) break missingId;
            id = R.id.normal_featured_title;
            TextView normalFeaturedTitle = ViewBindings.findChildViewById(view, id);
            if (normalFeaturedTitle == null) break missingId;
            id = R.id.powered_by;
            View poweredByView = ViewBindings.findChildViewById(view, id);
            if (poweredByView == null) break missingId;
            // The powered-by container is cast to LinearLayout, so the layout must declare that
            // view as a LinearLayout or this cast throws ClassCastException.
            OfferInfo poweredBy = new OfferInfo((LinearLayout) poweredByView, 2);
            id = R.id.secondary_main_tile_layout;
            CardView secondaryMainTileLayout = ViewBindings.findChildViewById(view, id);
            if (secondaryMainTileLayout == null) break missingId;
            id = R.id.see_all_folder_filter_one;
            TextView seeAllFolderFilterOne = ViewBindings.findChildViewById(view, id);
            if (seeAllFolderFilterOne == null) break missingId;
            id = R.id.see_all_folder_filter_two;
            TextView seeAllFolderFilterTwo = ViewBindings.findChildViewById(view, id);
            if (seeAllFolderFilterTwo == null) break missingId;
            id = R.id.slider;
            SliderView slider = ViewBindings.findChildViewById(view, id);
            if (slider == null) break missingId;
            id = R.id.slider_layout;
            LinearLayout sliderLayout = ViewBindings.findChildViewById(view, id);
            if (sliderLayout == null) break missingId;
            id = R.id.socials;
            View socialsView = ViewBindings.findChildViewById(view, id);
            if (socialsView == null) break missingId;
            CardBinding socials = CardBinding.bind(socialsView);
            id = R.id.testimonials_layout;
            View testimonialsView = ViewBindings.findChildViewById(view, id);
            if (testimonialsView == null) break missingId;
            // The same wrapper type is created here through bindTestimonials, whereas the card
            // slider container near the top uses bind.
            CardSliderBinding testimonialsLayout = CardSliderBinding.bindTestimonials(testimonialsView);
            id = R.id.testimonials_main_layout;
            View testimonialsMainView = ViewBindings.findChildViewById(view, id);
            if (testimonialsMainView == null) break missingId;
            PaymentOption testimonialsMainLayout = PaymentOption.bind(testimonialsMainView);
            id = R.id.tiles_recycler;
            RecyclerView tilesRecycler = ViewBindings.findChildViewById(view, id);
            if (tilesRecycler == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.unpurchased_course_layout;
            View unpurchasedCourseView = ViewBindings.findChildViewById(view, id);
            if (unpurchasedCourseView == null) break missingId;
            ClickHandler unpurchasedCourseLayout = ClickHandler.bind(unpurchasedCourseView);
            id = R.id.welcome_title;
            TextView welcomeTitle = ViewBindings.findChildViewById(view, id);
            if (welcomeTitle == null) break missingId;
            // The inflated root itself must be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // The binding receives the root first, then the found views in alphabetical order of
            // their ids, matching the lookup order above; adding a view means inserting it at the
            // same position in both places.
            binding = new PaymentsDialogBinding(root, appCategoryLayout, appCategoryRecycler, appCategoryTitle,
                    cardSliderLayout, folderFeaturedLayout, folderFeaturedRecycler, folderFeaturedTitle,
                    folderFilterOneLayout, folderFilterOneRecycler, folderFilterOneTitle, folderFilterTwoLayout,
                    folderFilterTwoRecycler, folderFilterTwoTitle, helplineLayout, helplineNumber, image, infoLayout,
                    languageHolder, mainTileLayout, normalFeaturedLayout, normalFeaturedRecycler, normalFeaturedTitle,
                    poweredBy, secondaryMainTileLayout, seeAllFolderFilterOne, seeAllFolderFilterTwo, slider,
                    sliderLayout, socials, testimonialsLayout, testimonialsMainLayout, tilesRecycler, title,
                    unpurchasedCourseLayout, welcomeTitle);
            // Returning from inside the block skips the error path that follows it.
            return root;
        }
        // getResourceName gives the package-qualified type and entry name of the failing id, so
        // the message identifies exactly which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here, rather than returning a partly bound view, makes a layout that lacks any
        // listed id fail at creation instead of later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Configures each home section once per created view. The steps depend on each other's order:
     * the view models are fetched first because later steps call them, the tile list is set up
     * before onEmpty, and onEmpty is then called directly so that slider data the repository
     * already holds appears without waiting for a fetch to report back.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so that the adapters created below, the toast helper and the Intents in the click
        // callbacks can use the host activity.
        activity = requireActivity();
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // Social section. With the feature on and a non-empty link list, the dynamic links are
        // shown as a five-column grid and the default links layout is hidden. With the feature on
        // but no links, the grid, the whole card and each individual icon are hidden. With the
        // feature off, only the card root is hidden.
        if (ConfigManager.isSocialEnabled()) {
            socialLinks = courseRepository.getSocialLinks();
            // isNullOrEmpty treats both a null list and an empty list as no links, so either case
            // takes the hiding branch.
            if (!AppUtils.isNullOrEmpty(socialLinks)) {
                ((RecyclerView) ((CardBinding) binding.totalLayout).socialLinksRecycler).setVisibility(View.VISIBLE);
                ((CardBinding) binding.totalLayout).defaultLinksLayout.setVisibility(View.GONE);
                ((CardBinding) binding.totalLayout).getRoot().setVisibility(View.VISIBLE);
                final SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);
                ((RecyclerView) ((CardBinding) binding.totalLayout).socialLinksRecycler).setLayoutManager(new GridLayoutManager(requireContext(), 5));
                ((RecyclerView) ((CardBinding) binding.totalLayout).socialLinksRecycler).setAdapter(socialLinksAdapter);
                socialLinksAdapter.differ.submitList(socialLinks);
            } else {
                ((RecyclerView) ((CardBinding) binding.totalLayout).socialLinksRecycler).setVisibility(View.GONE);
                ((CardBinding) binding.totalLayout).getRoot().setVisibility(View.GONE);
                ((CardBinding) binding.totalLayout).shareIcon.setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).whatsappIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).youtubeIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).emailIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).facebookIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).twitterIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).websiteIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).linkedInIcon).setVisibility(View.GONE);
                ((ImageView) ((CardBinding) binding.totalLayout).telegramIcon).setVisibility(View.GONE);
                ((CardBinding) binding.totalLayout).instagramIcon.setVisibility(View.GONE);
                ((CardBinding) binding.totalLayout).shareIcon.setOnClickListener(new MenuClickListener(this, 2));
                ((ImageView) ((CardBinding) binding.totalLayout).whatsappIcon).setOnClickListener(new MyCourseClickListener(this, 2));
                ((ImageView) ((CardBinding) binding.totalLayout).emailIcon).setOnClickListener(new SettingsClickListener(this, 3));
                ((ImageView) ((CardBinding) binding.totalLayout).youtubeIcon).setOnClickListener(new MenuClickListener(this, 3));
                ((ImageView) ((CardBinding) binding.totalLayout).facebookIcon).setOnClickListener(new MyCourseClickListener(this, 3));
                ((ImageView) ((CardBinding) binding.totalLayout).twitterIcon).setOnClickListener(new SettingsClickListener(this, 4));
                ((ImageView) ((CardBinding) binding.totalLayout).linkedInIcon).setOnClickListener(new MenuClickListener(this, 4));
                ((ImageView) ((CardBinding) binding.totalLayout).telegramIcon).setOnClickListener(new MyCourseClickListener(this, 4));
                ((CardBinding) binding.totalLayout).instagramIcon.setOnClickListener(new SettingsClickListener(this, 5));
                ((ImageView) ((CardBinding) binding.totalLayout).websiteIcon).setOnClickListener(new MenuClickListener(this, 5));
            }
        } else {
            ((CardBinding) binding.totalLayout).getRoot().setVisibility(View.GONE);
        }
        // When the slider is configured as hidden, its container is removed from layout and no
        // slider data is fetched. Otherwise the repository fetch receives this fragment as its
        // callback.
        if (ConfigManager.isSliderHidden()) {
            binding.playBillingLayout.setVisibility(View.GONE);
        } else {
            courseRepository.fetchSliderData(this, false);
        }
        // Categories are requested every time the view is created; only onCategoriesLoaded, given
        // a non-empty list, makes the category row visible.
        courseViewModel.fetchCategories();
        // Starts hidden each time the view is created, before its click listener is attached.
        binding.totalView.setVisibility(View.GONE);
        binding.totalView.setOnClickListener(new SettingsClickListener(this, 0));
        // Both list adapters are created up front, but only one is attached below.
        // onCoursesFiltered and onCourseClicked use the same useNewCourseList switch, so the three
        // places must stay in agreement.
        folderNewCourseAdapter = new CourseAdapter(activity, this, true, this);
        folderCourseAdapter = new CourseAdapter3(this, true);
        if (ConfigManager.useNewCourseList()) {
            ((RecyclerView) binding.kickerTextView).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.kickerTextView).setAdapter(folderNewCourseAdapter);
        } else {
            ((RecyclerView) binding.kickerTextView).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.kickerTextView).setAdapter(folderCourseAdapter);
        }
        // The server tile configuration is stored as JSON under TILES_CONFIG. Gson returns null
        // for a null string, so a missing key falls through to the built-in tiles in
        // buildTileList.
        TilesModel tilesModel = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (tilesModel != null) {
            // Remote tiles are used only when isActive() returns exactly 1 and at least one tile
            // exists; any other value, such as 0, also falls back to buildTileList.
            if (tilesModel.isActive() == 1 && !AppUtils.isNullOrEmpty(tilesModel.getTiles())) {
                // Tablets get a single horizontal row, while phones get a grid whose column count
                // comes from getTileSpan; a span of "3" gives three columns. The span and theme
                // must be integer strings, because Integer.parseInt throws NumberFormatException
                // and nothing in this method catches it.
                if (ConfigManager.isTablet()) {
                    ((RecyclerView) binding.loadingBar).setLayoutManager(new LinearLayoutManager(((RecyclerView) binding.loadingBar).getContext(), RecyclerView.HORIZONTAL, false));
                } else {
                    ((RecyclerView) binding.loadingBar).setLayoutManager(new GridLayoutManager(context, Integer.parseInt(tilesModel.getTileSpan())));
                    ((RecyclerView) binding.loadingBar).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()), DateUtils.dpToPx(context, 0)));
                }
                ((RecyclerView) binding.loadingBar).setHasFixedSize(true);
                // The tiles in use are saved under HOME_TILES in paymentPrefs. buildTileList
                // writes the same key, so the key always reflects whichever tile source was
                // chosen.
                paymentPrefs.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();
                // The parsed theme number is handed to TileThemeAdapter together with this
                // fragment as its listener.
                final TileThemeAdapter adapter = new TileThemeAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                ((RecyclerView) binding.loadingBar).setAdapter(adapter);
                adapter.differ.submitList(AppUtils.copyList(tilesModel.getTiles()));
            } else {
                buildTileList();
            }
        } else {
            buildTileList();
        }
        // Called directly, not only as a repository callback, so slider data that is already
        // cached is rendered as soon as the view exists.
        onEmpty();
        // Cached testimonials are shown immediately, then a fresh request is made with this
        // fragment as the callback. If that request reports back through onTestimonialsLoaded, a
        // new adapter replaces the one built from the cache.
        if (ConfigManager.isTestimonialsEnabled()) {
            if (!AppUtils.isNullOrEmpty(courseRepository.getCachedTestimonials()))
                onTestimonialsLoaded(courseRepository.getCachedTestimonials());
            courseRepository.getTestimonials(this);
        } else {
            ((CardSliderBinding) binding.imageView).getRoot().setVisibility(View.GONE);
        }
        emptyMarker = new Object();
        ConfigManager configManager = ConfigManager.INSTANCE;
        // isConfigLoaded is checked before getConfig, so a config that has not loaded simply
        // counts as off, and "1".equals also treats a null flag as off. The same pattern gates the
        // secondary main tile below and both folder filter rows in onResume.
        if (configManager.isConfigLoaded() ? "1".equals(configManager.getConfig().getBasic().getHELPLINE_IN_HOME()) : false) {
            binding.kickerLayout.setVisibility(View.VISIBLE);
            binding.discountTextView.setText("");
        } else {
            binding.kickerLayout.setVisibility(View.GONE);
        }
        // A blank or missing banner text hides the info card instead of showing it empty.
        if (!AppUtils.isBlankString(ConfigManager.getBannerText())) {
            ((CardView) ((PriceInfo) binding.titleView).infoCard).setVisibility(View.VISIBLE);
            ((TextView) ((PriceInfo) binding.titleView).infoText).setText(ConfigManager.getBannerText());
        } else {
            ((CardView) ((PriceInfo) binding.titleView).infoCard).setVisibility(View.GONE);
        }
        ((LinearLayout) ((OfferInfo) binding.priceValueLayout).container).setVisibility(ConfigManager.isOffersEnabled() ? View.VISIBLE : View.GONE);
        // The visibility of the offers container, discount card, secondary main tile and referral
        // view is set only here, from ConfigManager values read at view creation; later config
        // changes reach them only when the view is created again.
        binding.totalTextView.setVisibility(ConfigManager.isDiscountCardEnabled() ? View.VISIBLE : View.GONE);
        binding.razorpayLayout.setVisibility((configManager.isConfigLoaded() ? "1".equals(configManager.getConfig().getBasic().getSECONDARY_MAIN_TILE_IN_HOME()) : false) ? View.VISIBLE : View.GONE);
        ((PaymentOption) binding.couponTextView).getView().setVisibility(ConfigManager.isReferralEnabled() ? View.VISIBLE : View.GONE);
        // Click handling is delegated to small listener classes that receive this fragment and an
        // int. The int is defined inside those classes, so keep each pairing of class and number
        // unchanged when moving views around.
        binding.discountedPriceView.setOnClickListener(new MenuClickListener(this, 0));
        binding.gstView.setOnClickListener(new MyCourseClickListener(this, 0));
        binding.razorpayLayout.setOnClickListener(new SettingsClickListener(this, 1));
        binding.totalTextView.setOnClickListener(new MenuClickListener(this, 1));
        ((PaymentOption) binding.couponTextView).getView().setOnClickListener(new MyCourseClickListener(this, 1));
        ((View) ((PaymentOption) binding.couponTextView).actionButton).setOnClickListener(new SettingsClickListener(this, 2));
    }

    /**
     * Runs every time the home screen returns to the foreground. It clears two payment preference
     * keys and recomputes the greeting, the category row visibility, both folder filter rows and
     * the marketing pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        // NEW_COURSE_FILTER is written by navigateToSection just before it opens a folder course
        // list; removing it here means a filter chosen from a tile lasts only until the user is
        // back on this screen.
        paymentPrefs.edit().remove("NEW_COURSE_FILTER").apply();
        paymentPrefs.edit().remove("SELECTED_STUDYPASS").apply();
        // A blank user name gives the plain hello_blank greeting. Otherwise the name passes
        // through toDisplayName and Html.fromHtml, so markup or entities in the stored name are
        // interpreted rather than shown literally. The welcome_string format then receives the
        // hello_ text and the name as its two arguments.
        if (!AppUtils.isBlankString(userPrefs.getUserName())) {
            String userName = AppUtils.toDisplayName(userPrefs.getUserName());
            String helloWish = getResources().getString(R.string.hello_);
            binding.gstTextView.setText(String.format(AppUtils.getStringRes(R.string.welcome_string), helloWish, Html.fromHtml(userName)));
        } else {
            binding.gstTextView.setText(getResources().getString(R.string.hello_blank));
        }
        // Posts a HomeDelayedStep, which receives this fragment, to the main thread 1000 ms after
        // each resume.
        new Handler(Looper.getMainLooper()).postDelayed(new app.task.HomeDelayedStep(this, 25), 1000L);
        // The category row is hidden on every resume; only onCategoriesLoaded, given a non-empty
        // list, shows it again.
        binding.couponLayout.setVisibility(View.GONE);
        ConfigManager configManager = ConfigManager.INSTANCE;
        // When folder filter one is enabled, its courses are requested with this fragment and 0.
        // When it is disabled, its row (discountLayout, the same view onPaidCoursesLoaded toggles)
        // is hidden.
        if (configManager.isConfigLoaded() ? "1".equals(configManager.getConfig().getBasic().getFOLDER_FILTER_ONE_IN_HOME()) : false) {
            folderCourseViewModel.getFolderFilterOneCourses(this, 0);
        } else {
            binding.discountLayout.setVisibility(View.GONE);
        }
        // Folder filter two works the same way; its row is gstLayout, which onCoursesLoaded
        // toggles.
        if (configManager.isConfigLoaded() ? "1".equals(configManager.getConfig().getBasic().getFOLDER_FILTER_TWO_IN_HOME()) : false) {
            folderCourseViewModel.getFolderFilterTwoCourses(this, 0);
        } else {
            binding.gstLayout.setVisibility(View.GONE);
        }
        ((ClickHandler) binding.referralBox).getRoot().setVisibility(ConfigManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        // For logged-in users the referral card has just been made visible, and
        // loadMarketingNotifications then hides it again if no active course notification exists.
        // Logged-out users never load notifications.
        if (ConfigManager.isLoggedIn()) loadMarketingNotifications();
    }

    /**
     * Fallback used when no active remote tile config exists. It builds the full catalogue in
     * totalTiles, copies it into tileItems, overwrites the first five slots with fixed tiles that
     * share the different_home_bg background, and drops everything after index 4. The result is
     * always five tiles in this order: Live Classes (31), My Batches (52), Test Series (4), Store
     * (53) and Free Content (54).
     */
    public void buildTileList() {
        // Both lists are recreated on every call, so calling this again does not accumulate
        // entries.
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();
        // Each GridModel gets a label, two drawable resources, 0 and a numeric id. Several labels
        // repeat with different ids, for example "Paid Courses" with 1 and 16 and "Teachers" with
        // 26 and 27, so the id, not the label, tells entries apart.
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
        // The four entries with empty labels, ids 36, 41, 49 and 50, match the paid-course filter
        // one to four branches in navigateToSection.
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
        totalTiles.add(new GridModel("Live Doubts", R.drawable.ic_live_doubts, R.drawable.live_doubts_bg, 0, 61));
        totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 64));
        totalTiles.add(new GridModel("Market News", R.drawable.ic_market_news, R.drawable.market_news_bg, 0, 68));
        totalTiles.add(new GridModel("Stock Tracker", R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg, 0, 69));
        totalTiles.add(new GridModel("My Zone", R.drawable.ic_my_zone, R.drawable.my_zone_bg, 0, 70));
        // addAll copies the references into a separate ArrayList, so the set calls below change
        // tileItems without touching totalTiles.
        tileItems.addAll(totalTiles);
        tileItems.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        // This Live Classes tile uses id 31, which navigateToSection maps to
        // TimeTableVideoActivity.
        tileItems.set(0, new GridModel("Live Classes", R.drawable.ic_timetable, R.drawable.different_home_bg, 0, 31));
        tileItems.set(1, new GridModel("My Batches", R.drawable.ic_folder_courses, R.drawable.different_home_bg, 0, 52));
        tileItems.set(3, new GridModel("Store", R.drawable.ic_live_batch, R.drawable.different_home_bg, 0, 53));
        // After this last overwrite, the loop below removes index 5 repeatedly until the size is
        // 5, discarding the remaining 60 of the 65 copied catalogue entries.
        tileItems.set(4, new GridModel("Free Content", R.drawable.ic_live_batch_2, R.drawable.different_home_bg, 0, 54));
        while (tileItems.size() > 5) tileItems.remove(5);
        // Tablets scroll the tiles horizontally. Phones use a fixed two-column grid, so the five
        // tiles fill rows of 2, 2 and 1, and the spacing decoration is given 0 dp.
        if (ConfigManager.isTablet()) {
            ((RecyclerView) binding.loadingBar).setLayoutManager(new LinearLayoutManager(((RecyclerView) binding.loadingBar).getContext(), RecyclerView.HORIZONTAL, false));
        } else {
            ((RecyclerView) binding.loadingBar).setLayoutManager(new GridLayoutManager(context, 2));
            ((RecyclerView) binding.loadingBar).addItemDecoration(new GridSpacingDecoration(2, DateUtils.dpToPx(context, 0)));
        }
        ((RecyclerView) binding.loadingBar).setHasFixedSize(true);
        // Written under the same HOME_TILES key as the remote-tile path in onViewCreated, here as
        // the five built-in GridModels serialised by Gson.
        paymentPrefs.edit().putString("HOME_TILES", new Gson().toJson(tileItems)).apply();
        // Unlike the remote-tile path, the list is passed to the adapter's constructor instead of
        // being submitted through a differ.
        HomeTilesAdapter homeTilesAdapter = new HomeTilesAdapter(context, tileItems, this);
        ((RecyclerView) binding.loadingBar).setAdapter(homeTilesAdapter);
    }

    public void showNoItemsToast(String item) {
        Toast.makeText(activity, "No " + item.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Entry point that takes only an id: it passes an empty type and an empty title, so
     * navigateToSection matches on the id alone. For example, 53 stores course filter one under
     * NEW_COURSE_FILTER and opens FolderCoursesActivity with "Store", title-cased, as its title,
     * because the given title is blank.
     */
    @Override
    public void openSectionById(int id) {
        navigateToSection("", "", id);
    }

    /**
     * Maps a type string or numeric id to an activity Intent and starts it. Each branch is an
     * independent if rather than else-if, so every matching branch runs and the last match decides
     * the intent. Callers pass either a type with id -1 (onTileSelected) or an empty type with a
     * real id (openSectionById). Objects.equals lets a null type match nothing instead of
     * throwing.
     */
    public void navigateToSection(String type, String title, int id) {
        try {
            // Default intent used when no branch matches; it names no target, and anything that
            // startActivity throws for it is handled by the catch below.
            Intent intent = new Intent();
            // Paid courses open a different course screen when ConfigManager.isExamStyle() is
            // true; neither variant receives extras.
            if (Objects.equals(type, "PAID_COURSES") || id == 1) {
                if (ConfigManager.isExamStyle()) intent = new Intent(context, ExampurStyleCourseActivity.class);
                else intent = new Intent(context, CourseActivity.class);
            } if (Objects.equals(type, "CATEGORIZED_COURSES") || id == 16) {
                // Most branches pass the caller's title through AppUtils.titleCase under the
                // "title" extra. The exceptions are paid, categorized, discussion, feed,
                // counselling, free-paid course, QR code and previous-year-with-exams, which add
                // no title.
                intent = new Intent(context, CategorizedCourseActivity.class);
            } if (Objects.equals(type, "FEATURED_CLASSES") || id == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FREE_COURSES") || id == 2) {
                intent = new Intent(context, FreeClassActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "TEST_SERIES") || id == 4) {
                intent = new Intent(context, TestSeriesActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "DAILY_QUIZ") || id == 7) {
                intent = new Intent(context, DailyQuizActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "STUDY_MATERIAL") || id == 5) {
                intent = new Intent(context, StudyMaterialActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "CURRENT_AFFAIRS") || id == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "JOB_ALERTS") || id == 13) {
                intent = new Intent(context, JobAlertActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "PREVIOUS_YEAR") || id == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "SHORTS") || id == 60) {
                intent = new Intent(context, ShortsActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "NOTES") || id == 15) {
                intent = new Intent(context, NoteActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "BOOKS") || id == 12) {
                intent = new Intent(context, StudyMaterialActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "DISCUSSION") || id == 14) {
                // Discussion passes only isMyDoubt set to false and no title.
                intent = new Intent(context, DoubtActivity.class); intent.putExtra("isMyDoubt", false);
            } if (Objects.equals(type, "BLOG") || id == 10) {
                intent = new Intent(context, BlogActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "E_BOOKS") || id == 17) {
                intent = new Intent(context, StudyMaterialActivity.class); intent.putExtra("isEBook", true); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "ZOOM_CLASSES") || id == 30) {
                intent = new Intent(context, ZoomRecordActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "ONLY_BOOKS") || id == 19) {
                // Books, e-books, only-books and categorized books all open StudyMaterialActivity
                // and differ only in boolean extras. Id 12 adds none, 17 sets isEBook, 19 sets
                // isBook true, categorizedBook false and onlyBook true, and 37 sets isBook true,
                // categorizedBook true and onlyBook false.
                intent = new Intent(context, StudyMaterialActivity.class); intent.putExtra("isBook", true); intent.putExtra("categorizedBook", false); intent.putExtra("onlyBook", true); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "PDF_TIMETABLE") || id == 28) {
                intent = new Intent(context, TableActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "SYLLABUS") || id == 21) {
                intent = new Intent(context, SyllabusActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "TEACHERS") || id == 26) {
                intent = new Intent(context, TeachersActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "TIMETABLE") || id == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "AUDIO") || id == 33) {
                intent = new Intent(context, AudioActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "PDF_DYNAMIC") || id == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "EXTERNAL_BOOK") || id == 39) {
                intent = new Intent(context, ExternalBookActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "QUICK_LINKS") || id == 40) {
                intent = new Intent(context, QuickLinksActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "CURRENT_AFFAIRS_BYTES") || id == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "NEW_BLOG") || id == 55) {
                intent = new Intent(context, NewBlogActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_LEVEL_COURSES") || id == 58) {
                intent = new Intent(context, FolderLevelCoursesActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FEED") || id == 43) {
                intent = new Intent(context, FeedActivity.class);
            } if (Objects.equals(type, "COUNSELLING") || id == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            } if (Objects.equals(type, "FREE_PAID_COURSE") || id == 32) {
                // Reuses CourseActivity with is_paid_free_course set to true, without a title
                // extra.
                intent = new Intent(context, CourseActivity.class); intent.putExtra("is_paid_free_course", true);
            } if (Objects.equals(type, "QUIZ_SERIES") || id == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "QR_CODE") || id == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            } if (Objects.equals(type, "PREVIOUS_YEAR_WITH_EXAMS") || id == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            } if (Objects.equals(type, "MOCK_TEST_PDF") || id == 22) {
                intent = new Intent(context, MockTestPDFActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "CATEGORIZED_BOOKS") || id == 37) {
                intent = new Intent(context, StudyMaterialActivity.class); intent.putExtra("isBook", true); intent.putExtra("categorizedBook", true); intent.putExtra("onlyBook", false); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "OFFLINE_CENTRES") || id == 44) {
                intent = new Intent(context, OfflineCenterActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "PAID_COURSES_FILTER_ONE") || id == 36) {
                // The paid-course filter branches for ids 36, 41, 49 and 50 all open
                // CourseActivity with a "filter" extra read from ConfigManager when the tap
                // happens, using getFilterOne through getFilterFour.
                intent = new Intent(context, CourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("filter", ConfigManager.getFilterOne());
            } if (Objects.equals(type, "PAID_COURSES_FILTER_ONE") || id == 36) {
                intent = new Intent(context, CourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("filter", ConfigManager.getFilterOne());
            } if (Objects.equals(type, "PAID_COURSES_FILTER_TWO") || id == 41) {
                intent = new Intent(context, CourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("filter", ConfigManager.getFilterTwo());
            } if (Objects.equals(type, "PAID_COURSES_FILTER_THREE") || id == 49) {
                intent = new Intent(context, CourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("filter", ConfigManager.getFilterThree());
            } if (Objects.equals(type, "PAID_COURSES_FILTER_FOUR") || id == 50) {
                intent = new Intent(context, CourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("filter", ConfigManager.getFilterFour());
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_ONE") || id == 53) {
                // The folder-course filter branches store the chosen ConfigManager course filter
                // under NEW_COURSE_FILTER with apply() before starting FolderCoursesActivity.
                // apply() updates the in-memory preferences at once, so the value is readable
                // before it reaches disk. A blank caller title is replaced with "Store" for 53,
                // "Free Content" for 54, and "Courses" for 56, 57, 59, 65, 66 and 67.
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterOne()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Store"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_TWO") || id == 54) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterTwo()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Free Content"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_THREE") || id == 56) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterThree()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_FOUR") || id == 57) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterFour()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_FIVE") || id == 59) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterFive()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_SIX") || id == 65) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterSix()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_SEVEN") || id == 66) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterSeven()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_COURSES_FILTER_EIGHT") || id == 67) {
                paymentPrefs.edit().putString("NEW_COURSE_FILTER", ConfigManager.getCourseFilterEight()).apply();
                intent = new Intent(context, FolderCoursesActivity.class); if (AppUtils.isBlankString(title)) intent.putExtra("title", AppUtils.titleCase("Courses"));
                else intent.putExtra("title", AppUtils.titleCase(title));
            } if (id == 52) {
                // Id 52 has no type string, so it is reachable only through an id. It opens
                // FolderCoursesActivity without writing NEW_COURSE_FILTER and passes the caller's
                // title unchanged through titleCase.
                intent = new Intent(context, FolderCoursesActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "CURRENT_AFFAIRS_QUIZ") || id == 62) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "FOLDER_FREE_COURSE") || id == 63) {
                intent = new Intent(context, FolderFreeCourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "LIVE_DOUBTS") || id == 61) {
                intent = new Intent(context, LiveDoubtsActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "LINKED_COURSES") || id == 64) {
                intent = new Intent(context, LinkedCourseActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "MARKET_NEWS") || id == 68) {
                // Market news opens the generic WebViewActivity with a fixed url extra instead of
                // a dedicated screen.
                intent = new Intent(context, WebViewActivity.class); intent.putExtra("title", AppUtils.titleCase(title)); intent.putExtra("url", "https://marketnews.example/");
            } if (Objects.equals(type, "STOCK_TRACKER") || id == 69) {
                intent = new Intent(context, StockTrackerActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            } if (Objects.equals(type, "MY_ZONE") || id == 70) {
                intent = new Intent(context, ZoneActivity.class); intent.putExtra("title", AppUtils.titleCase(title));
            }
            // A single startActivity call runs per invocation. If a ConfigManager lookup or the
            // start itself throws, the catch logs the exception through Logger2 and the user stays
            // on the home screen.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Only records the selection in the course view model; unlike onCourseClicked, it opens no
     * screen.
     */
    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    /**
     * Feed selection events are ignored on this screen.
     */
    @Override
    public void onFeedSelected(FeedDataModel feed) { }

    /**
     * Demo requests are ignored here.
     */
    @Override
    public void onDemoClicked(CourseModel course) { }

    /**
     * Stores the course on the folder course view model before starting
     * FolderCourseTabContentsActivity, so the selection is set before the next screen starts.
     */
    @Override
    public void onDetailsClicked(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Fills the main course list. A non-empty result makes the container visible and goes to
     * whichever adapter onViewCreated attached, chosen by the same useNewCourseList switch. A null
     * or empty result only hides the container and leaves the adapter's old contents in place.
     */
    @Override
    public void onCoursesFiltered(List<? extends CourseModel> totalCourse) {
        if (!AppUtils.isNullOrEmpty(totalCourse)) {
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            if (ConfigManager.useNewCourseList()) {
                folderNewCourseAdapter.setCourses(totalCourse);
            } else {
                // The older adapter's list field is replaced directly, so notifyDataSetChanged is
                // needed for the RecyclerView to redraw. TypeIntrinsics.asMutableList converts the
                // incoming list to the mutable type that field expects.
                folderCourseAdapter.courses = TypeIntrinsics.asMutableList(totalCourse);
                folderCourseAdapter.notifyDataSetChanged();
            }
        } else {
            binding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the tapped folder course, then opens the explore screen for the new course list
     * layout or the detail screen for the old one, matching the adapter choice made in
     * onViewCreated.
     */
    @Override
    public void onCourseClicked(CourseModel folderCourse) {
        folderCourseViewModel.setSelectedCourse(folderCourse);
        if (ConfigManager.useNewCourseList()) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Course list updates are ignored. The lists on this screen are refreshed by
     * onCoursesFiltered, onPaidCoursesLoaded, onCoursesLoaded and onSearchResults.
     */
    @Override
    public void onCoursesUpdated(List<CourseModel> courseModels) {

    }

    @Override
    public void onCourseLoaded(CourseModel folderCourse) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Fills the folder filter one row (the layout onResume hides when that filter is off) with a
     * new horizontal CourseAdapter3 on every call; a null or empty result hides the row.
     */
    @Override
    public void onPaidCoursesLoaded(@NonNull List priceList) {
        if (!AppUtils.isNullOrEmpty(priceList)) {
            binding.discountLayout.setVisibility(View.VISIBLE);
            CourseAdapter3 courseAdapter3 = new CourseAdapter3(this, false);
            ((RecyclerView) binding.priceView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ((RecyclerView) binding.priceView).setAdapter(courseAdapter3);
            courseAdapter3.addCourses(priceList);
        } else {
            binding.discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onPaidCoursesLoaded but for folder filter two, using gstLayout and the priceTextView
     * list.
     */
    @Override
    public void onCoursesLoaded(@NonNull List<CourseModel> priceList) {
        if (!AppUtils.isNullOrEmpty(priceList)) {
            binding.gstLayout.setVisibility(View.VISIBLE);
            CourseAdapter3 courseAdapter3 = new CourseAdapter3(this, false);
            ((RecyclerView) binding.priceTextView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ((RecyclerView) binding.priceTextView).setAdapter(courseAdapter3);
            courseAdapter3.addCourses(priceList);
        } else {
            binding.gstLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFreeCoursesLoaded(@NonNull List priceList) {

    }

    @Override
    public void onCoursesPaged(List<? extends CourseModel> list, int index) { }

    @Override
    public void onCouponApplied(DiscountModel discount) {
        showLoading();
        throw new UninitializedPropertyAccessException("lateinit property paymentsBinding has not been initialized");
    }

    /**
     * Coupon failures are reported through the inherited network-error handling.
     */
    @Override
    public void onCouponError() {
        onNetworkError();
    }

    /**
     * Clearing a coupon only triggers the inherited loading state.
     */
    @Override
    public void onCouponCleared() {
        showLoading();
    }

    /**
     * Forwards a custom order to MainActivity's payment flow. The price must parse as a double and
     * both selection flags as integers, or NumberFormatException is thrown; a price of "499.0"
     * with flags "1" and "0" passes 499.0, 1 and 0. The host must be a MainActivity or the cast
     * throws ClassCastException.
     */
    @Override
    public void showCustomOrder(CustomOrderModel orderModel) {
        ((MainActivity) activity).openCustomOrderPayment(requireActivity(), orderModel.getItemId(), orderModel.getItemType(), orderModel.getItemName(), Double.parseDouble(orderModel.getPrice()), Integer.parseInt(orderModel.isStudyMaterialSelected()), Integer.parseInt(orderModel.isBookSelected()));
    }

    /**
     * Opens the counselling screen only for a non-empty list; a null or empty list shows the "No
     * counselling" toast instead.
     */
    @Override
    public void onCounsellingLoaded(@NonNull List<CounsellingDataModel> counselling) {
        if (AppUtils.isNullOrEmpty(counselling)) {
            showNoItemsToast("Counselling");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Paging requests are passed on to MainActivity, so this callback also needs that host.
     */
    @Override
    public void onLoadMore() {
        ((MainActivity) activity).loadMore();
    }

    /**
     * This and the following empty callbacks are required by the implemented interfaces and do
     * nothing on this screen.
     */
    @Override
    public void hideOrders() { }

    @Override
    public void onCounsellingEmpty() {}

    @Override
    public void onCategoriesEmpty() { }

    @Override
    public void onRetry() { }

    @Override
    public void onBookingConfirmed() { }

    @Override
    public void onBookingError(String message) {}

    /**
     * Follows the same pattern as counselling: the feed screen opens only for a non-empty list,
     * otherwise a "No feed" toast appears.
     */
    @Override
    public void onFeedsLoaded(@NonNull List<FeedDataModel> feeds) {
        if (AppUtils.isNullOrEmpty(feeds)) {
            showNoItemsToast("Feed");
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Passing id -1 ensures no id branch matches, so only the type decides. For example,
     * "FOLDER_COURSES_FILTER_ONE" with a blank title opens FolderCoursesActivity titled from
     * "Store".
     */
    @Override
    public void onTileSelected(String type, String title) {
        navigateToSection(type, title, -1);
    }

    /**
     * Each non-empty result shows the testimonial card with a new TestimonialAdapter2, and a null
     * or empty result hides the card. A later empty response therefore hides testimonials that the
     * cached list had shown.
     */
    @Override
    public void onTestimonialsLoaded(List<TestimonialsDataModel> testimonials) {
        if (!AppUtils.isNullOrEmpty(testimonials)) {
            ((CardSliderBinding) binding.imageView).getRoot().setVisibility(View.VISIBLE);
            TestimonialAdapter2 adapter = new TestimonialAdapter2();
            ((CardSliderBinding) binding.imageView).viewPager.setAdapter(adapter);
            adapter.setTestimonials(testimonials);
        } else {
            ((CardSliderBinding) binding.imageView).getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onTestimonialsEmpty() {}

    /**
     * Marks the notification as seen in MarketingNotificationStore by its id, then rebuilds the
     * pager from stored preferences so it reflects the store's current state.
     */
    @Override
    public void onNotificationSelected(MarketingNotification notification) {
        new MarketingNotificationStore(context).markSeen(notification.getId());
        loadMarketingNotifications();
    }

    /**
     * Renders the slider from the repository's current data. The two slider styles exclude each
     * other: with isSliderBanner() the card slider is shown and gets an ImageSliderAdapter;
     * otherwise the auto-scrolling SliderView is shown and configured. Visibility is switched
     * before the emptiness check, so with no data the chosen slider stays visible but gets no new
     * adapter.
     */
    @Override
    public void onEmpty() {
        List<SliderModel> list = courseRepository.getSliderData();
        binding.submitCouponLayout.setVisibility(ConfigManager.isSliderBanner() ? View.GONE : View.VISIBLE);
        ((CardSliderBinding) binding.kickerView).getRoot().setVisibility(ConfigManager.isSliderBanner() ? View.VISIBLE : View.GONE);
        if (!AppUtils.isNullOrEmpty(list)) {
            if (ConfigManager.isSliderBanner()) {
                ImageSliderAdapter adapter = new ImageSliderAdapter(list);
                ((CardSliderBinding) binding.kickerView).viewPager.setAdapter(adapter);
            } else {
                // The SliderView gets its adapter, indicator and transform animations, colours and
                // a scroll interval in seconds from ConfigManager; startAutoCycle is called last,
                // after every setting has been applied.
                SliderAdapter adapter = new SliderAdapter(activity, list, false);
                ((SliderView) binding.submitCouponLayout).setSliderAdapter(adapter);
                ((SliderView) binding.submitCouponLayout).setIndicatorAnimation(IndicatorAnimationType.WORM);
                ((SliderView) binding.submitCouponLayout).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.submitCouponLayout).setAutoCycleDirection(2);
                ((SliderView) binding.submitCouponLayout).setIndicatorSelectedColor(Color.WHITE);
                ((SliderView) binding.submitCouponLayout).setIndicatorUnselectedColor(Color.GRAY);
                ((SliderView) binding.submitCouponLayout).setScrollTimeInSec(ConfigManager.getSliderScrollTime());
                ((SliderView) binding.submitCouponLayout).startAutoCycle();
            }
        }
    }

    /**
     * Builds the referral card's pager from notifications stored as JSON under
     * MARKETING_NOTIFICATIONS in the app preferences. A missing key gives null from Gson and hides
     * the card. The kept items are sorted by ExpiryComparator before reaching the adapter, and the
     * indicator count equals the number kept.
     */
    public void loadMarketingNotifications() {
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        // The store supplies a full generic list type, because Gson cannot learn the element type
        // of List<MarketingNotification> from a plain class object.
        Type listType = new MarketingNotificationStore.MarketingNotificationListType().getType();
        List<MarketingNotification> list = new Gson().fromJson(prefs.getString("MARKETING_NOTIFICATIONS", null), listType);
        if (!AppUtils.isNullOrEmpty(list)) {
            // Keeps only Course or FolderCourse notifications whose expiryOn is set and later than
            // System.currentTimeMillis(), so expiryOn must be in epoch milliseconds. With the
            // current time at 1,000,000, an expiry of 1,000,500 is kept, while 1,000,000 or
            // 999,000 is dropped.
            List<MarketingNotification> activeCourseNotifications = list.stream().filter(notification ->
                    (notification.getType() == PurchaseType.Course || notification.getType() == PurchaseType.FolderCourse) &&
                            Objects.nonNull(notification.getExpiryOn()) &&
                            System.currentTimeMillis() < notification.getExpiryOn()
            ).collect(java.util.stream.Collectors.toList());
            if (!AppUtils.isNullOrEmpty(activeCourseNotifications)) {
                ((ClickHandler) binding.referralBox).getRoot().setVisibility(View.VISIBLE);
                MarketingNotificationAdapter adapter = new MarketingNotificationAdapter(this,
                        activeCourseNotifications.stream()
                                .sorted(new ExpiryComparator<>())
                                .collect(java.util.stream.Collectors.toList()));
                ((CardSliderViewPager) ((ClickHandler) binding.referralBox).pager).setAdapter(adapter);
                ((CardSliderIndicator) ((ClickHandler) binding.referralBox).indicator).setIndicatorsToShow(activeCourseNotifications.size());
            } else ((ClickHandler) binding.referralBox).getRoot().setVisibility(View.GONE);
        } else ((ClickHandler) binding.referralBox).getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the horizontal category row for a non-empty list and hides it otherwise; onResume also
     * hides it on every return to this screen.
     */
    @Override
    public void onCategoriesLoaded(List<AppCategoryDataModel> categories) {
        if (!AppUtils.isNullOrEmpty(categories)) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
            ((RecyclerView) binding.rootView).setLayoutManager(new LinearLayoutManager(((RecyclerView) binding.rootView).getContext(), RecyclerView.HORIZONTAL, false));
            ((RecyclerView) binding.rootView).setAdapter(categoryAdapter);
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handled like onDetailsClicked: the course is stored, then the tab-contents screen opens.
     */
    @Override
    public void onCourseShared(CourseModel folderCourse) {
        folderCourseViewModel.setSelectedCourse(folderCourse);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Fills the featured course list. The isAdded guard matters because requireActivity and
     * requireContext throw IllegalStateException once the fragment is detached, which happens if
     * results arrive after the user has left. A new CourseAdapter5 is created on each call and
     * kept in courseAdapter.
     */
    @Override
    public void onSearchResults(@NonNull List<? extends CourseModel> featuredCourses) {
        if (isAdded()) {
            if (!AppUtils.isNullOrEmpty(featuredCourses)) {
                binding.physicalBookLayout.setVisibility(View.VISIBLE);
                courseAdapter = new CourseAdapter5(requireActivity(), this, (List<CourseModel>) featuredCourses, this, false);
                ((RecyclerView) binding.priceLayout).setLayoutManager(new LinearLayoutManager(requireContext()));
                ((RecyclerView) binding.priceLayout).setAdapter(courseAdapter);
            } else {
                binding.physicalBookLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Category lists delivered here are ignored; the visible category row comes only from
     * onCategoriesLoaded.
     */
    @Override
    public void showCategories(List<CourseCategoryItem> list) {}
}
