/*
 * Holds the views of one of several layouts in seven shared, loosely typed fields, so callers can
 * pass one holder around whichever layout was inflated. Each typed constructor sets layoutType to
 * its own code (1, 2, 3, 4, 5, 6, 8 or 9). It fills the fields with views whose real class depends
 * on that layout. The general constructor takes any code from the caller. The three getters cast
 * rootLayout to a concrete container class, so callers must pick the getter that matches the
 * layout that built the object.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public final  class ComboFragment {
    /**
     * Set once in a constructor; typed constructors fix it and the general one copies its
     * argument, so codes 0 and 7, which the getters test, only arise through the general
     * constructor.
     */
    public final int layoutType;
    @NonNull
    public final ViewGroup rootLayout;
    /**
     * Field names do not fix the widget kind: titleText is a TextView in layout 2, a
     * RelativeLayout in layout 4 and an ExtendedFloatingActionButton in layout 1, so check
     * layoutType before casting.
     */
    @NonNull
    public final View titleText;
    @NonNull
    public final View iconView;
    @NonNull
    public final View subtitleText;
    @NonNull
    public final View contentView;
    @NonNull
    public final View actionView;
    /**
     * Typed Object, not View, so the general constructor can store any value; each typed
     * constructor stores a View here.
     */
    @NonNull
    public final Object extraView;

    public ComboFragment(@NonNull LinearLayout rootLayout, @NonNull LinearLayout iconView,
                         @NonNull TextView titleText, @NonNull TextView subtitleText,
                         @NonNull EditText contentView, @NonNull Button actionView,
                         @NonNull TextView extraView) {
        layoutType=2;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentView = contentView;
        this.actionView = actionView;
        this.extraView = extraView;
    }

    /**
     * Layout 3: RelativeLayout root; subtitleText receives a Toolbar and contentView a
     * RecyclerView, so those slots hold no text views here.
     */
    public ComboFragment(@NonNull RelativeLayout rootLayout, @NonNull Toolbar subtitleText,
                         @NonNull TextView titleText, @NonNull LinearLayout iconView,
                         @NonNull RecyclerView contentView, @NonNull FrameLayout actionView,
                         @NonNull LinearLayout extraView) {
        layoutType=3;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentView = contentView;
        this.actionView = actionView;
        this.extraView = extraView;
    }

    /**
     * The only constructor that takes layoutType from the caller, with no check against the view
     * classes passed; rootLayout is any ViewGroup, so which getter works depends on its runtime
     * class.
     */
    public ComboFragment(@NonNull ViewGroup rootLayout, @NonNull TextView titleText,
                         @NonNull View iconView, @NonNull TextView subtitleText,
                         @NonNull ViewGroup contentView, @NonNull TextView actionView,
                         @NonNull Object extraView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.contentView = contentView;
        this.actionView = actionView;
        this.extraView = extraView;
    }

    /**
     * Layout 4: argument order differs from field order; the second RelativeLayout argument
     * becomes titleText and the third becomes subtitleText, so call sites must keep this exact
     * order.
     */
    public ComboFragment(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconView,
                         @NonNull RelativeLayout titleText, @NonNull RecyclerView contentView,
                         @NonNull RelativeLayout subtitleText, @NonNull EditText extraView,
                         @NonNull Button actionView) {
        layoutType=4;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.contentView = contentView;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
        this.actionView = actionView;
    }

    /**
     * Layout 5: CardView root with a second CardView as contentView; getRootCard is the getter
     * that fits.
     */
    public ComboFragment(@NonNull CardView rootLayout, @NonNull CardView contentView,
                         @NonNull ImageView iconView, @NonNull TextView titleText,
                         @NonNull TextView subtitleText, @NonNull FrameLayout actionView,
                         @NonNull TextView extraView) {
        layoutType=5;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionView = actionView;
        this.extraView = extraView;
    }

    /**
     * Layout 9: also a CardView root, with a Chip as contentView and another CardView as
     * extraView.
     */
    public ComboFragment(@NonNull CardView rootLayout, @NonNull Chip contentView,
                         @NonNull CardView extraView, @NonNull TextView titleText,
                         @NonNull ImageView iconView, @NonNull TextView subtitleText,
                         @NonNull Button actionView) {
        layoutType=9;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.extraView = extraView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.actionView = actionView;
    }

    /**
     * Layout 6: iconView receives a SwipeRefreshLayout and actionView a Button; the names describe
     * slots, not widget kinds.
     */
    public ComboFragment(@NonNull RelativeLayout rootLayout, @NonNull Button actionView,
                         @NonNull TextView titleText, @NonNull TextView subtitleText,
                         @NonNull RecyclerView contentView, @NonNull SwipeRefreshLayout iconView,
                         @NonNull TextView extraView) {
        layoutType=6;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentView = contentView;
        this.iconView = iconView;
        this.extraView = extraView;
    }

    /**
     * Layout 1: three ExtendedFloatingActionButtons fill the title, subtitle and content slots, a
     * VerticalPdfViewPager fills the action slot and a ProgressBar the extra slot.
     */
    public ComboFragment(@NonNull RelativeLayout rootLayout, @NonNull ExtendedFloatingActionButton titleText,
                         @NonNull ExtendedFloatingActionButton subtitleText, @NonNull ExtendedFloatingActionButton contentView,
                         @NonNull ImageView iconView, @NonNull VerticalPdfViewPager actionView,
                         @NonNull ProgressBar extraView) {
        layoutType=1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentView = contentView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.extraView = extraView;
    }

    @NonNull
    public final LinearLayout getContentLayout() {
        // Every branch returns the same cast, so the result depends only on rootLayout's runtime
        // class. It succeeds for layouts 2 and 8 and throws ClassCastException for RelativeLayout
        // or CardView roots.
        switch (layoutType){
            case 2:
                return (LinearLayout) rootLayout;
            case 7:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    public final RelativeLayout getRootView() {
        // Same pattern: the cast succeeds when rootLayout is a RelativeLayout, as in layouts 1, 3,
        // 4 and 6, whichever case matches.
        switch (layoutType){
            case 0:
                return (RelativeLayout) rootLayout;
            case 1:
                return (RelativeLayout) rootLayout;
            case 3:
                return (RelativeLayout) rootLayout;
            case 4:
                return (RelativeLayout) rootLayout;
            default:
                return (RelativeLayout) rootLayout;
        }
    }

    public final CardView getRootCard() {
        // Succeeds only for CardView roots, which the typed constructors give in layouts 5 and 9;
        // testing layoutType does not change the result.
        switch (layoutType){
            case 5:
                return (CardView) rootLayout;
            default:
                return (CardView) rootLayout;
        }
    }

    /**
     * Layout 8: LinearLayout root, so getContentLayout fits; contentView, actionView and extraView
     * all receive LinearLayouts.
     */
    public ComboFragment(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentView,
                         @NonNull ImageView iconView, @NonNull LinearLayout actionView,
                         @NonNull TextView titleText, @NonNull TextView subtitleText,
                         @NonNull LinearLayout extraView) {
        layoutType=8;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
    }
}
