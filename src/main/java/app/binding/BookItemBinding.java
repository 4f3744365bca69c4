package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding shared by several item layouts; variant tells which constructor built it, and callers
 * cast the fields to match. rootView always holds the layout's root.
 * 0: horizontal_home_study_material_item (bind). 7: browser_live_chat_item_layout.
 * 8: element_book_web. 16: quick_link_item. 18: upsell_item_layout.
 * The rating, review and player fields belong to screens that build this binding for their own
 * layouts; the constructors here leave them null.
 */
public final class BookItemBinding {
    public final int variant;
    public final Object rootView;
    public Object titleView;
    public Object cardView;
    public Object actionButton;
    public Object buyButton;
    /**
     * The button that opens the book (the buy button once bought); it is disabled briefly after a
     * tap so that the PDF opens once.
     */
    public Object openButton;
    public View demoButton;
    public View imageView;
    public Object booImage;
    public Object currentPrice;
    public Object originalPrice;
    public Object bookName;
    public Object root;
    public Object button;
    public Object ratingBar;
    public Object reviewInput;
    public Object playerView;
    public Object playerContainer;

    /**
     * Variant 0: a study material category card with its title and open button.
     */
    public BookItemBinding(CardView rootView, TextView titleView, Button actionButton) {
        this.variant = 0;
        this.rootView = rootView;
        this.cardView = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    /**
     * Variant 8: a book card with its buy and demo buttons.
     */
    public BookItemBinding(ConstraintLayout rootView, Button buyButton, Button demoButton, ImageView imageView,
            ConstraintLayout container, TextView titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.openButton = buyButton;
        this.demoButton = demoButton;
        this.imageView = imageView;
        this.cardView = container;
        this.titleView = titleView;
    }

    /**
     * Variant 7: a live chat message; booImage holds the user's name, currentPrice the comment and
     * originalPrice the time.
     */
    public BookItemBinding(CardView rootView, TextView comment, ConstraintLayout chatLayout, TextView name, TextView time,
            CircularImageView userImage, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.currentPrice = comment;
        this.cardView = chatLayout;
        this.booImage = name;
        this.originalPrice = time;
        this.imageView = userImage;
    }

    /**
     * Variant 18: an upsell row; root holds its check box.
     */
    public BookItemBinding(ViewGroup rootView, View checkBox, TextView discountPrice, View image, TextView price,
            TextView title, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.root = checkBox;
        this.currentPrice = discountPrice;
        this.booImage = image;
        this.originalPrice = price;
        this.bookName = title;
    }

    /**
     * Variant 16: a quick link card.
     */
    public BookItemBinding(CardView rootView, RelativeLayout homeLayout, ImageView image, CardView card, TextView title,
            Button viewButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = image;
        this.cardView = card;
        this.titleView = title;
        this.button = viewButton;
    }

    public final View getRoot() {
        return (View) rootView;
    }

    public static BookItemBinding bind(View view) {
        int missingId = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
            missingId = R.id.viewButton;
            Button viewButton = ViewBindings.findChildViewById(view, R.id.viewButton);
            if (viewButton != null) {
                return new BookItemBinding((CardView) view, title, viewButton);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
