/*
 * Shared view holder for eight layouts. It keeps eight views in loosely typed slots and records in
 * viewVariant which layout filled them. Each constructor fixes the variant and decides which slot
 * each view goes to, and overload resolution on the argument types picks the constructor, so one
 * field can hold a CardView in one variant and a TextView in another. bind checks six children of
 * a card row and builds variant 6. The getters cast container or rootView back to a layout type
 * and throw ClassCastException when the variant stored something else.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rd.PageIndicatorView;

import common.ClickHandler;
import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import views.ViewFinder;

public final class StockItemBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final ViewGroup container;
    public final View leadingView;
    public final View iconView;
    public final View rootView;
    public final View trailingView;
    public final View titleView;
    /**
     * Holds a TextView in variants 6 and 7, a ClickHandler in 0, 2 and 3, a CardView in 5, a
     * ViewPager in 1 and an ImageView in 4.
     */
    public final Object pager;
    public final View secondaryView;

    /**
     * Variant 6 is what bind builds; when called from bind, rootView and leadingView both receive
     * the same CardView.
     */
    public StockItemBinding(CardView rootView, CardView leadingView, ImageView iconView, ImageView trailingView,
            LinearLayout container, TextView titleView, TextView secondaryView, TextView pager) {
        this.viewVariant = 6;
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.trailingView = trailingView;
        this.container = container;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.pager = pager;
    }

    public static StockItemBinding bind(View root) {
        // The cast requires the row's root to be a CardView; any other root throws
        // ClassCastException before any lookup.
        CardView cardView = (CardView) root;
        // missingId is updated before each of the six lookups, so a null result reports the view
        // that was not found. For example, it stays R.id.title when only the title is absent.
        int missingId = R.id.imgDown;
        ImageView imgDown = (ImageView) ViewFinder.findChildViewById(root, R.id.imgDown);
        if (imgDown != null) {
            missingId = R.id.imgUp;
            ImageView imgUp = (ImageView) ViewFinder.findChildViewById(root, R.id.imgUp);
            if (imgUp != null) {
                missingId = R.id.itemRight;
                LinearLayout itemRight = (LinearLayout) ViewFinder.findChildViewById(root, R.id.itemRight);
                if (itemRight != null) {
                    missingId = R.id.stock_price;
                    TextView stockPrice = (TextView) ViewFinder.findChildViewById(root, R.id.stock_price);
                    if (stockPrice != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(root, R.id.title);
                        if (title != null) {
                            missingId = R.id.up_or_down_title;
                            TextView upOrDownTitle = (TextView) ViewFinder.findChildViewById(root,
                                    R.id.up_or_down_title);
                            if (upOrDownTitle != null) {
                                // The argument types, two CardViews, two ImageViews, a
                                // LinearLayout and three TextViews, match only the variant 6
                                // constructor. So iconView gets imgDown, trailingView imgUp,
                                // container itemRight, titleView the stock price, secondaryView
                                // the title and pager the up-or-down text.
                                return new StockItemBinding(cardView, cardView, imgDown, imgUp, itemRight, stockPrice,
                                        title, upOrDownTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch casts container, which is a LinearLayout in every variant except 1 (a
     * FrameLayout) and 7 (a CardView), where the cast throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (viewVariant) {
            case 2:
                return (LinearLayout) container;
            case 3:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    /**
     * Casts rootView, which is a RelativeLayout in variants 0, 1, 3 and 4. In variant 2 it is a
     * TextView and in 5, 6 and 7 a CardView, so the cast throws there.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (viewVariant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Works for variants 5, 6 and 7, whose rootView is a CardView, including every binding made by
     * bind.
     */
    public final CardView getRoot() {
        switch (viewVariant) {
            case 5:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * Variant 7 differs from variant 6 in types: here iconView receives a TextView and leadingView
     * an ImageView.
     */
    public StockItemBinding(CardView rootView, CardView container, TextView titleView, TextView secondaryView,
            ImageView leadingView, TextView iconView, ImageView trailingView, TextView pager) {
        this.viewVariant = 7;
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.trailingView = trailingView;
        this.pager = pager;
    }

    /**
     * In variant 2 rootView holds a TextView, so of the three getters only getLinearRoot returns
     * without a cast failure.
     */
    public StockItemBinding(LinearLayout container, TextView titleView, TextView secondaryView, TextView rootView,
            TextView leadingView, VerticalTabLayout iconView, ClickHandler pager, ViewPager2 trailingView) {
        this.viewVariant = 2;
        this.container = container;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.pager = pager;
        this.trailingView = trailingView;
    }

    public StockItemBinding(CardView rootView, CardView iconView, LinearLayout container, ImageView secondaryView,
            CardView pager, LinearLayout leadingView, TextView titleView, Button trailingView) {
        this.viewVariant = 5;
        this.rootView = rootView;
        this.iconView = iconView;
        this.container = container;
        this.secondaryView = secondaryView;
        this.pager = pager;
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.trailingView = trailingView;
    }

    /**
     * Variant 1 is the only one where pager holds a ViewPager and container a FrameLayout, so
     * getLinearRoot cannot be used for it.
     */
    public StockItemBinding(RelativeLayout rootView, FrameLayout container, Button trailingView,
            FrameLayout leadingView, PageIndicatorView iconView, RelativeLayout titleView, FrameLayout secondaryView,
            ViewPager pager) {
        this.viewVariant = 1;
        this.rootView = rootView;
        this.container = container;
        this.trailingView = trailingView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.pager = pager;
    }

    public StockItemBinding(RelativeLayout rootView, LinearLayout container, RecyclerView iconView,
            LinearLayout leadingView, Button trailingView, TextView titleView, ClickHandler pager,
            TextView secondaryView) {
        this.viewVariant = 0;
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.pager = pager;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 3 keeps a WebView in secondaryView and a ClickHandler in pager.
     */
    public StockItemBinding(LinearLayout container, ImageView leadingView, ImageView iconView,
            RelativeLayout rootView, Button trailingView, TextView titleView, ClickHandler pager,
            WebView secondaryView) {
        this.viewVariant = 3;
        this.container = container;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.rootView = rootView;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.pager = pager;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 4 is the only one with a RatingBar, held in trailingView, and a CircularImageView,
     * held in leadingView.
     */
    public StockItemBinding(LinearLayout container, CircularImageView leadingView, ImageView iconView,
            TextView titleView, RatingBar trailingView, TextView secondaryView, RelativeLayout rootView,
            ImageView pager) {
        this.viewVariant = 4;
        this.container = container;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.trailingView = trailingView;
        this.secondaryView = secondaryView;
        this.rootView = rootView;
        this.pager = pager;
    }
}
