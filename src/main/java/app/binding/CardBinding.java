package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;
import com.jee.one.R;

/**
 * Binding shared by several included blocks. bind keeps only the block's root (the info, socials
 * and other blocks that screens only show or hide); bindCardSlider and bindTestimonials also find
 * the block's pager. The long constructor holds the marking bar of the second test page.
 */
public final class CardBinding {
    public final View root;
    public final CardSliderViewPager recycler;
    public final LinearLayout markings;
    public final ImageView reviewIcon;
    public final TextView negativeMarks;
    public final TextView negativeMarksOld;
    public final TextView positiveMarks;
    public final TextView positiveMarksOld;
    public final TextView questionNo;
    public final TextView questionTimer;
    public final ImageView report;
    public final RelativeLayout view2;
    public final View view3;
    public final View numberBelowQuestion;

    public CardBinding(View root, CardSliderViewPager recycler) {
        this.root = root;
        this.recycler = recycler;
        this.markings = null;
        this.reviewIcon = null;
        this.negativeMarks = null;
        this.negativeMarksOld = null;
        this.positiveMarks = null;
        this.positiveMarksOld = null;
        this.questionNo = null;
        this.questionTimer = null;
        this.report = null;
        this.view2 = null;
        this.view3 = null;
        this.numberBelowQuestion = null;
    }

    public CardBinding(LinearLayout root, LinearLayout markings, ImageView reviewIcon, TextView negativeMarks,
            TextView negativeMarksOld, TextView positiveMarks, TextView positiveMarksOld, TextView questionNo,
            TextView questionTimer, ImageView report, RelativeLayout view2, View view3, View numberBelowQuestion) {
        this.root = root;
        this.recycler = null;
        this.markings = markings;
        this.reviewIcon = reviewIcon;
        this.negativeMarks = negativeMarks;
        this.negativeMarksOld = negativeMarksOld;
        this.positiveMarks = positiveMarks;
        this.positiveMarksOld = positiveMarksOld;
        this.questionNo = questionNo;
        this.questionTimer = questionTimer;
        this.report = report;
        this.view2 = view2;
        this.view3 = view3;
        this.numberBelowQuestion = numberBelowQuestion;
    }

    public final View getRoot() {
        return root;
    }

    public static CardBinding bind(View view) {
        return new CardBinding(view, null);
    }

    public static CardBinding bindCardSlider(View view) {
        return bindPager(view);
    }

    public static CardBinding bindTestimonials(View view) {
        return bindPager(view);
    }

    private static CardBinding bindPager(View view) {
        CardSliderViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(R.id.pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardBinding(view, pager);
    }
}
