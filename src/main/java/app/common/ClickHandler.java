package app.common;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding shared by two layouts: the tabbed pager screen (variant 9: a ConstraintLayout root with
 * tabs and a ViewPager) and an included layout that is only checked for presence (variant 0, root
 * only, tabs and viewPager null).
 */
public final class ClickHandler {
    public final int variant;
    public final View root;
    public final Object tabs;
    public final Object viewPager;

    public ClickHandler(ConstraintLayout root, TabLayout tabs, ViewPager viewPager, int variant) {
        this.variant = variant;
        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    private ClickHandler(View root) {
        this.variant = 0;
        this.root = root;
        this.tabs = null;
        this.viewPager = null;
    }

    public static ClickHandler bind(View view) {
        return new ClickHandler(view);
    }
}
