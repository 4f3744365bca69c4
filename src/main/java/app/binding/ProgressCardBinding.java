/*
 * Keeps references to the child views of a progress card in one of three layouts, each filled by
 * its own constructor. rootLayout, titleView, iconView and subtitleView have the same type in all
 * three constructors, so they are typed exactly. The other fields get a shared supertype because
 * their arguments differ. No field records which constructor ran, so the caller must know the
 * layout before casting those.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ProgressCardBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;
    /**
     * A RecyclerView, LinearLayout or CardView, in constructor order.
     */
    public final ViewGroup containerView;
    public final TextView subtitleView;
    /**
     * A TextView from the first and third constructors and a RelativeLayout from the second.
     */
    public final View durationView;
    public final View progressView;
    /**
     * A Button, a CircularProgressBar or a CardView, in constructor order. Only the second
     * constructor stores a CircularProgressBar, so a cast to it needs that layout.
     */
    public final View progressBar;
    public final View statusView;
    public final View actionView;
    /**
     * A TextView from the first constructor and a LinearLayout from the other two.
     */
    public final View badgeView;

    /**
     * Apart from rootLayout, iconView and containerView, every argument here is a TextView or a
     * Button, so same-typed neighbours can be swapped without a compile error.
     */
    public ProgressCardBinding(RelativeLayout rootLayout,
            TextView titleView,
            ImageView iconView,
            RecyclerView containerView,
            TextView subtitleView,
            TextView durationView,
            TextView progressView,
            Button progressBar,
            TextView statusView,
            TextView actionView,
            TextView badgeView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.containerView = containerView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.actionView = actionView;
        this.badgeView = badgeView;
    }

    /**
     * rootLayout is the third argument. The two LinearLayouts before it go to badgeView and
     * containerView in that order, and swapping them still compiles.
     */
    public ProgressCardBinding(LinearLayout badgeView,
            LinearLayout containerView,
            RelativeLayout rootLayout,
            ImageView iconView,
            ImageView actionView,
            CircularProgressBar progressBar,
            RelativeLayout durationView,
            ImageView progressView,
            TextView titleView,
            TextView subtitleView,
            ImageView statusView) {
        this.badgeView = badgeView;
        this.containerView = containerView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.durationView = durationView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    /**
     * The first argument, a CardView, is containerView, not the root. progressBar also takes a
     * CardView, so these two can be swapped without a compile error.
     */
    public ProgressCardBinding(CardView containerView,
            TextView titleView,
            CardView progressBar,
            RelativeLayout rootLayout,
            TextView subtitleView,
            ImageView iconView,
            TextView durationView, 
            ImageView actionView,
            LinearLayout badgeView, 
            TextView progressView,
                TextView statusView) {
        this.containerView = containerView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.durationView = durationView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.progressView = progressView;
        this.statusView = statusView;
    }
}
