package app.binding;

import android.content.Context;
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

import java.util.concurrent.Executor;

/**
 * The constructor chosen sets variant. Variants 0–4 hold layout views in the provider-named
 * fields. Variant 5 holds sk.a_2 instances, and only those can be used by get.
 */
public final class ServiceFactory implements sk.a_2 {
    // Selects which of the layouts or the provider set this instance holds.
    public final int variant;

    /**
     * For variants 0–4 each field holds whichever view or ClickHandler its constructor assigns,
     * not a provider.
     */
    public final Object cacheProvider;

    public final Object contextProvider;

    public final Object dataProvider;

    public final Object executorProvider;

    public final Object apiProvider;

    public final Object firstImageProvider;

    public final Object secondImageProvider;

    public final Object settingsProvider;

    public final Object stateProvider;

    /**
     * Variant 4: contextProvider holds rootLayout and cacheProvider holds the EditText.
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

    /**
     * Variant 3: the root ConstraintLayout is in settingsProvider, and contextProvider holds
     * firstLayout.
     */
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

    /**
     * Variant 0: contextProvider holds rootLayout and cacheProvider holds the ClickHandler.
     */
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
     * Variant 2: dataProvider holds the IncludedBinding and cacheProvider holds the SliderView.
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
     * Variant 1: the root RelativeLayout is in stateProvider, and contextProvider holds
     * contentLayout.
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
     * Variant 5. Seven providers come from the caller. The two image slots always get the fixed
     * instances o7.b_2.a_2.a and o7.c_2.a_2.a.
     */
    public ServiceFactory(sk.a_2 contextProvider, sk.a_2 settingsProvider, sk.a_2 dataProvider, sk.a_2 stateProvider, sk.a_2 executorProvider, sk.a_2 apiProvider, sk.a_2 cacheProvider) {
        o7.b_2 firstInstance = o7.b_2.a_2.a;
        o7.c_2 secondInstance = o7.c_2.a_2.a;
        variant = 5;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.stateProvider = stateProvider;
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
        firstImageProvider = firstInstance;
        secondImageProvider = secondInstance;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Always casts contextProvider, whatever the variant. Variants 0–4 store a LinearLayout there.
     * For variant 5 the cast succeeds only if that provider object is itself a LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (variant) {
            case 0:
                return (LinearLayout) contextProvider;
            case 2:
                return (LinearLayout) contextProvider;
            default:
                return (LinearLayout) contextProvider;
        }
    }

    /**
     * Builds a new l7.j_2 on every call. It calls each provider's get in field order: context,
     * settings, data, state, executor, api, the two image slots, then cache. For variants 0–4 the
     * first cast to sk.a_2 throws ClassCastException, because those fields hold views.
     */
    @Override
    public final Object get() {
        // Each result is cast to the type l7.j_2 expects. A provider returning another type fails
        // here with ClassCastException.
        Context context = (Context) ((sk.a_2) contextProvider).get();
        g7.e chatSettings = (g7.e) ((sk.a_2) settingsProvider).get();
        m7.d_2 chatStorage = (m7.d_2) ((sk.a_2) dataProvider).get();
        l7.l_2 chatLogger = (l7.l_2) ((sk.a_2) stateProvider).get();
        Executor executor = (Executor) ((sk.a_2) executorProvider).get();
        n7.a_2 chatAnalytics = (n7.a_2) ((sk.a_2) apiProvider).get();
        o7.a_2 firstImage = (o7.a_2) ((sk.a_2) firstImageProvider).get();
        o7.a_2 secondImage = (o7.a_2) ((sk.a_2) secondImageProvider).get();
        m7.c_2 cache = (m7.c_2) ((sk.a_2) cacheProvider).get();
        return new l7.j_2(context, chatSettings, chatStorage, chatLogger, executor, chatAnalytics, firstImage, secondImage, cache);
    }
}
