/*
 * Shows a tab bar over a swipeable pager of course pages chosen by the study pass saved in
 * preferences. onCreateView inflates the layout and keeps its tabs and pager in binding, then
 * onViewCreated builds viewPagerAdapter with an optional doubts page and an all-courses page. It
 * then asks the course view model for the stacked categories of that study pass, with this
 * fragment as the callback. onCourseCategoriesLoaded appends one page per new exam category, then
 * attaches the adapter to the pager and links the tabs, so the pager shows nothing until that
 * reply arrives.
 */
package app.home;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ClickHandler;
import app.config.AppConfig;
import app.views.ViewLookup;
import app.text.StringUtils;
import app.view.callback.StudyPassView;

@SuppressWarnings("deprecation")
public final class CourseStackFragment extends BaseFragment implements StudyPassView {
    public CourseViewModel courseViewModel;
    public StackPagerAdapter viewPagerAdapter;
    public StudyPassDataModel selectedStudyPass;

    public ClickHandler binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stack_course_layout, null, false);
        TabLayout tabs = (TabLayout) requireView(view, R.id.tabs);
        ViewPager viewPager = (ViewPager) requireView(view, R.id.view_pager);
        ConstraintLayout rootView = (ConstraintLayout) view;
        // binding keeps the tabs and pager as plain fields, so onCourseCategoriesLoaded casts them
        // back to TabLayout and ViewPager.
        binding = new ClickHandler(rootView, tabs, viewPager, 9);
        return rootView;
    }

    // Looks up a child view that the layout must contain
    private static View requireView(View root, int id) {
        View child = ViewLookup.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel mViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        viewPagerAdapter = new StackPagerAdapter(getChildFragmentManager());

        // The study pass is stored as JSON under this key, and its API URL selects which stacked
        // categories are fetched below.
        selectedStudyPass = new Gson().fromJson(preferenceStore.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);

        // The doubts page is added before any other, so when both conditions hold it is the first
        // tab.
        if (AppConfig.isDoubtsEnabled() && courseViewModel.isMyCoursePresent()) viewPagerAdapter.addPage(getResources().getString(R.string.doubts), new DoubtsFragment());

        Fragment allCoursesFragment = new AllCourseFragment();
        // The all-courses page receives this fragment's own arguments unchanged.
        allCoursesFragment.setArguments(getArguments());
        viewPagerAdapter.addPage(getResources().getString(R.string.all_courses), allCoursesFragment);
        
        onNetworkError();
        // The reply arrives through onCourseCategoriesLoaded, which adds pages to the adapter
        // created above.
        courseViewModel.fetchStackedCategories(selectedStudyPass.getApiUrl(), this);
    }

    @Override
    public void onStudyPassLoaded(ArrayList<StudyPassDataModel> stackList) {
        
    }

    @Override
    public void onCourseCategoriesLoaded(@NonNull List<? extends CourseCategoryItem> stackCategories) {
        // Category pages are added even when the fragment is detached; only the view setup below
        // is skipped.
        showLoading();
        for (CourseCategoryItem categoryItem : stackCategories) {
            if (StringUtils.isEqual(categoryItem.getExamCategory(), "For All")) continue;
            // A title already in the list is skipped because pages are keyed by title, so a repeat
            // would lengthen titles while leaving the fragment map the same size. The check also
            // catches a category named like the doubts or all-courses page.
            if (viewPagerAdapter.titles.contains(categoryItem.getExamCategory())) continue;
            viewPagerAdapter.addPage(categoryItem.getExamCategory(), new CategoryCourseFragment(categoryItem.getExamCategory()));
        }
        if (!isAdded()) return;
        ((ViewPager) binding.viewPager).setAdapter(viewPagerAdapter);
        // Keeps every page other than the current one alive: with 4 pages the limit is 3, and with
        // 0 or 1 page it is 1.
        int limit = (viewPagerAdapter.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1);
        
        // Up to three tabs share the width as fixed tabs; with four or more the tab strip scrolls.
        if (viewPagerAdapter.getCount() <= 3) ((TabLayout) binding.tabs).setTabMode(TabLayout.MODE_FIXED);
        else ((TabLayout) binding.tabs).setTabMode(TabLayout.MODE_SCROLLABLE);

        ((ViewPager) binding.viewPager).setOffscreenPageLimit(limit);
        ((TabLayout) binding.tabs).setupWithViewPager((ViewPager) binding.viewPager);
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tabs));
        ((TabLayout) binding.tabs).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.viewPager));
    }

    /**
     * Pages are ordered by the titles list and found through the title-keyed map. getCount reads
     * the map while getPageTitle reads the list, so both must grow together, which addPage does
     * only for a title not yet present.
     */
    public static final class StackPagerAdapter extends FragmentPagerAdapter {
        public ArrayMap<String, Fragment> fragments = new ArrayMap<>();
        public ArrayList titles = new ArrayList<>();

        public StackPagerAdapter(FragmentManager fragmentManager) {
            // Only the page on screen is resumed; the other pages the pager keeps are held at most
            // at STARTED.
            super(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addPage(String title, Fragment fragment) {
            titles.add(title);
            fragments.put(title,fragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Maps a position to its title, then the title to its fragment.
            return fragments.get(titles.get(i));
        }
    }
}
