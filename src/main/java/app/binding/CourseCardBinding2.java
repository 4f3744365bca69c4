/*
 * Keeps references to the child views of a course card so callers avoid repeated lookups. bind
 * takes an already inflated card root and casts it to CardView. It looks up sixteen children by ID
 * in a fixed order and passes them to the first constructor, or throws NullPointerException naming
 * the first absent ID. Two other constructors accept different view types, and other objects,
 * under the same field names. No field records which constructor ran, so fields are typed by a
 * shared supertype or Object, and callers must know the source before they cast.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import holders.AdapterLinker;
import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;
import views.ViewFinder;

public final class CourseCardBinding2 {
    /**
     * A CardView from the first two constructors and a ConstraintLayout from the third.
     */
    public final ViewGroup rootView;
    /**
     * A Button from bind, a TextView from the second constructor and a plain View from the third.
     */
    public final View buyButton;
    /**
     * bind passes the same CardView here as in rootView, so both fields point to one object. The
     * second constructor stores a TextView and the third an EditText.
     */
    public final View cardView;
    public final TextView discountRangeView;
    /**
     * Holds a Button, a TextView or a ComboBookBinding depending on the constructor, so any use
     * needs a cast.
     */
    public final Object freeButton;
    public final ImageView imageView;
    /**
     * A Button, ImageButton or NestedScrollView, by constructor.
     */
    public final View installmentButton;
    /**
     * A TextView from the first two constructors and a RecyclerView from the third.
     */
    public final View mrpView;
    public final ImageView newBatchTagView;
    /**
     * A TextView from the first two constructors and an AdvancedWebView from the third.
     */
    public final View priceView;
    public final LinearLayout priceLayout;
    public final ImageView shareView;
    /**
     * A LinearLayout from the first two constructors. The third stores a CenterSubmitBinding,
     * which is why the field is Object.
     */
    public final Object shareLayout;
    public final View shareTextView;
    /**
     * A TextView except from the third constructor, which stores a MathView.
     */
    public final View titleView;
    /**
     * A Button, a TextView, or an AdapterLinker from the third constructor.
     */
    public final Object viewCourseButton;
    /**
     * A Button, an ImageView or a RelativeLayout, by constructor.
     */
    public final View viewDemoButton;
    /**
     * A Button, a TextView or a CenterSubmitBinding. The third constructor also takes a
     * CenterSubmitBinding for shareLayout, so swapping those two arguments compiles without error.
     */
    public final Object viewDetailButton;

    /**
     * The constructor bind uses: each argument is the concrete type bind found, and rootView and
     * cardView both receive the card root.
     */
    public CourseCardBinding2(CardView rootView, Button buyButton,
            CardView cardView, TextView discountRangeView,
            Button freeButton, ImageView imageView,
            Button installmentButton, TextView mrpView,
            ImageView newBatchTagView, TextView priceView,
            LinearLayout priceLayout,
             ImageView shareView,
             LinearLayout shareLayout,
             TextView shareTextView,
             TextView titleView, Button viewCourseButton,
             Button viewDemoButton, Button viewDetailButton) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.cardView = cardView;
        this.discountRangeView = discountRangeView;
        this.freeButton = freeButton;
        this.imageView = imageView;
        this.installmentButton = installmentButton;
        this.mrpView = mrpView;
        this.newBatchTagView = newBatchTagView;
        this.priceView = priceView;
        this.priceLayout = priceLayout;
        this.shareView = shareView;
        this.shareLayout = shareLayout;
        this.shareTextView = shareTextView;
        this.titleView = titleView;
        this.viewCourseButton = viewCourseButton;
        this.viewDetailButton = viewDetailButton;
        this.viewDemoButton = viewDemoButton;
    }

    /**
     * Binds an existing view instead of inflating one, so inflation and attaching stay with the
     * caller. Children are checked in the constructor's parameter order, and the method stops at
     * the first absent one.
     */
    public static CourseCardBinding2 bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID that was
        // not found.
        int id;
        missingId: {
            id = R.id.buy;
            Button buyButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            // The cast comes after the buy lookup. A root that is not a CardView throws
            // ClassCastException only once buy is found; an absent buy child is reported first.
            CardView cardView = (CardView) rootView;

            id = R.id.discount_range;
            TextView discountRangeView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (discountRangeView == null) {
                break missingId;
            }

            id = R.id.free;
            Button freeButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (freeButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.installment;
            Button installmentButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (installmentButton == null) {
                break missingId;
            }

            id = R.id.mrp;
            TextView mrpView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (mrpView == null) {
                break missingId;
            }

            id = R.id.new_batch_tag;
            ImageView newBatchTagView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (newBatchTagView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView priceView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

             id = R.id.share;
            ImageView shareView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

             id = R.id.share_layout;
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

             id = R.id.share_tv;
            TextView shareTextView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (shareTextView == null) {
                break missingId;
            }

              id = R.id.title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.view_course;
            Button viewCourseButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (viewCourseButton == null) {
                break missingId;
            }

            id = R.id.view_demo;
            Button viewDemoButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (viewDemoButton == null) {
                break missingId;
            }

            id = R.id.view_detail;
            Button viewDetailButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (viewDetailButton == null) {
                break missingId;
            }

            // cardView is passed both as rootView and as cardView, so the two fields refer to the
            // same object.
            return new CourseCardBinding2(cardView, buyButton, cardView, discountRangeView,
                    freeButton, imageView, installmentButton, mrpView, newBatchTagView, priceView,
                    priceLayout,shareView,shareLayout,shareTextView,titleView,viewCourseButton,
                    viewDemoButton,viewDetailButton);
        }
        // Example: if share_tv is absent, id still equals R.id.share_tv here, and the message ends
        // with its package:id/share_tv resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores TextViews where bind stores Buttons (buyButton, freeButton, viewCourseButton,
     * viewDetailButton), an ImageButton in installmentButton, an ImageView in viewDemoButton, and
     * a TextView in cardView, separate from the CardView root.
     */
    public CourseCardBinding2(LinearLayout priceLayout, TextView discountRangeView, CardView rootView,
            TextView mrpView, ImageView imageView, TextView priceView, TextView shareTextView, TextView titleView,
            TextView cardView, TextView buyButton, ImageView newBatchTagView, ImageView shareView,
            TextView freeButton, ImageButton installmentButton, LinearLayout shareLayout,
            TextView viewCourseButton, ImageView viewDemoButton, TextView viewDetailButton) {
        this.priceLayout = priceLayout;
        this.discountRangeView = discountRangeView;
        this.rootView = rootView;
        this.mrpView = mrpView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.shareTextView = shareTextView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.buyButton = buyButton;
        this.newBatchTagView = newBatchTagView;
        this.shareView = shareView;
        this.freeButton = freeButton;
        this.installmentButton = installmentButton;
        this.shareLayout = shareLayout;
        this.viewCourseButton = viewCourseButton;
        this.viewDemoButton = viewDemoButton;
        this.viewDetailButton = viewDetailButton;
    }

    /**
     * The root is a ConstraintLayout, and freeButton, viewCourseButton, viewDetailButton and
     * shareLayout receive a ComboBookBinding, an AdapterLinker and two CenterSubmitBindings. A
     * cast of those fields must match these types for objects built here.
     */
    public CourseCardBinding2(ConstraintLayout rootView, EditText cardView, View buyButton,
            ComboBookBinding freeButton, NestedScrollView installmentButton, TextView discountRangeView,
            AdapterLinker viewCourseButton, LinearLayout priceLayout, RelativeLayout viewDemoButton,
            CenterSubmitBinding viewDetailButton, ImageView imageView, ImageView newBatchTagView,
            ImageView shareView, RecyclerView mrpView, AdvancedWebView priceView, RelativeLayout shareTextView,
            MathView titleView, CenterSubmitBinding shareLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.buyButton = buyButton;
        this.freeButton = freeButton;
        this.installmentButton = installmentButton;
        this.discountRangeView = discountRangeView;
        this.viewCourseButton = viewCourseButton;
        this.priceLayout = priceLayout;
        this.viewDemoButton = viewDemoButton;
        this.viewDetailButton = viewDetailButton;
        this.imageView = imageView;
        this.newBatchTagView = newBatchTagView;
        this.shareView = shareView;
        this.mrpView = mrpView;
        this.priceView = priceView;
        this.shareTextView = shareTextView;
        this.titleView = titleView;
        this.shareLayout = shareLayout;
    }
}
