package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;
import com.jee.one.R;

/**
 * Binding of the included card slider blocks (the banner card slider and the testimonials
 * slider): the block's root and its pager. recycler and viewPager are the same pager; screens
 * reach it under either name.
 */
public final class CardSliderBinding {
    public final View root;
    public final CardSliderViewPager recycler;
    public final CardSliderViewPager viewPager;

    public CardSliderBinding(View root, CardSliderViewPager pager) {
        this.root = root;
        this.recycler = pager;
        this.viewPager = pager;
    }

    public final View getRoot() {
        return root;
    }

    public static CardSliderBinding bind(View view) {
        CardSliderViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(R.id.pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardSliderBinding(view, pager);
    }

    public static CardSliderBinding bindSlider(View view) {
        return bind(view);
    }

    public static CardSliderBinding bindTestimonials(View view) {
        return bind(view);
    }
}
