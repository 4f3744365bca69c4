/*
 * Holds the views of one of three course layouts; the constructor used records it in variant as 0,
 * 1 or 2. Variants 0 and 1 fill the shared final fields, whose types (View, ViewGroup, TextView,
 * Object) are wide enough to take each layout's differing widgets. Variant 2 fills its own
 * non-final fields and sets every shared field except playerView to null. Code reading a field
 * should check variant first and cast to match, since one field can hold a Button in one variant
 * and a RelativeLayout in another.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ClickHandler;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class CourseDetailBinding {
    public final int variant;

    /**
     * A Button in variant 0, a RelativeLayout in variant 1 and null in variant 2; topSection and
     * middleSection follow the same pattern.
     */
    public final View bottomSection;

    public final LinearLayout buttonLayout;

    /**
     * A FrameLayout in variant 0 and a RelativeLayout in variant 1, so only ViewGroup methods work
     * without a cast.
     */
    public final ViewGroup contentContainer;

    /**
     * A YouTubePlayerView in variant 0 and a TextView in variant 1.
     */
    public final View divider;

    /**
     * A Button in variant 0 (ratingText and reviewText too) and a plain TextView in variant 1.
     */
    public final TextView durationText;

    public final LinearLayout featuresLayout;

    public final LinearLayout infoLayout;

    /**
     * A MaterialSpinner in variant 0 and a LinearLayout in variant 1.
     */
    public final View languageSpinner;

    public final View middleSection;

    /**
     * The only shared field set in every variant: a ClickHandler in variant 0, a TextView in
     * variant 1 and an ExoPlayer PlayerView in variant 2. Object is the declared type that accepts
     * all three.
     */
    public final Object playerView;

    public final TextView priceText;

    public final TextView ratingText;

    public final TextView reviewText;

    public final FrameLayout root;

    /**
     * An EditText in variant 0 and a LinearLayout in variant 1.
     */
    public final View searchField;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final View topSection;

    /**
     * A VariantItemBinding in variant 0 and a LinearLayout in variant 1, so a View cast fails for
     * variant 0.
     */
    public final Object videoHolder;

    // Views of the course detail page (variant 2); null in the other variants.
    public LinearLayout rootView;
    public LinearLayout buyCourse;
    public TextView buyText;
    public LinearLayout courseInstallment;
    public TextView description;
    public TextView discountRange;
    public TextView endTime;
    public LinearLayout facultyLayout;
    public RecyclerView facultyRecycler;
    public TextView feature1;
    public TextView feature2;
    public TextView feature3;
    public TextView feature4;
    public TextView feature5;
    public LinearLayout free;
    public FrameLayout imageOutline;
    public TextView mrp;
    public TextView name;
    public RecyclerView offers;
    public LinearLayout physicalBook;
    public ImageButton playVideo;
    public RelativeLayout playerLayout;
    public TextView price;
    public ConstraintLayout priceLayout;
    public LinearLayout requestDemo;
    public LinearLayout requestEmi;
    public TextView rupeeMrp;
    public LinearLayout showDemoPdf;
    public LinearLayout startEndLayout;
    public TextView startTime;
    public ImageView thumbnail;
    public LinearLayout viewCourse;
    public RelativeLayout webViewLayout;

    /**
     * Variant 2: the course detail page (fragment_course_detail), one argument a view, in the order
     * of their ids.
     */
    public CourseDetailBinding(LinearLayout rootView, LinearLayout buyCourse, TextView buyText, LinearLayout courseInstallment, TextView description, TextView discountRange, TextView endTime, LinearLayout facultyLayout, RecyclerView facultyRecycler, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, LinearLayout free, FrameLayout imageOutline, TextView mrp, TextView name, RecyclerView offers, LinearLayout physicalBook, ImageButton playVideo, RelativeLayout playerLayout, PlayerView playerView, TextView price, ConstraintLayout priceLayout, LinearLayout requestDemo, LinearLayout requestEmi, TextView rupeeMrp, LinearLayout showDemoPdf, LinearLayout startEndLayout, TextView startTime, ImageView thumbnail, LinearLayout viewCourse, RelativeLayout webViewLayout) {
        variant = 2;
        this.rootView = rootView;
        this.buyCourse = buyCourse;
        this.buyText = buyText;
        this.courseInstallment = courseInstallment;
        this.description = description;
        this.discountRange = discountRange;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.imageOutline = imageOutline;
        this.mrp = mrp;
        this.name = name;
        this.offers = offers;
        this.physicalBook = physicalBook;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        // playerView is the one shared final field this constructor fills, with the PlayerView
        // argument.
        this.playerView = playerView;
        this.price = price;
        this.priceLayout = priceLayout;
        this.requestDemo = requestDemo;
        this.requestEmi = requestEmi;
        this.rupeeMrp = rupeeMrp;
        this.showDemoPdf = showDemoPdf;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.thumbnail = thumbnail;
        this.viewCourse = viewCourse;
        this.webViewLayout = webViewLayout;
        // Java requires each final field to be assigned in every constructor, so these explicit
        // nulls are needed; a variant-2 reader gets null from any of them.
        this.bottomSection = null;
        this.buttonLayout = null;
        this.contentContainer = null;
        this.divider = null;
        this.durationText = null;
        this.featuresLayout = null;
        this.infoLayout = null;
        this.languageSpinner = null;
        this.middleSection = null;
        this.priceText = null;
        this.ratingText = null;
        this.reviewText = null;
        this.root = null;
        this.searchField = null;
        this.thumbnailImage = null;
        this.titleText = null;
        this.topSection = null;
        this.videoHolder = null;
    }

    /**
     * Variant 1 fills every shared final field, while the variant-2 fields such as buyCourse keep
     * their default null. Its argument order differs from variant 0's; for example, titleText is
     * second here but fifteenth there.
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
     * Variant 0 also fills every shared final field and leaves the variant-2 fields null. Here
     * durationText, ratingText and reviewText receive Buttons and searchField an EditText.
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
