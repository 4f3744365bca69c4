/*
 * Stores nine views or helpers from one of five layouts in nine Object fields, depending on which
 * constructor is called. Each constructor sets variant to its own number and writes its arguments
 * to the fields in its own mapping. What a field holds therefore depends on variant, not on the
 * field's name. Callers read variant, then cast the field they need; getLinearLayout is the one
 * typed accessor and reads contextProvider.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.common.ClickHandler;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * The constructor chosen sets variant. Variants 0–4 hold layout views in the provider-named
 * fields.
 */
public final class ServiceFactory {
    // Selects which of the layouts this instance holds.
    public final int variant;

    /**
     * Holds an EditText in variant 4, a LinearLayout in variant 3, a SliderView in variant 2 and a
     * ClickHandler in variants 0 and 1; check variant before casting.
     */
    public final Object cacheProvider;

    public final Object contextProvider;

    /**
     * An ImageView in variants 0, 3 and 4, an IncludedBinding in variant 2 and a NestedScrollView
     * in variant 1.
     */
    public final Object dataProvider;

    public final Object executorProvider;

    /**
     * A SwitchCompat in variant 4, a RecyclerView in variant 1, and a TextView in variants 0, 2
     * and 3.
     */
    public final Object apiProvider;

    public final Object firstImageProvider;

    public final Object secondImageProvider;

    public final Object settingsProvider;

    public final Object stateProvider;

    /**
     * Variant 4 puts the RecyclerView in secondImageProvider and the ImageView in dataProvider. A
     * caller after the list must therefore cast secondImageProvider here, but firstImageProvider
     * for variant 3.
     */
    public ServiceFactory(LinearLayout rootLayout, LinearLayout innerLayout, SwitchCompat switchView, TextView textView, LinearLayout listLayout, RecyclerView recyclerView, FrameLayout frameLayout, ImageView imageView, EditText editText) {
        super();
        variant = 4;
        contextProvider = rootLayout;
        stateProvider = innerLayout;
        apiProvider = switchView;
        executorProvider = textView;
        firstImageProvider = listLayout;
        secondImageProvider = recyclerView;
        settingsProvider = frameLayout;
        dataProvider = imageView;
        cacheProvider = editText;
    }

    public ServiceFactory(ConstraintLayout rootLayout, TextView firstText, ConstraintLayout innerLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, TextView secondText) {
        super();
        variant = 3;
        settingsProvider = rootLayout;
        executorProvider = firstText;
        stateProvider = innerLayout;
        firstImageProvider = recyclerView;
        secondImageProvider = refreshLayout;
        dataProvider = imageView;
        contextProvider = firstLayout;
        cacheProvider = secondLayout;
        apiProvider = secondText;
    }

    public ServiceFactory(LinearLayout rootLayout, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, TextView firstText, TabLayout tabLayout, ViewPager viewPager, TextView secondText, ClickHandler clickHandler) {
        super();
        variant = 0;
        contextProvider = rootLayout;
        settingsProvider = frameLayout;
        dataProvider = imageView;
        stateProvider = relativeLayout;
        executorProvider = firstText;
        firstImageProvider = tabLayout;
        secondImageProvider = viewPager;
        apiProvider = secondText;
        cacheProvider = clickHandler;
    }

    /**
     * Variant 2 is the one that keeps two RecyclerViews, firstRecycler in firstImageProvider and
     * secondRecycler in secondImageProvider. It also puts a binding object rather than a view in
     * dataProvider.
     */
    public ServiceFactory(LinearLayout rootLayout, IncludedBinding includedBinding, FrameLayout frameLayout, RecyclerView firstRecycler, RelativeLayout relativeLayout, RecyclerView secondRecycler, SliderView sliderView, TextView firstText, TextView secondText) {
        super();
        variant = 2;
        contextProvider = rootLayout;
        dataProvider = includedBinding;
        settingsProvider = frameLayout;
        firstImageProvider = firstRecycler;
        stateProvider = relativeLayout;
        secondImageProvider = secondRecycler;
        cacheProvider = sliderView;
        executorProvider = firstText;
        apiProvider = secondText;
    }

    /**
     * Variant 1 puts the RecyclerView in apiProvider and the EditText in firstImageProvider,
     * unlike any other variant.
     */
    public ServiceFactory(RelativeLayout rootLayout, NestedScrollView scrollView, LinearLayout contentLayout, FrameLayout frameLayout, LinearLayout innerLayout, RecyclerView recyclerView, EditText editText, ClickHandler clickHandler, RelativeLayout bottomLayout) {
        super();
        variant = 1;
        stateProvider = rootLayout;
        dataProvider = scrollView;
        contextProvider = contentLayout;
        settingsProvider = frameLayout;
        executorProvider = innerLayout;
        apiProvider = recyclerView;
        firstImageProvider = editText;
        cacheProvider = clickHandler;
        secondImageProvider = bottomLayout;
    }

    /**
     * Always casts contextProvider, whatever the variant. Variants 0–4 store a LinearLayout there.
     */
    public final LinearLayout getLinearLayout() {
        // All branches perform the same cast, so a variant without its own case still returns
        // contextProvider cast to LinearLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) contextProvider;
            case 2:
                return (LinearLayout) contextProvider;
            default:
                return (LinearLayout) contextProvider;
        }
    }
}
