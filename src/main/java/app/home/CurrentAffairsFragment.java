/*
 * Builds the current-affairs screen: a tab strip over a ViewPager whose pages depend on which
 * sections AppUtils reports as enabled. onViewCreated sets the heading, then buildTabs fills
 * tabTitles with the enabled section titles in their configured order and picks one of three
 * layouts: no data, a single page with a heading, or tabs. setupViewPager then hands that list to
 * TabPagerAdapter. The adapter maps each title string back to a page fragment, so tabTitles is the
 * state both sides read and is only rebuilt before the adapter is set. Any exception in either
 * step swaps the screen to the "No Current Affairs" panel, and showBlogs reports how many blog
 * posts a BlogListView callback delivered.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChatAdapter;
import app.binding.TestBinding;
import app.common.CommonUtils;
import app.logging.Logger2;
import app.util.AppUtils;
import app.view.callback.BlogListView;
import views.ViewFinder;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsFragment extends BaseFragment implements BlogListView {

    /**
     * Set in onCreateView; buildTabs, setupViewPager and onViewCreated cast its fields to view
     * types, so it must be non-null before onViewCreated runs.
     */
    public TestBinding binding;

    /**
     * Heading text. It stays null when the no-argument constructor is used, which is also the one
     * the framework uses when it recreates the fragment; onViewCreated then shows "Current
     * Affairs".
     */
    public String title;
    /**
     * Raw list of title strings, read back as String by the adapter; its order is the page order,
     * and buildTabs replaces it with a new list on each call.
     */
    public ArrayList tabTitles;
    /** Reloads the newest blog posts on a refresh (MultiCallback case 15). */
    public CurrentAffairsViewModel currentAffairsViewModel;

    public CurrentAffairsFragment(String title) {
        this.title = title;
    }
    public CurrentAffairsFragment() {
    }

    /**
     * Works in two passes. The first appends each enabled section's title in a fixed order: video,
     * daily, monthly, quiz, pdf, bytes. The second removes and reinserts every enabled title whose
     * position is above -1, in that same order, so a later move can shift one already placed.
     * Example: with video, daily and monthly enabled, monthly at position 0 and the others at -1,
     * [video, daily, monthly] becomes [video, daily] and then [monthly, video, daily].
     */
    public final void buildTabs() {
        tabTitles = new ArrayList<>();

        if (AppUtils.isCurrentAffairsVideoEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.video_title_in_current_affairs));
        if (AppUtils.isCurrentAffairsDailyEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.daily_title_in_current_affairs));
        if (AppUtils.isCurrentAffairsMonthlyEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.monthly_title_in_current_affairs));
        if (AppUtils.isCurrentAffairsQuizEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.quiz_title_in_current_affairs));
        if (AppUtils.isCurrentAffairsPdfEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.pdf_title_in_current_affairs));
        if (AppUtils.isCurrentAffairsBytesEnabled())
            tabTitles.add(CommonUtils.getResourceString(R.string.bytes_title_in_current_affairs));

        // Move each enabled tab to its configured position, if one is set
        if (AppUtils.isCurrentAffairsVideoEnabled() && AppUtils.getCurrentAffairsVideoPosition() > -1) {
            // remove(Object) drops the first equal string and add(index, ...) inserts it again. A
            // position larger than the list size after removal throws IndexOutOfBoundsException,
            // which onViewCreated catches and turns into the no-data panel. For example, with
            // three tabs only positions 0 to 2 are accepted.
            tabTitles.remove(CommonUtils.getResourceString(R.string.video_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsVideoPosition(), CommonUtils.getResourceString(R.string.video_title_in_current_affairs));
        }
        if (AppUtils.isCurrentAffairsDailyEnabled() && AppUtils.getCurrentAffairsDailyPosition() > -1) {
            tabTitles.remove(CommonUtils.getResourceString(R.string.daily_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsDailyPosition(), CommonUtils.getResourceString(R.string.daily_title_in_current_affairs));
        }
        if (AppUtils.isCurrentAffairsMonthlyEnabled() && AppUtils.getCurrentAffairsMonthlyPosition() > -1) {
            tabTitles.remove(CommonUtils.getResourceString(R.string.monthly_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsMonthlyPosition(), CommonUtils.getResourceString(R.string.monthly_title_in_current_affairs));
        }
        if (AppUtils.isCurrentAffairsQuizEnabled() && AppUtils.getCurrentAffairsQuizPosition() > -1) {
            tabTitles.remove(CommonUtils.getResourceString(R.string.quiz_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsQuizPosition(), CommonUtils.getResourceString(R.string.quiz_title_in_current_affairs));
        }
        if (AppUtils.isCurrentAffairsPdfEnabled() && AppUtils.getCurrentAffairsPdfPosition() > -1) {
            tabTitles.remove(CommonUtils.getResourceString(R.string.pdf_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsPdfPosition(), CommonUtils.getResourceString(R.string.pdf_title_in_current_affairs));
        }
        if (AppUtils.isCurrentAffairsBytesEnabled() && AppUtils.getCurrentAffairsBytesPosition() > -1) {
            tabTitles.remove(CommonUtils.getResourceString(R.string.bytes_title_in_current_affairs));
            tabTitles.add(AppUtils.getCurrentAffairsBytesPosition(), CommonUtils.getResourceString(R.string.bytes_title_in_current_affairs));
        }

        // Empty list: show the no-data panel with fixed text and hide the main layout. One title:
        // show the heading and hide the tab strip, since a single page needs no tabs. Two or more:
        // show the main layout with tabs and leave the heading as the layout sets it.
        if (CommonUtils.isListEmpty(tabTitles)) {
            ((ChatAdapter) binding.answerView).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((ChatAdapter) binding.answerView).textView).setText("No Current Affairs");
            ((LinearLayout) binding.mainView).setVisibility(View.GONE);
        }
        else if (tabTitles.size() == 1) {
            ((LinearLayout) binding.mainView).setVisibility(View.VISIBLE);
            ((ChatAdapter) binding.answerView).getRoot().setVisibility(View.GONE);
            ((TextView) binding.textView).setVisibility(View.VISIBLE);
            ((TabLayout) binding.controlsView).setVisibility(View.GONE);
        }
        else {
            ((LinearLayout) binding.mainView).setVisibility(View.VISIBLE);
            ((ChatAdapter) binding.answerView).getRoot().setVisibility(View.GONE);
        }

        // Logs the order after reordering, which is the order the pages appear in.
        Logger2.log("Final Fragments - %s", tabTitles.toString());
    }

    /**
     * adapter.getCount() is tabTitles.size(). All pages but the current one are kept alive offscreen,
     * with at least 1: 5 tabs give a limit of 4, and 1 tab gives 1. Up to 3 tabs fit as fixed
     * tabs; more tabs scroll.
     */
    public final void setupViewPager() {
        // Create an adapter that knows which fragment should be shown on each page
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        // Set the adapter onto the view pager
        ((ViewPager) binding.view).setAdapter(adapter);

        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        if (adapter.getCount() <= 3)
            ((TabLayout) binding.controlsView).setTabMode(TabLayout.MODE_FIXED);
        else
            ((TabLayout) binding.controlsView).setTabMode(TabLayout.MODE_SCROLLABLE);
        ((ViewPager) binding.view).setOffscreenPageLimit(limit);
        ((TabLayout) binding.controlsView).setupWithViewPager((ViewPager) binding.view);
        ((ViewPager) binding.view).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.controlsView));
        ((TabLayout) binding.controlsView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.view));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_current_affairs, null, false);
        // id always holds the ID of the view being looked up next. When a lookup returns null, the
        // nested checks fall through to the throw, and the message names that view. For example, a
        // layout without R.id.tabs reports the tabs resource name.
        int id = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
        if (mainLayout != null) {
            id = R.id.no_data;
            View noDataView = ViewFinder.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                // Wraps the no-data child with ChatAdapter.bind before the remaining lookups run.
                ChatAdapter noData = ChatAdapter.bind(noDataView);
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    id = R.id.title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // Runs only when all five views were found. It stores the binding in
                            // the field and returns its root, so the layout's root must be a
                            // LinearLayout for the cast to hold.
                            return (binding = new TestBinding((LinearLayout) view, mainLayout, noData, tabs, titleView, viewPager, 7)).getLinearLayout();
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes for as long as the fragment lives.
        currentAffairsViewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);


        ((TextView) binding.textView).setText(CommonUtils.isStringEmpty(title) ? "Current Affairs" : title);

        // setupViewPager reads tabTitles through the adapter count, so buildTabs must run first.
        // Catching Exception covers an out-of-range reorder position and any failed cast, and both
        // show the same panel as an empty list.
        try {
            buildTabs();
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
            ((ChatAdapter) binding.answerView).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((ChatAdapter) binding.answerView).textView).setText("No Current Affairs");
            ((LinearLayout) binding.mainView).setVisibility(View.GONE);
        }
    }

    /**
     * The newest blog posts, asked for by a refresh. Their model carries no readable fields, so the
     * screen tells how many there are.
     */
    @Override
    public void showBlogs(List<NewBlogsDataModel> blogList) {
        // Traced: 0 posts shows the no_data_available string, 1 shows "1 post", and 12 shows "12
        // posts". A null list throws NullPointerException.
        showMessage(blogList.isEmpty() ? getString(R.string.no_data_available)
                : blogList.size() == 1 ? "1 post" : blogList.size() + " posts");
    }

    /**
     * Inner, non-static class, so it reads the fragment's current tabTitles for its count, titles
     * and pages.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm){
            super(fm, 1);
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter keeps created pages in the FragmentManager, so getItem runs
            // only when no fragment exists yet for a position. Titles are compared with equals
            // against the same resource strings buildTabs used, and a title that matches none
            // falls back to DailyCaFragment.
            String tabTitle = (String) tabTitles.get(position);

            if (tabTitle.equals(CommonUtils.getResourceString(R.string.video_title_in_current_affairs))){
                return new LiveVideosFragment();
            }
            else if (tabTitle.equals(CommonUtils.getResourceString(R.string.daily_title_in_current_affairs))){
                return new DailyCaFragment();
            }
            else if (tabTitle.equals(CommonUtils.getResourceString(R.string.monthly_title_in_current_affairs))){
                return new MonthlyFragment();
            }
            else if (tabTitle.equals(CommonUtils.getResourceString(R.string.quiz_title_in_current_affairs))){
                return new QuizFragment2(R.id.cf_fragment_container);
            }
            else if (tabTitle.equals(CommonUtils.getResourceString(R.string.pdf_title_in_current_affairs))){
                return new PdfFragment();
            }
            else if (tabTitle.equals(CommonUtils.getResourceString(R.string.bytes_title_in_current_affairs))){
                return new BytesFragment();
            }
            return new DailyCaFragment();
        }

        @Override
        public final int getCount() {
                return tabTitles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // TabLayout.setupWithViewPager uses this as each tab's label.
            return (String) tabTitles.get(position);
        }
    }
}
