/*
 * Holds the views of one testimonial card, handed in ready-made through the constructor and kept
 * in final public fields; nothing is looked up, inflated or changed here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding of testimonial_item_layout, one testimonial card: the person's photo, name, rating and
 * words between the two quote marks.
 */
public final class TestimonialBinding {
    public final CardView root;
    public final CircularImageView image;
    public final ImageView lowerQuote;
    public final TextView name;
    public final RatingBar rating;
    public final TextView testimonial;
    public final FrameLayout topLayout;
    public final ImageView upperQuote;

    /**
     * Takes each view as given and checks none of them, so a null passed in stays null in its
     * field and only shows up when a caller touches it.
     */
    public TestimonialBinding(CardView root, CircularImageView image, ImageView lowerQuote, TextView name, RatingBar rating,
            TextView testimonial, FrameLayout topLayout, ImageView upperQuote) {
        this.root = root;
        this.image = image;
        this.lowerQuote = lowerQuote;
        this.name = name;
        this.rating = rating;
        this.testimonial = testimonial;
        this.topLayout = topLayout;
        this.upperQuote = upperQuote;
    }

    public CardView getRoot() {
        return root;
    }
}
