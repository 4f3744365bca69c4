/*
 * Wraps one of several list-item or list-screen layouts, keeping five views in generic fields plus
 * a viewType telling which layout they came from. The first two constructors take viewType from
 * the caller, and the other four fix it at 9, 2, 6 and 5. The getters cast a field to an expected
 * class, so they only succeed when viewType and the stored view agree.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemHolder {
    public final int viewType;
    public final View cardView;
    public final Object extraView;
    public final ViewGroup container;
    public final Object rootLayout;
    public final Object titleView;

    public ListItemHolder(ViewGroup viewGroup, TextView textView, View view, TextView textView2, View view2, int type) {
        this.viewType = type;
        this.container = viewGroup;
        this.titleView = textView;
        this.cardView = view;
        this.rootLayout = textView2;
        this.extraView = view2;
    }

    /**
     * Type 1 reads the card from container, and every other type reads it from cardView. A holder
     * built by the CircleImageView constructor has viewType 2, so this returns its first argument.
     * Types 6 and 5 store a RecyclerView in cardView, so the cast throws ClassCastException for
     * them.
     */
    public final CardView getCardView() {
        switch (this.viewType) {
            case 1:
                return (CardView) this.container;
            case 2:
                return (CardView) this.cardView;
            default:
                return (CardView) this.cardView;
        }
    }

    /**
     * Both branches cast rootLayout. It holds a RelativeLayout for types 6 and 5 but an ImageView
     * for type 9, where the cast throws.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (this.viewType) {
            case 5:
                return (RelativeLayout) this.rootLayout;
            default:
                return (RelativeLayout) this.rootLayout;
        }
    }

    /**
     * Every branch casts container. The last four constructors always store a LinearLayout there,
     * while the first takes any ViewGroup, so with that one the cast depends on what the caller
     * passed.
     */
    public final LinearLayout getLinearContainer() {
        switch (this.viewType) {
            case 0:
                return (LinearLayout) this.container;
            case 3:
                return (LinearLayout) this.container;
            case 4:
                return (LinearLayout) this.container;
            case 7:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    /**
     * The Object parameters accept any argument, so what rootLayout, titleView and extraView hold
     * is fixed only by the caller.
     */
    public ListItemHolder(LinearLayout linearLayout, ViewGroup viewGroup, Object holder, Object view, Object view2, int type) {
        this.viewType = type;
        this.container = linearLayout;
        this.cardView = viewGroup;
        this.rootLayout = holder;
        this.titleView = view;
        this.extraView = view2;
    }

    public ListItemHolder(CardView cardView, LinearLayout linearLayout, ImageView imageView, CardView cardView2, TextView textView) {
        this.viewType = 9;
        this.cardView = cardView;
        this.container = linearLayout;
        this.rootLayout = imageView;
        this.extraView = cardView2;
        this.titleView = textView;
    }

    public ListItemHolder(CardView cardView, LinearLayout linearLayout, CircleImageView circleImageView, TextView textView, TextView textView2) {
        this.viewType = 2;
        this.cardView = cardView;
        this.container = linearLayout;
        this.rootLayout = circleImageView;
        this.titleView = textView;
        this.extraView = textView2;
    }

    public ListItemHolder(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.viewType = 6;
        this.rootLayout = relativeLayout;
        this.extraView = imageView;
        this.container = linearLayout;
        this.titleView = textView;
        this.cardView = recyclerView;
    }

    public ListItemHolder(RelativeLayout relativeLayout, NestedScrollView nestedScrollView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.viewType = 5;
        this.rootLayout = relativeLayout;
        this.titleView = nestedScrollView;
        this.container = linearLayout;
        this.extraView = swipeRefreshLayout;
        this.cardView = recyclerView;
    }
}
