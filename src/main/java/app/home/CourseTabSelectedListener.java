/*
 * Pages the host fragment's ViewPager2 to the picked tab's index, while
 * CourseTabPageChangeListener moves the strip the other way when the pager is swiped, so the two
 * stay on the same index.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the course pager of CourseWithSliderFragment on the tab the user picks.
 */
public final class CourseTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CourseWithSliderFragment fragment;

    public CourseTabSelectedListener(CourseWithSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) fragment.binding.viewPager).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Picking the tab already shown leaves the pager where it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
