/*
 * Holds the views of one course card, passed in by whoever inflated the card; the constructor only
 * stores them. Some fields are aliases for the same view: liveButton is courseButton, and liveGif
 * and liveCourseView are both the liveCourse image, so a change made through one name shows
 * through the other.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of element_all_course_exampur, a course card in the all-courses list. liveGif and
 * liveCourseView are the live badge (live_course); newBatchGif is the tag image (livetag).
 */
public final class LiveCourseBinding {
    /**
     * root and cardView are separate constructor arguments, although both are CardView instances.
     */
    public final View root;
    public final View cardView;
    public final TextView courseButton;
    /**
     * The card's main action; a tap on the card is forwarded to it.
     */
    public final View liveButton;
    public final TextView installmentButton;
    public final TextView priceView;
    public final TextView emiButton;
    public final ImageView examLogo;
    public final TextView feature1View;
    public final TextView feature2View;
    public final TextView feature3View;
    public final TextView feature4View;
    public final TextView feature5View;
    /**
     * Declared as View, so text set on the free tag needs a cast back to TextView.
     */
    public final View freeTag;
    public final View liveGif;
    public final View liveCourseView;
    public final ImageView newBatchGif;
    public final TextView nameView;
    public final LinearLayout shareLayout;
    public final ImageView thumbnail;
    public final TextView detailsButton;

    /**
     * The parameter order differs from the field order: courseButton comes before cardView, and
     * liveTag comes after liveCourse. Callers must follow this order, not the field order.
     */
    public LiveCourseBinding(CardView root, TextView courseButton, CardView cardView, TextView installmentButton,
            TextView priceView, TextView emiButton, ImageView examLogo, TextView feature1View, TextView feature2View,
            TextView feature3View, TextView feature4View, TextView feature5View, TextView freeTag, ImageView liveCourse,
            ImageView liveTag, TextView nameView, LinearLayout shareLayout, ImageView thumbnail, TextView detailsButton) {
        this.root = root;
        this.courseButton = courseButton;
        // Aliased on purpose: there is no separate live button view, only courseButton under a
        // second name.
        this.liveButton = courseButton;
        this.cardView = cardView;
        this.installmentButton = installmentButton;
        this.priceView = priceView;
        this.emiButton = emiButton;
        this.examLogo = examLogo;
        this.feature1View = feature1View;
        this.feature2View = feature2View;
        this.feature3View = feature3View;
        this.feature4View = feature4View;
        this.feature5View = feature5View;
        this.freeTag = freeTag;
        // Both fields receive the same image, so hiding the badge through either name hides it for
        // both.
        this.liveGif = liveCourse;
        this.liveCourseView = liveCourse;
        // newBatchGif is filled from the liveTag argument.
        this.newBatchGif = liveTag;
        this.nameView = nameView;
        this.shareLayout = shareLayout;
        this.thumbnail = thumbnail;
        this.detailsButton = detailsButton;
    }
}
