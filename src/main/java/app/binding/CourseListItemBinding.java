/*
 * Keeps references to the child views of a course list item in one of several layouts, and variant
 * records which one. The first constructor takes variant from its caller, and the second always
 * sets 2, so a caller-supplied 2 cannot be told apart from the second constructor by variant
 * alone. Fields whose types differ between the constructors are declared as a shared supertype
 * (View, ViewGroup, TextView), so reading a specific type needs a cast chosen by layout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CourseListItemBinding {
    // Which of the merged layouts this instance holds
    public final int variant;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * A Button from the first constructor and a CardView from the second.
     */
    public final View actionButton;
    public final ImageView thumbnailView;
    public final ImageView iconView;
    public final TextView durationView;
    public final LinearLayout infoLayout;
    public final ImageView badgeView;
    /**
     * A LinearLayout from the first constructor and a CardView from the second.
     */
    public final ViewGroup containerView;
    /**
     * A RecyclerView from the first constructor and a TextView from the second.
     */
    public final View listView;
    public final TextView countView;
    /**
     * A Button, which is a TextView subclass, from the first constructor, and a plain TextView
     * from the second.
     */
    public final TextView moreButton;

    /**
     * variant is stored without checks, so any int is accepted, including 2 or a negative number.
     */
    public CourseListItemBinding(LinearLayout rootLayout,
            TextView titleView,
            TextView subtitleView,
            Button actionButton,
            ImageView thumbnailView,
            ImageView iconView,
            TextView durationView,
            LinearLayout infoLayout,
            ImageView badgeView,
            LinearLayout containerView,
            RecyclerView listView,
            TextView countView,
            Button moreButton,
            int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.durationView = durationView;
        this.infoLayout = infoLayout;
        this.badgeView = badgeView;
        this.containerView = containerView;
        this.listView = listView;
        this.countView = countView;
        this.moreButton = moreButton;
    }

    /**
     * Both branches return rootLayout, so the result is the same whatever the variant.
     */
    public final LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * rootLayout is the ninth argument here, not the first. containerView and actionButton both
     * take CardViews, so swapping them still compiles.
     */
    public CourseListItemBinding(CardView containerView,
            TextView titleView,
            CardView actionButton,
            TextView subtitleView,
            ImageView thumbnailView,
            ImageView iconView,
            ImageView badgeView,
            TextView durationView,
            LinearLayout rootLayout,
            LinearLayout infoLayout,
            TextView countView,
            TextView moreButton,
            TextView listView) {
        this.variant = 2;
        this.containerView = containerView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.durationView = durationView;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.countView = countView;
        this.moreButton = moreButton;
        this.listView = listView;
    }
}
