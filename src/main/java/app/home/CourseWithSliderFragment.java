/*
 * Builds a home screen with three parts: a top slider, an optional testimonials carousel, and a
 * course area. A config flag decides whether the top slider is a card pager or an auto-cycling
 * image slider. The course area is shown either as tabs in a ViewPager2 or as a single fragment in
 * a container. onCreateView binds all required child views into an AdapterLinker and throws if any
 * of them is missing. onViewCreated fills the slider, requests testimonials and slider data from
 * CourseRepository, and builds the default tab names. It then shows categories from cache and
 * fetches fresh ones. showCategories merges exam categories into tabList and rebuilds the course
 * area, so tabList must have been created in onViewCreated before showCategories runs.
 */
package app.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.AdapterLinker;
import app.binding.CardSliderBinding;
import app.common.CommonUtils;
import app.logging.Logger2;
import app.pager.CourseTabsAdapter;
import app.text.StringUtils;
import app.views.ViewLookup;
import app.util.AppUtils;
import app.view.callback.CourseCategoryView;
import app.view.callback.EmptyStateView;
import app.view.callback.TestimonialView;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public final class CourseWithSliderFragment extends BaseFragment implements EmptyStateView, CourseCategoryView, TestimonialView {

    public AdapterLinker binding;
    public CourseViewModel courseViewModel;
    public CourseTabsAdapter pagerAdapter;
    /**
     * Holds the tab names in display order. It is created in onViewCreated and only grows
     * afterwards, so later showCategories calls add to it and never replace it.
     */
    public ArrayList<String> tabList;
    public List<? extends SliderModel> sliderList;
    /**
     * Kept so that the previous page callback can be unregistered each time the tabs are rebuilt.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onEmpty() {
        // Reads whatever slider list the repository holds right now. Both the home-video card and
        // the card-slider root get their visibility from the same flag, so exactly one of the two
        // is shown.
        sliderList = CourseRepository.getSliderData();

        ((CardView) binding.homeVideo).setVisibility(AppUtils.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        ((CardSliderBinding) binding.cardSlider).getRoot().setVisibility(AppUtils.isCardSliderEnabled() ? View.VISIBLE : View.GONE);

        // A null or empty list leaves both sliders without an adapter. The visibility chosen above
        // still applies.
        if (!CommonUtils.isListEmpty(sliderList)) {
            if (AppUtils.isCardSliderEnabled()) {
                // The card-slider path only sets an adapter and has no auto-cycling. The
                // auto-cycle and indicator settings below apply only to the SliderView path.
                final ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(sliderList);
                ((CardSliderBinding) binding.cardSlider).viewPager.setAdapter(imageSliderAdapter);
            } else {
                final SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), (List) sliderList, false);

                ((SliderView) binding.slider).setSliderAdapter(sliderAdapter);
                ((SliderView) binding.slider).setIndicatorAnimation(IndicatorAnimationType.WORM);
                ((SliderView) binding.slider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.slider).setAutoCycleDirection(2);

                ((SliderView) binding.slider).setIndicatorSelectedColor(Color.WHITE);

                ((SliderView) binding.slider).setIndicatorUnselectedColor(Color.GRAY);

                ((SliderView) binding.slider).setScrollTimeInSec(10); //set scroll delay in seconds :
                ((SliderView) binding.slider).startAutoCycle();
            }
        }
    }

    @Override
    public void onTestimonialsEmpty() {

    }

    @Override
    public void onTestimonialsLoaded(final List<TestimonialsDataModel> list) {
        // A null or empty list hides the whole testimonials block. Otherwise the block is shown
        // and filled.
        if (! CommonUtils.isListEmpty(list)) {
            ((RelativeLayout) binding.testimonialsLayout).setVisibility(View.VISIBLE);
            // The adapter is attached to the pager before the data is passed in, so the pager
            // renders from the adapter's list once setTestimonials runs.
            final TestimonialAdapter2 testimonialAdapter2 = new TestimonialAdapter2();
            ((CardSliderViewPager) binding.testimonialSlider).setAdapter(testimonialAdapter2);
            testimonialAdapter2.setTestimonials(list);
        } else {
            ((RelativeLayout) binding.testimonialsLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(final List<CourseCategoryItem> categoryItems) {
        // Exam categories are appended after the default tabs. "For All" is skipped, and
        // contains() keeps duplicates out. For example, defaults [Trending, All Courses] plus
        // categories JEE, For All, JEE give [Trending, All Courses, JEE]. A null list leaves
        // tabList unchanged, but the UI below is still rebuilt.
        if (categoryItems != null) {
            for (final CourseCategoryItem courseCategoryItem : categoryItems) {
                if (! StringUtils.isSameText(courseCategoryItem.getExamCategory(), "For All")) {
                    if (! tabList.contains(courseCategoryItem.getExamCategory())) {
                        tabList.add(courseCategoryItem.getExamCategory());
                    }
                }
            }
        }

        // The callback can arrive after the fragment has been detached. The fragment manager and
        // context calls below need the fragment to be attached.
        if (isAdded()) {
            // With exactly one name there is no tab bar. For example, if trending is off, there is
            // no my-courses tab and no category is added, only "All Courses" is left, and its
            // fragment goes into the plain container.
            if (tabList.size() == 1) {
                ((FrameLayout) binding.fragmentContainer).setVisibility(View.VISIBLE);
                ((TabLayout) binding.tabs).setVisibility(View.GONE);
                ((ViewPager2) binding.viewPager).setVisibility(View.GONE);

                // The fragment is placed through the activity's fragment manager rather than the
                // child manager, and the transaction is added to the back stack.
                final Fragment fragment = createTabFragment(tabList.get(0));
                // The tag comes from a second newly built fragment that has never been added, and
                // such a fragment has no tag, so this name is null.
                String tag = createTabFragment(tabList.get(0)).getTag();
                ((FragmentActivity) requireContext()).getSupportFragmentManager().beginTransaction().replace(((FrameLayout) binding.fragmentContainer).getId(), fragment, tag).addToBackStack(tag).commit();
            } else {
                ((FrameLayout) binding.fragmentContainer).setVisibility(View.GONE);
                ((TabLayout) binding.tabs).setVisibility(View.VISIBLE);
                ((ViewPager2) binding.viewPager).setVisibility(View.VISIBLE);

                // A new adapter is built on every call. It is tied to the child fragment manager
                // and this fragment's lifecycle, so its pages belong to this fragment.
                pagerAdapter = new CourseTabsAdapter(getChildFragmentManager(), getLifecycle());
                ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);

                ((TabLayout) binding.tabs).removeAllTabs();
                // The tabs were cleared just before, so each call rebuilds exactly one tab per
                // name instead of piling up duplicates.
                for (final String name : tabList) {
                    final TabLayout tabLayout = (TabLayout) binding.tabs;
                    final TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(name);
                    tabLayout.addTab(tab);
                }

                // The adapter gets the same list object as tabList, not a copy. Names added to
                // tabList later are therefore visible to the adapter as well.
                pagerAdapter.tabTitles = tabList;
                pagerAdapter.fragmentArguments = getArguments();

                ((TabLayout) binding.tabs).clearOnTabSelectedListeners();
                ((TabLayout) binding.tabs).addOnTabSelectedListener(new CourseTabSelectedListener(this));

                // showCategories runs at least twice (once from cache, then from fetchCategories).
                // Without this step, each run would leave one more page callback registered.
                if (pageChangeCallback != null) {
                    ((ViewPager2) binding.viewPager).unregisterOnPageChangeCallback(pageChangeCallback);
                }
                // The listener receives this fragment. It is kept in a field so that the next
                // rebuild can remove it.
                pageChangeCallback = new CourseTabPageChangeListener(this);
                ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(pageChangeCallback);
            }
        }

    }

    /**
     * Picks the page fragment for a tab name by comparing the name with string resources. Only the
     * all-courses case and the fallback pass this fragment's arguments along, and both use the
     * same Bundle object. An exam category such as "JEE" matches no resource, so it gets an
     * AllCourseFragment.
     */
    public Fragment createTabFragment(final String name) {
        final Fragment fragment;
        final Bundle arguments = getArguments();
        if (AppUtils.areEqual(name, CommonUtils.getStringResource(R.string.combo))) {
            fragment = new ComboFragment();
        } else if (AppUtils.areEqual(name, CommonUtils.getStringResource(R.string.my_courses))) {
            fragment = new MyCourseFragment();
        } else if (AppUtils.areEqual(name, CommonUtils.getStringResource(R.string.doubts))) {
            fragment = new DoubtsFragment();
        } else if (AppUtils.areEqual(name, CommonUtils.getStringResource(R.string.trending))) {
            fragment = new TrendingFragment();
        } else if (AppUtils.areEqual(name, CommonUtils.getStringResource(R.string.all_courses))) {
            fragment = new AllCourseFragment();
            fragment.setArguments(arguments);
        } else {
            fragment = new AllCourseFragment();
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Inflated without a parent. The returned root is attached by the fragment framework
        // later.
        final View view = layoutInflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.card_slider_layout;
        final View cardSliderView = ViewLookup.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            final CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            missingId = R.id.course_tabs;
            final TabLayout tabs = (TabLayout) ViewLookup.findChildViewById(view, R.id.course_tabs);
            if (tabs != null) {
                missingId = R.id.course_tabs_viewPager;
                final ViewPager2 viewPager = (ViewPager2) ViewLookup.findChildViewById(view, R.id.course_tabs_viewPager);
                if (viewPager != null) {
                    missingId = R.id.fragment_container;
                    final FrameLayout fragmentContainer = (FrameLayout) ViewLookup.findChildViewById(view, R.id.fragment_container);
                    if (fragmentContainer != null) {
                        missingId = R.id.home_video;
                        final CardView homeVideo = (CardView) ViewLookup.findChildViewById(view, R.id.home_video);
                        if (homeVideo != null) {
                            missingId = R.id.home_video_play;
                            final ImageView homeVideoPlay = (ImageView) ViewLookup.findChildViewById(view, R.id.home_video_play);
                            if (homeVideoPlay != null) {
                                missingId = R.id.indicator;
                                final CardSliderIndicator indicator = (CardSliderIndicator) ViewLookup.findChildViewById(view, R.id.indicator);
                                if (indicator != null) {
                                    missingId = R.id.simple_exo_player_view;
                                    final PlayerView playerView = (PlayerView) ViewLookup.findChildViewById(view, R.id.simple_exo_player_view);
                                    if (playerView != null) {
                                        missingId = R.id.slider;
                                        final SliderView slider = (SliderView) ViewLookup.findChildViewById(view, R.id.slider);
                                        if (slider != null) {
                                            missingId = R.id.testimonial_slider;
                                            final CardSliderViewPager testimonialSlider = (CardSliderViewPager) ViewLookup.findChildViewById(view, R.id.testimonial_slider);
                                            if (testimonialSlider != null) {
                                                missingId = R.id.testimonials_layout;
                                                final RelativeLayout testimonialsLayout = (RelativeLayout) ViewLookup.findChildViewById(view, R.id.testimonials_layout);
                                                if (testimonialsLayout != null) {
                                                    missingId = R.id.volume_control;
                                                    final ImageView volumeControl = (ImageView) ViewLookup.findChildViewById(view, R.id.volume_control);
                                                    if (volumeControl != null) {
                                                        // The layout root must be a NestedScrollView,
                                                        // otherwise this cast throws a ClassCastException.
                                                        final NestedScrollView root = (NestedScrollView) view;
                                                        binding = new AdapterLinker(root, cardSlider, tabs, viewPager, fragmentContainer, homeVideo,
                                                                homeVideoPlay, indicator, playerView, slider, testimonialSlider, testimonialsLayout,
                                                                volumeControl);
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
        // getResourceName gives the full "package:type/entry" name of the first id that was not
        // found. This makes the failing view easy to identify.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Unlike the sub-category screen, this model is scoped to this fragment, so it is not
        // shared with sibling fragments.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        final ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        // Fills the slider at once from the data already held. fetchSliderData below receives this
        // fragment as its callback.
        onEmpty();

        if (AppUtils.isTestimonialsEnabled()) {
            // This fragment is passed as the TestimonialView that receives onTestimonialsLoaded or
            // onTestimonialsEmpty. When testimonials are disabled the block is hidden at once.
            CourseRepository.getTestimonials(this);
        } else {
            ((RelativeLayout) binding.testimonialsLayout).setVisibility(View.GONE);
        }

        CourseRepository.fetchSliderData(this, false);
        // Must be created before showCategories is called below, because showCategories reads and
        // appends to it without a null check.
        tabList = new ArrayList<>();

        // The trending tab is added whenever the config has not loaded yet. Once it has loaded,
        // the tab is added only when ENABLE_TRENDING is exactly "1".
        if (AppUtils.INSTANCE.isConfigLoaded() ? AppUtils.areEqual("1", AppUtils.INSTANCE.getConfig().getBasic().getENABLE_TRENDING()) : true) {
            tabList.add(CommonUtils.getStringResource(R.string.trending));
        }

        if (courseViewModel.isMyCoursePresent()) {
            tabList.add(getResources().getString(R.string.my_courses));
        }

        // The doubts tab depends on the same my-courses check as the tab above, so it never
        // appears without My Courses.
        if (AppUtils.isDoubtsEnabled() && courseViewModel.isMyCoursePresent())
            tabList.add(getResources().getString(R.string.doubts));

        // All Courses is always added, and it is the last of the default tabs. Category names from
        // showCategories follow it.
        tabList.add(getResources().getString(R.string.all_courses));

        // Cached categories are shown first so the tabs appear straight away. The fetch receives
        // this fragment as its view, and when showCategories runs again only names not yet in
        // tabList are added.
        showCategories(courseViewModel.getCourseCategoriesFromCache());
        courseViewModel.fetchCategories(this);

        Logger2.log("CourseWithSliderFragment");
    }

    @Override
    public void onLoadMore() {
        // Loading more only shows the base fragment's loading state. Nothing is fetched here.
        showLoading();
    }

}
