package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ClickHandler;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Serves two layouts. variant is 1 for the first constructor and 0 for the second. Fields are
 * typed View, ViewGroup or Object so that both sets of widget types fit. Check variant before
 * casting a field.
 */
public final class CourseDetailBinding {
    public final int variant;

    public final View bottomSection;

    public final LinearLayout buttonLayout;

    public final ViewGroup contentContainer;

    public final View divider;

    public final TextView durationText;

    public final LinearLayout featuresLayout;

    public final LinearLayout infoLayout;

    public final View languageSpinner;

    public final View middleSection;

    /**
     * Holds a TextView for variant 1 and a ClickHandler for variant 0.
     */
    public final Object playerView;

    public final TextView priceText;

    public final TextView ratingText;

    public final TextView reviewText;

    public final FrameLayout root;

    public final View searchField;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final View topSection;

    /**
     * Holds a LinearLayout for variant 1 and a VariantItemBinding for variant 0.
     */
    public final Object videoHolder;

    /**
     * Variant 1. The top, middle and bottom sections and contentContainer are RelativeLayouts, and
     * divider is a TextView.
     */
    public CourseDetailBinding(FrameLayout root, TextView titleText, LinearLayout buttonLayout, RelativeLayout contentContainer, RelativeLayout topSection, RelativeLayout bottomSection, RelativeLayout middleSection, ImageView thumbnailImage, TextView priceText, TextView durationText, TextView ratingText, LinearLayout featuresLayout, TextView reviewText, LinearLayout infoLayout, LinearLayout searchField, LinearLayout videoHolder, LinearLayout languageSpinner, TextView playerView, TextView divider) {
        variant = 1;
        this.root = root;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.contentContainer = contentContainer;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.middleSection = middleSection;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.featuresLayout = featuresLayout;
        this.reviewText = reviewText;
        this.infoLayout = infoLayout;
        this.searchField = searchField;
        this.videoHolder = videoHolder;
        this.languageSpinner = languageSpinner;
        this.playerView = playerView;
        this.divider = divider;
    }

    /**
     * Variant 0. The sections and the duration, rating and review fields are Buttons,
     * contentContainer is a FrameLayout, and divider is a YouTubePlayerView.
     */
    public CourseDetailBinding(FrameLayout root, Button topSection, LinearLayout buttonLayout, EditText searchField, VariantItemBinding videoHolder, Button bottomSection, Button middleSection, ImageView thumbnailImage, FrameLayout contentContainer, Button durationText, LinearLayout featuresLayout, Button ratingText, Button reviewText, MaterialSpinner languageSpinner, TextView titleText, LinearLayout infoLayout, TextView priceText, ClickHandler playerView, YouTubePlayerView divider) {
        variant = 0;
        this.root = root;
        this.topSection = topSection;
        this.buttonLayout = buttonLayout;
        this.searchField = searchField;
        this.videoHolder = videoHolder;
        this.bottomSection = bottomSection;
        this.middleSection = middleSection;
        this.thumbnailImage = thumbnailImage;
        this.contentContainer = contentContainer;
        this.durationText = durationText;
        this.featuresLayout = featuresLayout;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.languageSpinner = languageSpinner;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.playerView = playerView;
        this.divider = divider;
    }
}
