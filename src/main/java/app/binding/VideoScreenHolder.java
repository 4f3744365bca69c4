/*
 * Holds the views of one of two video screens. The first pairs a PlayerView with a YTubePlayerView
 * and two nested bindings; the second pairs a PlayerView with several RecyclerViews. Each
 * constructor fills the same twenty-two fields, and fields that get different kinds are typed by
 * their common supertype or Object. Nothing records which constructor ran, so callers must know
 * the inflated layout before casting fields such as listContainer or contentBinding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.youtube.YTubePlayerView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoScreenHolder {
    public final LinearLayout contentLayout;
    public final Button playButton;
    public final LinearLayout bottomLayout;
    public final ImageView thumbView;
    public final View sideView;
    public final LinearLayout headerLayout;
    public final View bottomBar;
    public final View editField;
    /**
     * A VariantItemBinding from the first constructor and a NestedScrollView from the second.
     * helperBinding likewise holds a MaxTestAttemptBinding or a TextView.
     */
    public final Object contentBinding;
    public final Button fullscreenButton;
    public final Button shareButton;
    public final View detailView;
    public final View descriptionView;
    public final RelativeLayout rootLayout;
    /**
     * A Button in the first layout but a RecyclerView in the second, so View is the only type they
     * share.
     */
    public final View doneButton;
    public final TextView titleView;
    /**
     * A LinearLayout in the first layout and a RecyclerView in the second, which are both
     * ViewGroups.
     */
    public final ViewGroup listContainer;
    public final PlayerView playerView;
    public final View skipButton;
    /**
     * Typed TextView because the first layout passes a Button, which is a TextView subclass, and
     * the second passes a TextView.
     */
    public final TextView closeButton;
    public final Object helperBinding;
    /**
     * Holds a YTubePlayerView or a RelativeLayout, so the YTubePlayerView must itself be a
     * ViewGroup for this field to accept it.
     */
    public final ViewGroup youtubeView;

    /**
     * PlayerView is the same class in both layouts, so playerView keeps its concrete type.
     * bottomBar gets a ScrollView here and an ImageButton in the other layout.
     */
    public VideoScreenHolder(LinearLayout contentLayout, Button playButton, LinearLayout bottomLayout, ImageView thumbView, ImageView sideView, LinearLayout headerLayout, ScrollView bottomBar, EditText editField, VariantItemBinding contentBinding, Button fullscreenButton, Button shareButton, LinearLayout detailView, LinearLayout descriptionView, RelativeLayout rootLayout, Button doneButton, TextView titleView, LinearLayout listContainer, PlayerView playerView, Button skipButton, Button closeButton, MaxTestAttemptBinding helperBinding, YTubePlayerView youtubeView) {
        this.contentLayout = contentLayout;
        this.playButton = playButton;
        this.bottomLayout = bottomLayout;
        this.thumbView = thumbView;
        this.sideView = sideView;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.editField = editField;
        this.contentBinding = contentBinding;
        this.fullscreenButton = fullscreenButton;
        this.shareButton = shareButton;
        this.detailView = detailView;
        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.playerView = playerView;
        this.skipButton = skipButton;
        this.closeButton = closeButton;
        this.helperBinding = helperBinding;
        this.youtubeView = youtubeView;
    }

    public VideoScreenHolder(RelativeLayout rootLayout, Button playButton, TextView titleView, TextView detailView, TextView descriptionView, LinearLayout contentLayout, RecyclerView listContainer, LinearLayout bottomLayout, RecyclerView doneButton, Button fullscreenButton, FrameLayout skipButton, Button shareButton, TextView closeButton, RecyclerView sideView, LinearLayout headerLayout, ImageButton bottomBar, RelativeLayout editField, PlayerView playerView, NestedScrollView contentBinding, ImageView thumbView, TextView helperBinding, RelativeLayout youtubeView) {
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.titleView = titleView;
        this.detailView = detailView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.bottomLayout = bottomLayout;
        this.doneButton = doneButton;
        this.fullscreenButton = fullscreenButton;
        this.skipButton = skipButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.sideView = sideView;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.editField = editField;
        this.playerView = playerView;
        this.contentBinding = contentBinding;
        this.thumbView = thumbView;
        this.helperBinding = helperBinding;
        this.youtubeView = youtubeView;
    }
}
