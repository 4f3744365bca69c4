/*
 * Gathers the views of the course screen with the slider into public final fields that the
 * constructor fills once and callers read directly. The banner card slider arrives as a nested
 * CardSliderBinding rather than a view, so its pager is reached one level down. The testimonials
 * pager, by contrast, is held here as a bare view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding of course_with_slider_fragment_layout: the banner (a card slider or an image slider),
 * the home video, the course tabs with their pager (or one tab's fragment in fragmentContainer),
 * and the testimonials.
 */
public final class AdapterLinker {
    public final NestedScrollView root;
    /**
     * Reach the pager through cardSlider.viewPager or cardSlider.recycler, which name the same
     * object; cardSlider.root is the included block itself.
     */
    public final CardSliderBinding cardSlider;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;
    public final FrameLayout fragmentContainer;
    public final CardView homeVideo;
    public final ImageView homeVideoPlay;
    public final CardSliderIndicator indicator;
    public final PlayerView playerView;
    public final SliderView slider;
    public final CardSliderViewPager testimonialSlider;
    public final RelativeLayout testimonialsLayout;
    public final ImageView volumeControl;

    /**
     * Stores each argument as given, with nothing looked up or checked, so every field is exactly
     * what the caller passed, null included.
     */
    public AdapterLinker(NestedScrollView root, CardSliderBinding cardSlider, TabLayout tabs, ViewPager2 viewPager,
            FrameLayout fragmentContainer, CardView homeVideo, ImageView homeVideoPlay, CardSliderIndicator indicator,
            PlayerView playerView, SliderView slider, CardSliderViewPager testimonialSlider, RelativeLayout testimonialsLayout,
            ImageView volumeControl) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
        this.homeVideo = homeVideo;
        this.homeVideoPlay = homeVideoPlay;
        this.indicator = indicator;
        this.playerView = playerView;
        this.slider = slider;
        this.testimonialSlider = testimonialSlider;
        this.testimonialsLayout = testimonialsLayout;
        this.volumeControl = volumeControl;
    }
}
