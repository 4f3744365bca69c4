/*
 * Shows a purchased course as a row of tabs, with each page a fragment chosen by its tab title.
 * onViewCreated reads the course id, test id and purchase flag from the arguments, collects VOD
 * course ids, computes a tab ordering and asks LiveUpcomingViewModel for the course's live and
 * upcoming classes. The tabs are built only in the onUpcomingLiveSelected callback, which fills
 * tabTitles either from AppConfig flags and configured positions or from a
 * PurchasedTabOrderingClass. The callback then attaches TabPagerAdapter. The adapter reads
 * tabTitles, vodTitles, tabOrdering and the argument fields when it creates each page, so they
 * must all be set before the callback runs.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.VariantItemBinding;
import app.view.callback.UpcomingView;
import app.config.AppConfig;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompletePurchasedCourseFragment extends BaseFragment implements UpcomingView {

    /**
     * Course taken from CourseViewModel.getSelectedCourseModel. It may be null, in which case no
     * VOD ids are collected.
     */
    public CourseModel selectedCourse;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Copied from the fragment arguments. isPurchased is compared with "1" and "0", and testId is
     * treated as absent when null, empty or "0".
     */
    public String testId, isPurchased, courseId;
    /** The class live now, the one the doubt tabs ask about ("" with none). */
    public String liveVideoId = "";
    public VariantItemBinding binding;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    /**
     * Tab titles in page order. The adapter's count, page titles and page lookup all index into
     * this list, so it must be complete before setAdapter.
     */
    public ArrayList tabTitles;
    public TabPagerAdapter pagerAdapter;
    /**
     * VOD course ids parsed from the selected course, one tab per entry. The tabs are titled with
     * numbers from 1, and getItem maps each one back to its id by offset.
     */
    public final ArrayList vodTitles = new ArrayList();
    /**
     * Built once in onViewCreated; the callback updates its recorded-first flag before the
     * non-config ordering reads it.
     */
    public PurchasedTabOrderingClass tabOrdering;
    /**
     * Activity captured in onViewCreated; the non-config ordering uses it to read title strings
     * from resources.
     */
    public FragmentActivity hostActivity;

    /**
     * Moves an already-appended title to its configured index. A disabled tab or a position below
     * 0 leaves the list untouched, so -1 keeps the appended place. The first occurrence of the
     * title is removed, then the title is inserted at position, or appended when position exceeds
     * the shortened size. E.g. [Rec, Test] after removing LU with position 1 gives [Rec, LU,
     * Test], and position 5 would give [Rec, Test, LU].
     */
    public final void insertOrdered(boolean enabled, int position, String str) {
        if (!enabled || position <= -1) return;
        tabTitles.remove(str);

        if(tabTitles.size() < position){
            tabTitles.add(str);
        }else {
            tabTitles.add(position, str);
        }
    }

    @Override
    public final void onUpcomingLiveSelected(UpcomingLiveModel upcomingLiveModel) {

        Logger2.debug("isLiveAndUpcomingDataEmpty: %s", isLiveAndUpcomingEmpty(upcomingLiveModel));
        // The id reaches every page through the "videoId" argument; only the first live entry
        // counts.
        liveVideoId = AppUtils.isListEmpty(upcomingLiveModel.getLive()) ? "" : upcomingLiveModel.getLive().get(0).getVideoId();

        // Recorded goes first only when there is neither a live nor an upcoming class; only the
        // non-config ordering below reads this flag.
        tabOrdering.setRecordedAsFirst(isLiveAndUpcomingEmpty(upcomingLiveModel));

        // Config path: append every enabled tab in a fixed order, move each one to its configured
        // position, then append the VOD tabs. This path adds to the list created in onViewCreated
        // rather than starting a new one.
        if (AppConfig.isTabOrderingFromConfig()) {
            if (AppConfig.isLiveUpcomingTabEnabled()) {
                tabTitles.add(AppConfig.getLiveUpcomingTabTitle());
            }

            if (AppConfig.isRecordedTabEnabled()) {
                tabTitles.add(AppConfig.getRecordedTabTitle());
            }

            if (AppConfig.isRecordedUpcomingTabEnabled()) {
                tabTitles.add(AppConfig.getRecordedUpcomingTabTitle());
            }

            // The test, telegram, doubts and demo conditions are repeated in the insertOrdered
            // calls below, and the two copies must stay identical. If a tab is enabled only there,
            // insertOrdered's remove finds nothing and adds the tab anyway.
            if (AppConfig.isTestTabEnabled() && !AppUtils.isNullOrEmpty(testId) && !testId.equals("0")) {
                tabTitles.add(AppConfig.getTestTabTitle());
            }

            // Telegram and both doubts tabs need a purchased course outside restricted mode. The
            // demo tab needs isPurchased to be exactly "0", so a null flag shows neither group.
            if (AppConfig.isTelegramTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased)) {
                tabTitles.add(AppConfig.getTelegramTabTitle());
            }

            if (AppConfig.isAllDoubtsTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased)) {
                tabTitles.add(AppConfig.getAllDoubtsTabTitle());
            }
            if (AppConfig.isMyDoubtsTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased)) {
                tabTitles.add(AppConfig.getMyDoubtsTabTitle());
            }
            if (AppConfig.isDemoTabEnabled() && "0".equals(isPurchased)) {
                tabTitles.add(AppConfig.getDemoTabTitle());
            }

            if (AppConfig.isFeedTabEnabled()) {
                tabTitles.add(AppConfig.getFeedTabTitle());
            }
            if (AppConfig.isLiveDoubtsTabEnabled()) {
                tabTitles.add(AppConfig.getLiveDoubtsTabTitle());
            }

            // The video doubts tab reads PC_VIDEO_DOUBTS directly and has no insertOrdered call.
            // It stays where it was appended, though later moves can still shift its index.
            if (AppConfig.instance.isConfigLoaded() ? AppConfig.isEqual("1", AppConfig.instance.getConfig().getPaidCourse().getPC_VIDEO_DOUBTS()) : false) {
                tabTitles.add(AppConfig.getVideoDoubtsTabTitle());
            }
            if (AppConfig.isQuizTabEnabled()) {
                tabTitles.add(AppConfig.getQuizTabTitle());
            }
            if (AppConfig.isOnlyUpcomingTabEnabled()) {
                tabTitles.add(AppConfig.getOnlyUpcomingTabTitle());
            }


            Logger2.debug("Before : " + tabTitles.toString());

            // Each position string goes through Integer.parseInt, which throws on a non-numeric
            // value. Without loaded config, the defaults put Recorded at 0, Live/Upcoming at 1 and
            // Test at 2, and leave the rest where appended. The calls run in this order, so a
            // later insert shifts tabs placed earlier. E.g. with defaults on [LU, Rec, Test], LU
            // to 1 gives [Rec, LU, Test], and the Rec and Test moves keep that order.
            insertOrdered(AppConfig.isLiveUpcomingTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_LIVE_UPCOMING_POSITION()) : 1, AppConfig.getLiveUpcomingTabTitle());
            insertOrdered(AppConfig.isRecordedTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_RECORDED_POSITION()) : 0, AppConfig.getRecordedTabTitle());
            insertOrdered(AppConfig.isRecordedUpcomingTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_RECORDED_UPCOMING_POSITION()) : -1, AppConfig.getRecordedUpcomingTabTitle());
            insertOrdered(AppConfig.isTestTabEnabled() && !AppUtils.isNullOrEmpty(testId) && !testId.equals("0"), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_TEST_POSITION()) : 2, AppConfig.getTestTabTitle());
            insertOrdered(AppConfig.isTelegramTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_TELEGRAM_POSITION()) : -1, AppConfig.getTelegramTabTitle());
            insertOrdered(AppConfig.isAllDoubtsTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_ALL_DOUBTS_POSITION()) : -1, AppConfig.getAllDoubtsTabTitle());
            insertOrdered(AppConfig.isMyDoubtsTabEnabled() && !AppUtils.isRestrictedMode() && "1".equals(isPurchased), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_MY_DOUBTS_POSITION()) : -1, AppConfig.getMyDoubtsTabTitle());
            insertOrdered(AppConfig.isDemoTabEnabled() && "0".equals(isPurchased), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_DEMO_POSITION()) : -1, AppConfig.getDemoTabTitle());
            insertOrdered(AppConfig.isFeedTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_FEED_POSITION()) : -1, AppConfig.getFeedTabTitle());
            insertOrdered(AppConfig.isLiveDoubtsTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_LIVE_DOUBTS_POSITION()) : -1, AppConfig.getLiveDoubtsTabTitle());
            insertOrdered(AppConfig.isQuizTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_QUIZ_POSITION()) : -1, AppConfig.getQuizTabTitle());
            insertOrdered(AppConfig.isOnlyUpcomingTabEnabled(), AppConfig.instance.isConfigLoaded() ? Integer.parseInt(AppConfig.instance.getConfig().getPaidCourse().getPC_ONLY_UPCOMING_POSITION()) : -1, AppConfig.getOnlyUpcomingTabTitle());


            Logger2.debug("After : " + tabTitles.toString());
            // VOD tabs go last as the VOD title plus " 1", " 2" and so on, which is where
            // getItem's vodStart expects them on this path.
            if (AppConfig.isVodEnabled()) {
                for (int x = 1; x <= vodTitles.size(); x++) {
                    String v = AppConfig.getVodTabTitle() + " " + x;
                    tabTitles.add(v);
                }
            }
            showLoading();
        } else {

            // This path replaces tabTitles with a new list before adding anything.
            tabTitles = new ArrayList<String>();

            // With VOD enabled, the VOD tabs go right after an optional Demo tab when
            // getVodAsFirst is set, and otherwise at the very end. The rest of the order matches
            // the branch without VOD.
            if (AppConfig.isVodEnabled()) {

                if (tabOrdering.getDemoAsFirst()) {
                    tabTitles.add("Demo");
                }

                if (tabOrdering.getVodAsFirst()) {
                    for (int x = 1; x <= vodTitles.size(); x++) {
                        String v = AppConfig.getVodTabTitle() + " " + x;
                        tabTitles.add(v);
                    }
                }

                // Recorded is added exactly once: here when getRecordedAsFirst is set, otherwise
                // after the Test tab below.
                if (tabOrdering.getRecordedAsFirst()) {
                    if (vodTitles.isEmpty()) {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    } else {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    }
                }

                if (tabOrdering.getLiveAndUpcoming()) {
                    tabTitles.add(AppConfig.getLiveTitle());
                }

                if (tabOrdering.getTest()) {
                    tabTitles.add(AppConfig.getTestTitle());
                }

                if (!tabOrdering.getRecordedAsFirst()) {
                    if (vodTitles.isEmpty()) {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    } else {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    }
                }

                if (tabOrdering.getRecordedUpcoming()) {
                    // The literal titles "All", "Timetable" and "Demo" are matched by the same
                    // literals in getItem, so changing one means changing both places.
                    tabTitles.add("All");
                }

                if (tabOrdering.getOnlyUpcoming()) {
                    tabTitles.add("Timetable");
                }

                if (tabOrdering.getTelegram()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.course_telegram_title));
                }

                if (tabOrdering.getAllDoubts()) {
                    tabTitles.add(AppUtils.getStringResource(R.string.all_doubts_tab_title));
                }

                if (tabOrdering.getMyDoubts()) {
                    tabTitles.add(AppUtils.getStringResource(R.string.my_doubts));
                }

                if (tabOrdering.getFeed()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.feed_tab_title));
                }

                if (tabOrdering.getLiveDoubts()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.live_doubts));
                }

                if (tabOrdering.getVideoDoubts()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.video_doubts));
                }

                if (tabOrdering.getQuiz()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.quiz));
                }

                if (!tabOrdering.getVodAsFirst()) {
                    for (int x = 1; x <= vodTitles.size(); x++) {
                        String v = AppConfig.getVodTabTitle() + " " + x;
                        tabTitles.add(v);
                    }
                }
            } else {
                // The same order as above, with no VOD tabs at all.
                if (tabOrdering.getDemoAsFirst()) {
                    tabTitles.add("Demo");
                }

                if (tabOrdering.getRecordedAsFirst()) {
                    if (vodTitles.isEmpty()) {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    } else {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    }
                }

                if (tabOrdering.getLiveAndUpcoming()) {
                    tabTitles.add(AppConfig.getLiveTitle());
                }

                if (tabOrdering.getTest()) {
                    tabTitles.add(AppConfig.getTestTitle());
                }

                if (!tabOrdering.getRecordedAsFirst()) {
                    if (vodTitles.isEmpty()) {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    } else {
                        tabTitles.add(AppConfig.getRecordedTitle());
                    }
                }

                if (tabOrdering.getRecordedUpcoming()) {
                    tabTitles.add("All");
                }

                if (tabOrdering.getOnlyUpcoming()) {
                    tabTitles.add("Timetable");
                }

                if (tabOrdering.getTelegram()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.course_telegram_title));
                }

                if (tabOrdering.getAllDoubts()) {
                    tabTitles.add(AppUtils.getStringResource(R.string.all_doubts_tab_title));
                }

                if (tabOrdering.getMyDoubts()) {
                    tabTitles.add(AppUtils.getStringResource(R.string.my_doubts));
                }

                if (tabOrdering.getFeed()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.feed_tab_title));
                }

                if (tabOrdering.getLiveDoubts()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.live_doubts));
                }

                if (tabOrdering.getVideoDoubts()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.video_doubts));
                }

                if (tabOrdering.getQuiz()) {
                    tabTitles.add(hostActivity.getResources().getString(R.string.quiz));
                }
            }

            showLoading();
        }

        Logger2.debug("Setting Adapter");
        ((ViewPager) binding.timeText).setAdapter(pagerAdapter);
        // More than three pages switch the strip to scrollable mode with a computed minimum width;
        // three or fewer share the width in fixed mode.
        if (pagerAdapter.getCount() > 3) {
            binding.titleText.setMinimumWidth(AppUtils.getTabsMinimumWidth((TabLayout) binding.titleText));
            ((TabLayout) binding.titleText).setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((TabLayout) binding.titleText).setTabMode(TabLayout.MODE_FIXED);
        }
        ((TabLayout) binding.titleText).setTabGravity(TabLayout.GRAVITY_FILL);

        // Keeps every other page alive, e.g. 5 tabs give a limit of 4; with 0 or 1 tab the limit
        // is 1.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        ((ViewPager) binding.timeText).setOffscreenPageLimit(limit);
        ((TabLayout) binding.titleText).setupWithViewPager((ViewPager) binding.timeText);
    }

    /**
     * True only when both the live and the upcoming lists are empty, as judged by
     * AppUtils.isListEmpty.
     */
    public final boolean isLiveAndUpcomingEmpty(UpcomingLiveModel upcomingLiveModel) {
        return AppUtils.isListEmpty(upcomingLiveModel.getLive()) && AppUtils.isListEmpty(upcomingLiveModel.getUpcoming());
    }

    @Override
    public final void onRecordsLoaded(List<AllRecordModel> recordModels) {
    }

    @Override
    public final void setSwipeEnabled(boolean enabled) {
        showLoading();
        // showLoading runs for both values. Only true swaps the tab strip, the pager and the
        // extraView button for binding.listView; false leaves visibility as it was.
        if (!enabled) return;
        binding.listView.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);
        binding.timeText.setVisibility(View.GONE);
        ((FloatingActionButton) binding.extraView).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without a parent through the fragment's own inflater; the supplied inflater and
        // container are not used.
        View view = getLayoutInflater().inflate(R.layout.complete_purchased_course_fragment_layout, null, false);

        // i always holds the id being looked up, so the exception names the first required child
        // that is missing, and later lookups are skipped.
        int i = R.id.chat_room;
        FloatingActionButton chatRoom = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.chat_room);
        if (chatRoom != null) {
            i = R.id.fragment_tabs;
            TabLayout fragmentTabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.fragment_tabs);
            if (fragmentTabs != null) {
                i = R.id.fragment_viewpager;
                ViewPager fragmentViewpager = (ViewPager) ViewFinder.findChildViewById(view, R.id.fragment_viewpager);
                if (fragmentViewpager != null) {
                    i = R.id.no_internet_layout;
                    RelativeLayout noInternetLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.no_internet_layout);
                    if (noInternetLayout != null) {
                        i = R.id.no_live_course_image;
                        ImageView noLiveCourseImage = (ImageView) ViewFinder.findChildViewById(view, R.id.no_live_course_image);
                        if (noLiveCourseImage != null) {
                            i = R.id.requestFormFAB;
                            FloatingActionButton requestFormFAB = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.requestFormFAB);
                            if (requestFormFAB != null) {
                                // The binding is assigned only when all six children exist. The
                                // rest of the fragment reads its views through it, so
                                // onViewCreated depends on this having succeeded.
                                binding = new VariantItemBinding((RelativeLayout) view, chatRoom, fragmentTabs, fragmentViewpager, noInternetLayout, noLiveCourseImage, requestFormFAB);
                                return binding.getRelativeView();
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has set binding. The order below matters: the adapter and
        // tabOrdering must exist before the live/upcoming callback builds the tabs.
        this.hostActivity = getActivity();
        preferences = AppUtils.getPreferences(hostActivity);
        tabTitles = new ArrayList<String>();

        // getArguments() must not be null, and a missing key leaves its field null.
        courseId = getArguments().getString("courseid");
        testId = getArguments().getString("testid");
        isPurchased = getArguments().getString("isPurchased");

        // Both view models are scoped to this fragment through ViewModelProvider(this).
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);

        // The adapter is only created here and is set on the pager later, in
        // onUpcomingLiveSelected. The two listeners below keep the pager page and the selected tab
        // in step in both directions.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        ((ViewPager) binding.timeText).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.titleText));
        ((TabLayout) binding.titleText).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.timeText));

        selectedCourse = courseViewModel.getSelectedCourseModel();
        // vodTitles belongs to the fragment rather than the view, so it is cleared to avoid
        // duplicates when the view is created again.
        vodTitles.clear();

        if (AppConfig.isVodEnabled()) {

            if (selectedCourse != null && !AppUtils.isNullOrEmpty(selectedCourse.getVodCourses())) {
                // Splits on commas with any surrounding whitespace, and the loop skips empty
                // pieces, e.g. "12, 15,,20" yields 12, 15 and 20.
                List<String> x = Arrays.asList(courseViewModel.getSelectedCourseModel().getVodCourses().split("\\s*,\\s*"));
                if (!AppUtils.isListEmpty(x)) {
                    for (String s : x) {
                        if (AppUtils.isNullOrEmpty(s)) continue;
                        vodTitles.add(s);
                    }
                }
            }

            Logger2.debug("Vods - %s", vodTitles.toString());
        }

        onNetworkError();

        Logger2.debug("OrderingTabsFromBuild");
        // Computed before the request below, because the callback calls
        // tabOrdering.setRecordedAsFirst.
        tabOrdering = AppUtils.getTabOrdering(testId, isPurchased, selectedCourse);


        // When the fragment is not added, no request is made and no tabs are built.
        if (isAdded()) {
            liveUpcomingViewModel.getLiveUpcomingClass(courseId, this); // callback mei hi tablayout add ho rha hai ab
        } else {
            showLoading();
        }

        // The request-form button shows only when config is loaded and
        // SHOW_REQUEST_FORM_IN_MY_COURSES equals "1"; its clicks go to DispatchingClickListener
        // with this fragment.
        if (AppConfig.instance.isConfigLoaded() ? AppConfig.isEqual("1", AppConfig.instance.getConfig().getCourse().getSHOW_REQUEST_FORM_IN_MY_COURSES()) : false) {
            ((FloatingActionButton) binding.extraView).setVisibility(View.VISIBLE);
        } else {
            ((FloatingActionButton) binding.extraView).setVisibility(View.GONE);
        }

        ((FloatingActionButton) binding.extraView).setOnClickListener(new DispatchingClickListener(this, 25));

        // binding.layoutA is shown only when the chat room is enabled, and its clicks go to
        // ClickDispatcher5.
        binding.layoutA.setVisibility(AppConfig.isChatRoomEnabled() ? View.VISIBLE : View.GONE);
        binding.layoutA.setOnClickListener(new ClickDispatcher5(this, 23));
    }

    /**
     * Serves one page per entry of tabTitles, reading the enclosing fragment's fields at call
     * time.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public final Fragment getItem(int position) {

            Fragment fragment;

            // The title decides the page type unless the position falls in the VOD range. Every
            // page gets the same base arguments, including the live video id current when the page
            // is created.
            String i = (String) tabTitles.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("courseid", courseId);
            bundle.putString("videoId", liveVideoId);
            bundle.putString("testid", testId);
            bundle.putString("isPurchased", isPurchased);
            bundle.putBoolean("isFolderCourse", false);

            // The VOD tabs belong to the VOD courses, one tab per course id. They come last unless
            // the non-config ordering puts them first, after an optional Demo tab.
            int vodStart = (!AppConfig.isTabOrderingFromConfig() && tabOrdering.getVodAsFirst()) ? (tabOrdering.getDemoAsFirst() ? 1 : 0) : tabTitles.size() - vodTitles.size();
            // Only a VOD page overrides courseid; every other page keeps the course's own id.
            if (AppConfig.isVodEnabled() && !vodTitles.isEmpty() && position >= vodStart && position < vodStart + vodTitles.size()) {
                // Maps the VOD pages onto vodTitles in order. E.g. with 6 tabs and 2 trailing ids,
                // position 4 maps to index 0 and position 5 to index 1.
                bundle.putString("courseid", (String) vodTitles.get(position - vodStart));
                // VOD pages reuse RecordedCourseFragment, pointed at the VOD course id.
                fragment = new RecordedCourseFragment();
                fragment.setArguments(bundle);

            } else {

                // Titles are compared in branch order and the first match wins. A title matching
                // nothing falls back to LiveVideoPresenter, so each tab type needs a distinct
                // title.
                if (AppConfig.isTabOrderingFromConfig()) {
                    if (i.equals(AppConfig.getRecordedTabTitle())) {
                        fragment = new RecordedCourseFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getRecordedUpcomingTabTitle())) {
                        fragment = new RecordedUpcomingFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getLiveUpcomingTabTitle())) {
                        fragment = new LiveVideoPresenter();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getTelegramTabTitle())) {
                        fragment = new DoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getDemoTabTitle())) {
                        fragment = new RecordedVideosFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getTestTabTitle())) {
                        fragment = new LiveVideoAdapter();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getAllDoubtsTabTitle())) {
                        // All doubts and My doubts share CourseDoubtsFragment and differ only in
                        // configure's first flag.
                        fragment = new CourseDoubtsFragment().configure(false, true, false);
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getMyDoubtsTabTitle())) {
                        fragment = new CourseDoubtsFragment().configure(true, true, false);
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getFeedTabTitle())) {
                        fragment = new CourseFeedFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getOnlyUpcomingTabTitle())) {
                        fragment = new TimetableFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getLiveDoubtsTabTitle())) {
                        fragment = new LiveDoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getVideoDoubtsTabTitle())) {
                        fragment = new VideoDoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getQuizTabTitle())) {
                        fragment = new CourseQuizFragment();
                        fragment.setArguments(bundle);
                    } else {
                        fragment = new LiveVideoPresenter();
                        fragment.setArguments(bundle);
                    }
                } else {
                    // Non-config titles come from AppConfig getters, string resources and
                    // literals, as they were built above. Live Doubts maps to
                    // CourseLiveDoubtsFragment here but to LiveDoubtsFragment on the config path.
                    if (i.equals(AppConfig.getRecordedTitle())) {
                        fragment = new RecordedCourseFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals("All")) {
                        fragment = new RecordedUpcomingFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getLiveTitle())) {
                        fragment = new LiveVideoPresenter();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.course_telegram_title))) {
                        fragment = new DoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals("Demo")) {
                        fragment = new RecordedVideosFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppConfig.getTestTitle())) {
                        fragment = new LiveVideoAdapter();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.all_doubts_tab_title))) {
                        fragment = new CourseDoubtsFragment().configure(false, true, false);
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.my_doubts))) {
                        fragment = new CourseDoubtsFragment().configure(true, true, false);
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.feed_tab_title))) {
                        fragment = new CourseFeedFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals("Timetable")) {
                        fragment = new TimetableFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.live_doubts))) {
                        fragment = new CourseLiveDoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.video_doubts))) {
                        fragment = new VideoDoubtsFragment();
                        fragment.setArguments(bundle);
                    } else if (i.equals(AppUtils.getStringResource(R.string.quiz))) {
                        fragment = new CourseQuizFragment();
                        fragment.setArguments(bundle);
                    } else {
                        fragment = new LiveVideoPresenter();
                        fragment.setArguments(bundle);
                    }
                }
            }
            return fragment;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Returns the stored title unchanged; setupWithViewPager labels the tabs with these
            // values.
            return (CharSequence) tabTitles.get(position);
        }

        @Override
        public final int getCount() {
            // The count follows tabTitles directly, so the list must not change after setAdapter
            // unless the adapter is notified.
            return tabTitles.size();
        }
    }
}
