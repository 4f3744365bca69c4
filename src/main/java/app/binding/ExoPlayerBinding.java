/*
 * Keeps references to the child views of the video player screen, and of four other layouts, in
 * Object fields, so that five constructors can store different types under the same names. inflate
 * inflates activity_exo and finds eight children in order. It hands the toolbar and
 * watermark_layout children to ClickHandler.bind and MaxTestAttemptBinding.bind, and throws
 * NullPointerException naming any absent ID. getRootLayout is the only typed accessor; every other
 * field needs a cast chosen by variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.smarteist.autoimageslider.SliderView;

import ui.ClickHandler;
import views.ViewFinder;

/**
 * Binding for several player-screen layouts. variant tells which constructor ran: 0 for inflate,
 * 1 to 4 for the other view layouts. Every field's real type depends on it.
 */
public final class ExoPlayerBinding {
    // Which of the merged layouts this instance holds
    public final int variant;
    /**
     * A PlayerView only in variant 0. Otherwise a LinearLayout (4), CardView (3), FrameLayout (1)
     * or SliderHeaderBinding (2).
     */
    public final Object playerView;
    /**
     * A MaterialSpinner in variant 0. Otherwise a TextView (4), ImageView (3), TabLayout (1) or
     * FrameLayout (2).
     */
    public final Object spinner;
    public final Object settingsButton;
    public final Object resolutionTextView;
    public final Object timeLeftView;
    public final Object timeLeftLayout;
    /**
     * A MaxTestAttemptBinding in variant 0. Otherwise a TextView (4), View (3), ViewPager (1) or
     * RecyclerView (2).
     */
    public final Object watermarkBinding;
    /**
     * A ClickHandler in variants 0 and 1, a LinearLayout in 4, a TextView in 3 and a SliderView in
     * 2.
     */
    public final Object toolbarBinding;
    /**
     * A RelativeLayout in variants 0 to 3 and an ImageView in 4. As getRootLayout shows, only
     * variant 0 treats it as the layout root.
     */
    public final Object rootView;

    /**
     * The constructor inflate calls. Its parameter order matches inflate's lookup order, and the
     * timeLeft argument is stored in timeLeftView.
     */
    public ExoPlayerBinding(RelativeLayout rootView,
            PlayerView playerView, TextView resolutionTextView,
            ImageButton settingsButton, MaterialSpinner spinner,
            TextView timeLeft, LinearLayout timeLeftLayout,
            ClickHandler toolbarBinding,
            MaxTestAttemptBinding watermarkBinding) {
        this.variant = 0;
        this.rootView = rootView;
        this.playerView = playerView;
        this.resolutionTextView = resolutionTextView;
        this.settingsButton = settingsButton;
        this.spinner = spinner;
        this.timeLeftView = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.toolbarBinding = toolbarBinding;
        this.watermarkBinding = watermarkBinding;
    }

