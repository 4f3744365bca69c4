/*
 * Binds a course card layout to typed fields. bind looks up each required child of a CardView root
 * by resource ID, and the constructor stores the found views in public final fields for callers to
 * fill in. Lookups run in a fixed order inside a labeled block. The first lookup that comes back
 * null leaves the block, and that view's ID becomes the message of a NullPointerException. A
 * successful bind passes the same root CardView as both root and cardView, and some children are
 * checked for presence without being stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import views.ViewFinder;

import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CourseCardBinding {
    /**
     * When built by bind, this is the same CardView object as root, since bind passes rootView for
     * both.
     */
    public final CardView cardView;

    public final Button courseButton;

    public final Button courseInstallment;

    public final TextView coursePrice;

    public final TextView discountRange;

    public final ImageView examLogo;

    public final TextView feature1;

    public final TextView feature2;

    public final TextView feature3;

    public final TextView feature4;

    public final TextView feature5;

    public final Button freeButton;

    public final ImageView liveCourseIcon;

    public final ImageView liveTagIcon;

    public final TextView mrpText;

    public final TextView nameText;

    public final LinearLayout priceLayout;

    public final LinearLayout shareLayout;

    public final LinearLayout teacherLayout;

    public final ImageView thumbnail;

    public final Button viewCourseButton;

    public final Button viewDetailsButton;

    public final CardView root;

    /**
     * Parameters do not follow field order: root is first, courseButton second and cardView third.
     * The call in bind matches this order argument for argument, so adding a view means changing
     * the signature and that call together.
     */
    public CourseCardBinding(CardView root, Button courseButton, CardView cardView, Button courseInstallment, TextView coursePrice, TextView discountRange, ImageView examLogo, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, Button freeButton, ImageView liveCourseIcon, ImageView liveTagIcon, TextView mrpText, TextView nameText, LinearLayout priceLayout, LinearLayout shareLayout, LinearLayout teacherLayout, ImageView thumbnail, Button viewCourseButton, Button viewDetailsButton) {
        this.root = root;
        this.courseButton = courseButton;
        this.cardView = cardView;
        this.courseInstallment = courseInstallment;
        this.coursePrice = coursePrice;
        this.discountRange = discountRange;
        this.examLogo = examLogo;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.freeButton = freeButton;
        this.liveCourseIcon = liveCourseIcon;
        this.liveTagIcon = liveTagIcon;
        this.mrpText = mrpText;
        this.nameText = nameText;
        this.priceLayout = priceLayout;
        this.shareLayout = shareLayout;
        this.teacherLayout = teacherLayout;
        this.thumbnail = thumbnail;
        this.viewCourseButton = viewCourseButton;
        this.viewDetailsButton = viewDetailsButton;
    }

    /**
     * Takes a root that must be a CardView and returns a binding with every field filled, or
     * throws if any required child is absent; it never returns null.
     */
    public static CourseCardBinding bind(View rootView) {
        // Assigned just before each lookup, so at any break it holds the ID of the view that was
        // not found. The first statement of the block assigns it, which satisfies Java's
        // definite-assignment rule for the throw below.
        int id;
        // Leaving this block means a required view is missing; id then holds its ID.
        missing: {
            id = R.id.course_button;
            // Each cast throws ClassCastException if a view is found but has another type; a null
            // result passes the cast and is caught by the check that follows.
            Button courseButton = (Button) ViewFinder.find(rootView, R.id.course_button);
            if (courseButton == null)
                break missing;
            // This cast runs only after course_button is found. If course_button is missing, the
            // missing-view exception is thrown first; otherwise a root that is not a CardView
            // throws ClassCastException here.
            CardView root = (CardView) rootView;
            id = R.id.course_installment;
            Button courseInstallment = (Button) ViewFinder.find(rootView, R.id.course_installment);
            if (courseInstallment == null)
                break missing;
            id = R.id.course_price;
            TextView coursePrice = (TextView) ViewFinder.find(rootView, R.id.course_price);
            if (coursePrice == null)
                break missing;
            id = R.id.discount_range;
            TextView discountRange = (TextView) ViewFinder.find(rootView, R.id.discount_range);
            if (discountRange == null)
                break missing;
            id = R.id.exam_logo;
            ImageView examLogo = (ImageView) ViewFinder.find(rootView, R.id.exam_logo);
            if (examLogo == null)
                break missing;
            id = R.id.feature_1;
            TextView feature1 = (TextView) ViewFinder.find(rootView, R.id.feature_1);
            if (feature1 == null)
                break missing;
            id = R.id.feature_2;
            TextView feature2 = (TextView) ViewFinder.find(rootView, R.id.feature_2);
            if (feature2 == null)
                break missing;
            id = R.id.feature_3;
            TextView feature3 = (TextView) ViewFinder.find(rootView, R.id.feature_3);
            if (feature3 == null)
                break missing;
            id = R.id.feature_4;
            TextView feature4 = (TextView) ViewFinder.find(rootView, R.id.feature_4);
            if (feature4 == null)
                break missing;
            id = R.id.feature_5;
            TextView feature5 = (TextView) ViewFinder.find(rootView, R.id.feature_5);
            if (feature5 == null)
                break missing;
            id = R.id.free;
            Button freeButton = (Button) ViewFinder.find(rootView, R.id.free);
            if (freeButton == null)
                break missing;
            id = R.id.linearlivetag;
            // Required but not stored: only its presence is checked. price_ic, share, share_tv,
            // teacherImage and teacherName below are handled the same way, so a missing one still
            // makes bind throw.
            if ((LinearLayout) ViewFinder.find(rootView, R.id.linearlivetag) == null)
                break missing;
            id = R.id.live_course;
            ImageView liveCourseIcon = (ImageView) ViewFinder.find(rootView, R.id.live_course);
            if (liveCourseIcon == null)
                break missing;
            id = R.id.livetag;
            ImageView liveTagIcon = (ImageView) ViewFinder.find(rootView, R.id.livetag);
            if (liveTagIcon == null)
                break missing;
            id = R.id.mrp;
            TextView mrpText = (TextView) ViewFinder.find(rootView, R.id.mrp);
            if (mrpText == null)
                break missing;
            id = R.id.name;
            TextView nameText = (TextView) ViewFinder.find(rootView, R.id.name);
            if (nameText == null)
                break missing;
            id = R.id.price_ic;
            if ((ImageView) ViewFinder.find(rootView, R.id.price_ic) == null)
                break missing;
            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) ViewFinder.find(rootView, R.id.price_layout);
            if (priceLayout == null)
                break missing;
            id = R.id.share;
            if ((ImageView) ViewFinder.find(rootView, R.id.share) == null)
                break missing;
            id = R.id.share_layout;
            LinearLayout shareLayout = (LinearLayout) ViewFinder.find(rootView, R.id.share_layout);
            if (shareLayout == null)
                break missing;
            id = R.id.share_tv;
            if ((TextView) ViewFinder.find(rootView, R.id.share_tv) == null)
                break missing;
            id = R.id.teacherImage;
            if ((CircleImageView) ViewFinder.find(rootView, R.id.teacherImage) == null)
                break missing;
            id = R.id.teacherLayout;
            LinearLayout teacherLayout = (LinearLayout) ViewFinder.find(rootView, R.id.teacherLayout);
            if (teacherLayout == null)
                break missing;
            id = R.id.teacherName;
            if ((TextView) ViewFinder.find(rootView, R.id.teacherName) == null)
                break missing;
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewFinder.find(rootView, R.id.thumbnail);
            if (thumbnail == null)
                break missing;
            id = R.id.view_course;
            Button viewCourseButton = (Button) ViewFinder.find(rootView, R.id.view_course);
            if (viewCourseButton == null)
                break missing;
            id = R.id.view_details;
            Button viewDetailsButton = (Button) ViewFinder.find(rootView, R.id.view_details);
            if (viewDetailsButton == null)
                break missing;
            // root fills both the root and cardView parameters.
            return new CourseCardBinding(root, courseButton, root, courseInstallment, coursePrice, discountRange, examLogo, feature1, feature2, feature3, feature4, feature5, freeButton, liveCourseIcon, liveTagIcon, mrpText, nameText, priceLayout, shareLayout, teacherLayout, thumbnail, viewCourseButton, viewDetailsButton);
        }
        // Reached only by a break. getResourceName turns the saved integer ID into its resource
        // name, so a missing share_layout yields a message ending in that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
