/*
 * Holds the views of one slider card for a course not yet bought, exactly as handed to the
 * constructor, so an adapter can fill the title, image and prices and wire the buy and delete
 * buttons without looking the views up again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of unpurchased_course_slider_item_layout: a course the user looked at but has not
 * bought, with its price and buy and dismiss buttons.
 */
public final class UnpurchasedCourseSliderItemLayoutBinding {
    public final CardView root;
    /**
     * Every child view field is typed Object, so callers cast it back to the view type the
     * constructor took, such as Button for buy.
     */
    public final Object buy;
    public final Object delete;
    public final Object discountRange;
    public final Object divider;
    public final Object image;
    public final Object main;
    public final Object mrp;
    public final Object price;
    public final Object priceLayout;
    public final Object title;

    public UnpurchasedCourseSliderItemLayoutBinding(CardView root, Button buy, ImageView delete, TextView discountRange,
            View divider, ImageView image, LinearLayout main, TextView mrp, TextView price, LinearLayout priceLayout,
            TextView title) {
        this.root = root;
        this.buy = buy;
        this.delete = delete;
        this.discountRange = discountRange;
        this.divider = divider;
        this.image = image;
        this.main = main;
        this.mrp = mrp;
        this.price = price;
        this.priceLayout = priceLayout;
        this.title = title;
    }

    /**
     * Returns the same card as root.
     */
    public final CardView getRootCard() {
        return root;
    }
}
