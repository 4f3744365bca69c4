/*
 * A plain holder for the store screen's views, filled through the constructor; nothing is looked
 * up here. cardSlider and testimonials are two separate bindings of the same CardBinding type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * Binding of fragment_product_nav_layout, the store: the views the store keeps after inflation.
 */
public final class StoreBinding {
    public final LinearLayout root;
    public final RecyclerView productsRecycler;
    public final CardBinding cardSlider;
    public final SliderView slider;
    /**
     * Stored as View although the constructor takes a LinearLayout.
     */
    public final View sliderLayout;
    public final CardBinding testimonials;

    public StoreBinding(LinearLayout root, RecyclerView productsRecycler, CardBinding cardSlider, SliderView slider,
            LinearLayout sliderLayout, CardBinding testimonials) {
        this.root = root;
        this.productsRecycler = productsRecycler;
        this.cardSlider = cardSlider;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.testimonials = testimonials;
    }
}