    public static ExoPlayerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached for the caller
        // to attach.
        View root = inflater.inflate(R.layout.activity_exo, null, false);
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup came back null.
        int id;
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(root, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.resolution_textView;
            TextView resolutionTextView = (TextView) ViewFinder.findChildViewById(root, id);
            if (resolutionTextView == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageButton settingsButton = (ImageButton) ViewFinder.findChildViewById(root, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.spinner;
            MaterialSpinner spinner = (MaterialSpinner) ViewFinder.findChildViewById(root, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.time_left;
            TextView timeLeft = (TextView) ViewFinder.findChildViewById(root, id);
            if (timeLeft == null) {
                break missingId;
            }

            id = R.id.time_left_layout;
            LinearLayout timeLeftLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (timeLeftLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is looked up as a plain View and null-checked before ClickHandler.bind
            // sees it, so an absent toolbar is reported here with its own ID.
            View toolbar = ViewFinder.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }
            ClickHandler toolbarBinding = ClickHandler.bind(toolbar);

            id = R.id.watermark_layout;
            View watermarkLayout = ViewFinder.findChildViewById(root, id);
            if (watermarkLayout == null) {
                break missingId;
            }
            // Same pattern for watermark_layout: the raw view is checked, then the
            // MaxTestAttemptBinding built from it is stored in place of the view.
            MaxTestAttemptBinding watermarkBinding =  MaxTestAttemptBinding.bind(watermarkLayout);

            // The root is cast to RelativeLayout; a different root type throws ClassCastException,
            // not the missing-view message.
            return new ExoPlayerBinding((RelativeLayout) root, playerView, resolutionTextView, settingsButton, spinner,
                timeLeft,timeLeftLayout, toolbarBinding,watermarkBinding);
        }
        // Example: if time_left_layout is absent, id equals R.id.time_left_layout at the break,
        // and the message ends with its package:id/time_left_layout resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout's root, the first view each constructor takes: rootView in variant 0, the
     * CardView held in playerView in variant 3, and the LinearLayout held in timeLeftLayout in
     * variants 1, 2 and 4.
     */
    public final View getRootLayout() {
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            case 3:
                return (CardView) playerView;
            default:
                return (LinearLayout) timeLeftLayout;
        }
    }

    /**
     * Variant 4: rootView receives an ImageView here. The layout root is the first argument, a
     * LinearLayout kept in timeLeftLayout.
     */
    public ExoPlayerBinding(LinearLayout timeLeftLayout, ImageView rootView, TextView resolutionTextView,
            LinearLayout playerView, TextView timeLeftView, ImageView settingsButton, TextView spinner,
            LinearLayout toolbarBinding, TextView watermarkBinding) {
        this.variant = 4;
        this.timeLeftLayout = timeLeftLayout;
        this.rootView = rootView;
        this.resolutionTextView = resolutionTextView;
        this.playerView = playerView;
        this.timeLeftView = timeLeftView;
        this.settingsButton = settingsButton;
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
        this.watermarkBinding = watermarkBinding;
    }

    /**
     * Variant 3: the root CardView comes first and is kept in playerView. settingsButton holds a
     * second CardView, so swapping the two still compiles.
     */
    public ExoPlayerBinding(CardView playerView, CardView settingsButton, ImageView spinner,
            ImageView timeLeftLayout, RelativeLayout rootView, TextView resolutionTextView, TextView timeLeftView,
            TextView toolbarBinding, View watermarkBinding) {
        this.variant = 3;
        this.playerView = playerView;
        this.settingsButton = settingsButton;
        this.spinner = spinner;
        this.timeLeftLayout = timeLeftLayout;
        this.rootView = rootView;
        this.resolutionTextView = resolutionTextView;
        this.timeLeftView = timeLeftView;
        this.toolbarBinding = toolbarBinding;
        this.watermarkBinding = watermarkBinding;
    }

    /**
     * Variant 1: the root LinearLayout is kept in timeLeftLayout, spinner holds a TabLayout and
     * watermarkBinding a ViewPager.
     */
    public ExoPlayerBinding(LinearLayout timeLeftLayout, FrameLayout playerView, ImageView settingsButton,
            RelativeLayout rootView, TextView resolutionTextView, TabLayout spinner, ViewPager watermarkBinding,
            TextView timeLeftView, ClickHandler toolbarBinding) {
        this.variant = 1;
        this.timeLeftLayout = timeLeftLayout;
        this.playerView = playerView;
        this.settingsButton = settingsButton;
        this.rootView = rootView;
        this.resolutionTextView = resolutionTextView;
        this.spinner = spinner;
        this.watermarkBinding = watermarkBinding;
        this.timeLeftView = timeLeftView;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Variant 2: the root LinearLayout is kept in timeLeftLayout, playerView holds a
     * SliderHeaderBinding and toolbarBinding a SliderView.
     */
    public ExoPlayerBinding(LinearLayout timeLeftLayout, SliderHeaderBinding playerView, RelativeLayout rootView,
            NestedScrollView settingsButton, FrameLayout spinner, SliderView toolbarBinding,
            RecyclerView watermarkBinding, TextView resolutionTextView, TextView timeLeftView) {
        this.variant = 2;
        this.timeLeftLayout = timeLeftLayout;
        this.playerView = playerView;
        this.rootView = rootView;
        this.settingsButton = settingsButton;
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
        this.watermarkBinding = watermarkBinding;
        this.resolutionTextView = resolutionTextView;
        this.timeLeftView = timeLeftView;
    }
}
