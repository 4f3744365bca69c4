package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab strip of CourseWithSliderFragment on the page the user swipes to.
 */
public final class CourseTabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment fragment;

    public CourseTabPageChangeListener(CourseWithSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabs = (TabLayout) fragment.binding.tabs;
        tabs.selectTab(tabs.getTabAt(position));
    }
}
