/*
 * Shows a class's courses as tabs over a swipeable pager, under a title reading "Class N". The
 * inner adapter builds its tab titles once, from string resources, a doubts flag, the course view
 * model and a category list cached as JSON in preferences. onViewCreated must run after onAttach,
 * because it reads resources from the context stored there, and the adapter constructor needs
 * those resources and the view model to be set already. Pages are picked by position: the first is
 * all courses, the last is my courses, and each position between is the doubts page or a category
 * page.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jee.one.R;

import org.jetbrains.annotations.NotNull;

import app.helper.AppHelper;
import app.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ClassCourseFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int classId;
    /**
     * Filled from preferences by the adapter constructor. onViewCreated resets it to empty just
     * before it builds the adapter.
     */
    public ArrayList<CourseCategoryItem> categories;
    /**
     * Static, so every instance shares it. onDestroyView clears it only while it is still this
     * pager's adapter, so an adapter set by another instance is left in place.
     */
    public static CourseTabAdapter tabAdapter;
    /**
     * Set in onAttach and cleared in onDetach. onViewCreated reads resources from it, so it must
     * be set by then.
     */
    public Context context2;
    public CourseViewModel courseViewModel11;
    public Resources resources;
    public TextView titleView;

    /**
     * Its title list is built once, in the constructor. getPageTitle and getItem both map a
     * position back through that list, so the list's order decides which page each tab opens.
     */
    public final class CourseTabAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles = new ArrayList<>();

        public CourseTabAdapter(FragmentManager fragmentManager) {
            // The value 1 is FragmentPagerAdapter's behavior flag that keeps only the current page
            // in the resumed state.
            super(fragmentManager, 1);
            titles.add(ClassCourseFragment.this.resources.getString(R.string.all_courses));
            if (AppHelper.isDoubtsEnabled()) {
                // Doubts is added only when the flag is on and the view model reports an owned
                // course. Index 1 is therefore either doubts or the first category.
                if (ClassCourseFragment.this.courseViewModel11.isMyCoursePresent()) {
                    titles.add(ClassCourseFragment.this.resources.getString(R.string.doubts));
                }
            }
            final Type categoryList = new TypeToken<ArrayList<CourseCategoryItem>>() {
            }.getType();
            categories = new ArrayList<>();
            // fromJson can return null here, and the check below then falls back to an empty list.
            categories = new Gson().fromJson(AppUtils.getPreferences(getContext())
                    .getString("ALL_CATEGORIES_LIST",""), categoryList);
            if (categories == null) {
                categories = new ArrayList<>();
            }
            // Category tabs are added when the config is not loaded yet, or when it is loaded and
            // its dynamic-courses value equals "1". Entries whose exam category is "For All", in
            // any case, are skipped. Example: with doubts off, categories A, For All and B give
            // the titles [all courses, A, B, my courses].
            if (AppHelper.INSTANCE.isConfigLoaded() ? "1".equals(AppHelper.INSTANCE.getConfig().getCourse().getDYNAMIC_COURSES()): true) {
                for (CourseCategoryItem next : categories) {
                    if (!next.getExamCategory().equalsIgnoreCase("For All")) {
                        titles.add(next.getExamCategory());
                    }
                }
            }
            // my_courses is always appended last.
            titles.add(ClassCourseFragment.this.resources.getString(R.string.my_courses));
        }

        /**
         * Positions 0 and last read fresh resource strings. A middle position gets titles.get(i)
         * through the loop, and a position outside the list returns null.
         */
        @Override
        public final CharSequence getPageTitle(int i) {
            String str = null;
            if (i == 0) {
                str = ClassCourseFragment.this.resources.getString(R.string.all_courses);
            } else if (i == titles.size() - 1) {
                str = ClassCourseFragment.this.resources.getString(R.string.my_courses);
            } else {
                for (int i2 = 1; i2 < titles.size() - 1; i2++) {
                    if (i == i2) {
                        str = titles.get(i2);
                    }
                }
            }
            return str;
        }

        /**
         * Middle positions are told apart by their title text. A title equal to the doubts string
         * opens the doubts page, and any other title opens a category page named by that title.
         * The plain Fragment is returned only when no branch matches.
         */
        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            if (position == 0) {
                fragment = new AllCourseFragment(classId);
            } else if (position == titles.size() - 1) {
                fragment = new MyCourseFragment(classId);
            } else if (titles.get(position).equals(ClassCourseFragment.this.resources.getString(R.string.doubts))) {
                fragment = new DoubtsFragment();
            } else {
                for (int i2 = 1; i2 < titles.size() - 1; i2++) {
                    if (position == i2) {
                        fragment = new CategoryCourseFragment(titles.get(i2));
                    }
                }
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            return titles.size();
        }
    }

    /** The class is kept in the arguments too, so a recreated screen still knows it. */
    public ClassCourseFragment(int classId) {
        this.classId = classId;
        Bundle args = new Bundle();
        args.putInt("classId", classId);
        setArguments(args);
    }

    /**
     * No-argument constructor, used when the fragment is recreated. classId then comes back from
     * the arguments in onViewCreated.
     */
    public ClassCourseFragment() {
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        context2 = context;
    }

    @Override
    public final void onDetach() {
        context2 = null;
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        if (viewPager != null && tabAdapter == viewPager.getAdapter()) {
            tabAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_class_course, viewGroup, false);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // The current classId is the default, so a missing key keeps the value set by the
            // constructor.
            classId = getArguments().getInt("classId", classId);
        }
        resources = context2.getResources();
        categories = new ArrayList<>();
        titleView = view.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        // Example: classId 7 gives the title "Class 7".
        titleView.setText(String.format("Class %s", new Object[]{Integer.valueOf(classId)}));
        courseViewModel11 = new ViewModelProvider(this).get(CourseViewModel.class);
        new ViewModelProvider(this).get(ComboViewModel.class);
        tabLayout = view.findViewById(R.id.course_tabs);
        viewPager = view.findViewById(R.id.course_tabs_viewPager);
        // The adapter is built only while an activity is present. Otherwise the pager is left
        // without an adapter and shows no tabs.
        if (getActivity() != null) {
            tabAdapter = new CourseTabAdapter(getChildFragmentManager());
            // Keeps every page except the visible one alive off screen. With 4 tabs the limit is
            // 3, and with a single tab it is 1.
            viewPager.setOffscreenPageLimit(tabAdapter.getCount() > 1 ? tabAdapter.getCount() - 1 : 1);
            tabLayout.setupWithViewPager(viewPager);
            // These two listeners keep the selected tab and the visible page in step in both
            // directions.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.setAdapter(tabAdapter);
        }
    }
}
