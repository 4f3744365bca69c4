/*
 * Abstract data-binding base that exposes a TabLayout, a ViewPager, a LinearLayout and a
 * RecyclerView under one root view; subclasses must implement ViewDataBinding's binding methods.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public TabPagerBinding(View rootView2, TabLayout tabLayout2, ViewPager viewPager2, LinearLayout book_submit_layout, RecyclerView book_payment_failed_layout) {
        // Passes a null binding component and a local field count of zero to ViewDataBinding, so
        // no observable fields are registered through this base.
        super((Object) null, rootView2, 0);
        tabLayout = tabLayout2;
        viewPager = viewPager2;
        contentLayout = book_submit_layout;
        recyclerView = book_payment_failed_layout;
    }
}
