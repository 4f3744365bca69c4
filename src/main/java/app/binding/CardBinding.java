/*
 * Wraps an included block's root plus whichever views that kind of block has, through three entry
 * paths. bind takes the root alone. bindCardSlider and bindTestimonials share bindPager, which
 * demands a child with id pager and throws otherwise. The long constructor keeps the views of a
 * test page's marking bar. Every field is final and each constructor sets all of them, leaving
 * null the ones its kind lacks, so callers must know the kind before reading a field.
 */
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
 * Binding shared by several included blocks. bind keeps the block's root and, for the socials
 * block, its link icons and links list (null in other blocks); bindCardSlider and bindTestimonials
 * also find the block's pager. The long constructor holds the marking bar of the second test page.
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
    public final View defaultLinksLayout;
    /**
     * The social fields keep the types findViewById returned, View or Object, so callers cast them
     * to the widget type they expect.
     */
    public final Object socialLinksRecycler;
    public final View shareIcon;
    public final View instagramIcon;
    public final Object twitterIcon;
    public final Object linkedInIcon;
    public final Object youtubeIcon;
    public final Object telegramIcon;
    public final Object emailIcon;
    public final Object facebookIcon;
    public final Object whatsappIcon;
    public final Object websiteIcon;

    /**
     * Runs findViewById for each social id on root, which searches root and its descendants and
     * yields null where the block lacks that id, so only the socials block gets non-null icons.
     * root must be non-null, or the first lookup throws.
     */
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
        this.defaultLinksLayout = root.findViewById(R.id.social_layout);
        this.socialLinksRecycler = root.findViewById(R.id.socials_recycler);
        this.shareIcon = root.findViewById(R.id.share);
        this.instagramIcon = root.findViewById(R.id.instagram);
        this.twitterIcon = root.findViewById(R.id.twitter);
        this.linkedInIcon = root.findViewById(R.id.linkedin);
        this.youtubeIcon = root.findViewById(R.id.youtube);
        this.telegramIcon = root.findViewById(R.id.telegram);
        this.emailIcon = root.findViewById(R.id.socialEmail);
        this.facebookIcon = root.findViewById(R.id.facebook);
        this.whatsappIcon = root.findViewById(R.id.whatsapp);
        this.websiteIcon = root.findViewById(R.id.web);
    }

    /**
     * Takes views the caller already found and does no lookups; recycler and all social fields
     * stay null.
     */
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
        this.defaultLinksLayout = null;
        this.socialLinksRecycler = null;
        this.shareIcon = null;
        this.instagramIcon = null;
        this.twitterIcon = null;
        this.linkedInIcon = null;
        this.youtubeIcon = null;
        this.telegramIcon = null;
        this.emailIcon = null;
        this.facebookIcon = null;
        this.whatsappIcon = null;
        this.websiteIcon = null;
    }

    public final View getRoot() {
        return root;
    }

    public static CardBinding bind(View view) {
        // Passes a null pager, so recycler is null and no view is required; this path never fails
        // on a missing view.
        return new CardBinding(view, null);
    }

    /**
     * Card slider and testimonial blocks go through the same bindPager check, so both need a child
     * with id pager.
     */
    public static CardBinding bindCardSlider(View view) {
        return bindPager(view);
    }

    public static CardBinding bindTestimonials(View view) {
        return bindPager(view);
    }

    private static CardBinding bindPager(View view) {
        // findChildViewById searches the children of view, not view itself, so a block whose root
        // is the pager fails here.
        CardSliderViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager == null) {
            // Builds the message from the full resource name of R.id.pager, so the exception names
            // the id that was required.
            String resourceName = view.getResources().getResourceName(R.id.pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardBinding(view, pager);
    }
}
