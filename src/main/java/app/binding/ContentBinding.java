/*
 * Holds the child views of one of four layouts in a single immutable object, and viewVariant
 * records which constructor built it. Each constructor fixes viewVariant to 2, 0, 3 or 1 and
 * assigns every field. Java overload resolution on the argument types picks which constructor
 * runs, so the concrete type behind each View or Object field depends on the variant. Callers must
 * check viewVariant before casting a field. getRootLayout needs no check because every variant
 * stores a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;

import common.ClickHandler;

public final class ContentBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final LinearLayout rootView;
    /**
     * An ImageView in variants 2, 0 and 1, but a RecyclerView in variant 3, so casting it to
     * ImageView without checking viewVariant can throw ClassCastException.
     */
    public final View iconView;
    public final View divider;
    /**
     * player holds a TextView (2), RelativeLayout (0), CardSliderBinding (3) or FrameLayout (1).
     */
    public final Object player;
    public final LinearLayout headerLayout;
    /**
     * A TextView in variant 2 and a RecyclerView in the other three variants; cast it only after
     * checking viewVariant.
     */
    public final View footerView;
    public final TextView titleText;
    public final View spacer;
    public final LinearLayout listLayout;
    public final View secondaryView;
    /**
     * Holds a TextView in variant 2, a ContentHeaderBinding in 0, a SliderView in 3 and a
     * MaterialSpinner in 1, which is why it is typed Object rather than View.
     */
    public final Object spinner;
    public final View extraView;
    /**
     * settings holds a TextView (2), PDFView (0), SocialsBinding (3) or ClickHandler (1).
     */
    public final Object settings;
    /**
     * Holds a YouTubePlayerView only in variant 1. It holds a ProgressBar in 0 and 2 and a
     * CardSliderBinding in 3.
     */
    public final Object youtubePlayer;

    /**
     * Builds variant 2, where most slots hold TextViews; the divider slot receives a LinearLayout
     * and youtubePlayer a ProgressBar.
     */
    public ContentBinding(LinearLayout rootView, LinearLayout headerLayout, TextView titleText,
            LinearLayout listLayout, TextView secondaryView, TextView extraView, ImageView iconView,
            LinearLayout divider, TextView player, ProgressBar youtubePlayer, TextView spacer, TextView spinner,
            TextView footerView, TextView settings) {
        this.viewVariant = 2;
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.divider = divider;
        this.player = player;
        this.youtubePlayer = youtubePlayer;
        this.spacer = spacer;
        this.spinner = spinner;
        this.footerView = footerView;
        this.settings = settings;
    }

    /**
     * Returns rootView in every branch, and needs no cast, because all four constructors take a
     * LinearLayout for it; the result does not depend on viewVariant.
     */
    public final LinearLayout getRootLayout() {
        switch (viewVariant) {
            case 1:
                return rootView;
            case 2:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Builds variant 0, whose parameter order differs from the others; spinner receives a nested
     * ContentHeaderBinding and footerView a RecyclerView.
     */
    public ContentBinding(RelativeLayout divider, LinearLayout rootView, RelativeLayout player, ImageView iconView,
            LinearLayout headerLayout, ContentHeaderBinding spinner, RecyclerView footerView, RelativeLayout spacer,
            PDFView settings, LinearLayout listLayout, ProgressBar youtubePlayer, TextView titleText,
            TextView secondaryView, TextView extraView) {
        this.viewVariant = 0;
        this.divider = divider;
        this.rootView = rootView;
        this.player = player;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.spinner = spinner;
        this.footerView = footerView;
        this.spacer = spacer;
        this.settings = settings;
        this.listLayout = listLayout;
        this.youtubePlayer = youtubePlayer;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Builds variant 3; player and youtubePlayer each receive a CardSliderBinding from separate
     * arguments, and iconView, footerView and secondaryView all hold RecyclerViews.
     */
    public ContentBinding(LinearLayout rootView, CardSliderBinding player, LinearLayout headerLayout,
            RecyclerView footerView, Button spacer, RelativeLayout divider, LinearLayout listLayout,
            RecyclerView iconView, SliderView spinner, SocialsBinding settings, CardSliderBinding youtubePlayer,
            RecyclerView secondaryView, TextView titleText, LinearLayout extraView) {
        this.viewVariant = 3;
        this.rootView = rootView;
        this.player = player;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.spacer = spacer;
        this.divider = divider;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.spinner = spinner;
        this.settings = settings;
        this.youtubePlayer = youtubePlayer;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    /**
     * Builds variant 1, the only one in which spinner holds a MaterialSpinner.
     */
    public ContentBinding(LinearLayout rootView, ImageView iconView, ImageView divider, FrameLayout player,
            LinearLayout headerLayout, RecyclerView footerView, TextView titleText, ImageButton spacer,
            LinearLayout listLayout, TextView secondaryView, MaterialSpinner spinner, TextView extraView,
            ClickHandler settings, YouTubePlayerView youtubePlayer) {
        this.viewVariant = 1;
        this.rootView = rootView;
        this.iconView = iconView;
        this.divider = divider;
        this.player = player;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.titleText = titleText;
        this.spacer = spacer;
        this.listLayout = listLayout;
        this.secondaryView = secondaryView;
        this.spinner = spinner;
        this.extraView = extraView;
        this.settings = settings;
        this.youtubePlayer = youtubePlayer;
    }
}
