/*
 * Plain holder of the jobs category screen's views. It looks nothing up itself, so the caller
 * supplies each view.
 */
package app.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_jobs_category: the heading, and the job categories' tabs with their pager.
 */
public final class MultiViewBinding {
    /**
     * variant is stored as given and is read nowhere in this class.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final TextView heading;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public MultiViewBinding(ConstraintLayout root, TextView heading, ViewPager viewPager, TabLayout tabLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.heading = heading;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
