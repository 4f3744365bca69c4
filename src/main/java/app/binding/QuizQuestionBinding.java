/*
 * Gives typed access to a quiz question's views: question text and image, five option rows each
 * with text, image and a button layout, and the surrounding containers. inflate looks up every
 * child of a ScrollView root by ID, stops at the first one that is missing, and otherwise builds
 * the binding through the first constructor. The second constructor takes a different view set
 * rooted in a RelativeLayout and spreads it over the same fields, which is why several fields are
 * typed only as View or ViewGroup. No method here changes a view once the fields are set.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;

public final class QuizQuestionBinding {

    public final TextView chooseOptionText;
    public final TextView messageText;
    public final TextView optionOneText;
    public final TextView optionTwoText;
    public final TextView optionThreeText;
    public final TextView optionFourText;
    public final TextView optionFiveText;
    public final ImageView optionOneImage;
    public final ImageView optionTwoImage;
    public final ImageView optionThreeImage;
    /**
     * optionFourImage, optionFiveImage and questionImage are plain View fields because the second
     * constructor stores a TextView, a SwipeRefreshLayout and a RecyclerView in them while the
     * first stores ImageViews; callers must cast according to which constructor built the object.
     */
    public final View optionFourImage;
    public final View optionFiveImage;
    public final TextView questionText;
    /**
     * optionsHolder and optionFiveButton are ViewGroup for the same reason: one constructor gives
     * LinearLayouts, the other a RelativeLayout and a NestedScrollView.
     */
    public final ViewGroup optionsHolder;
    public final View questionImage;

    /**
     * scrollRoot receives the first argument of either constructor: the ScrollView in the first
     * and the RelativeLayout in the second.
     */
    public final ViewGroup scrollRoot;
    /**
     * frameLayout accepts a ScrollView in the first constructor because ScrollView extends
     * FrameLayout; inflate passes the root there too, so both fields then point at the same
     * object.
     */
    public final FrameLayout frameLayout;
    public final LinearLayout optionOneButton;
    public final LinearLayout optionTwoButton;
    public final LinearLayout optionThreeButton;
    public final LinearLayout optionFourButton;
    public final ViewGroup optionFiveButton;

    /**
     * Assigns each argument by position with no checks; the long run of same-typed TextView and
     * LinearLayout parameters means a reordered call still compiles, so keep it aligned with the
     * argument order in inflate.
     */
    public QuizQuestionBinding(ScrollView sv, TextView tv1,
                               ScrollView fl, TextView tv2,
                               TextView tv3, TextView tv4,
                               TextView tv5, TextView tv6,
                               TextView tv7, LinearLayout ll1,
                               LinearLayout ll2, LinearLayout ll3,
                               LinearLayout ll4, LinearLayout ll5,
                               ImageView iv2, ImageView iv3,
                               ImageView iv4, ImageView iv5,
                               ImageView iv6, LinearLayout ll6,
                               ImageView iv7, TextView tv8) {
        scrollRoot = sv;
        chooseOptionText = tv1;
        frameLayout = fl;
        messageText = tv2;
        optionOneText = tv3;
        optionTwoText = tv4;
        optionThreeText = tv5;
        optionFourText = tv6;
        optionFiveText = tv7;
        optionOneButton = ll1;
        optionTwoButton = ll2;
        optionThreeButton = ll3;
        optionFourButton = ll4;
        optionFiveButton = ll5;
        optionOneImage = iv2;
        optionTwoImage = iv3;
        optionThreeImage = iv4;
        optionFourImage = iv5;
        optionFiveImage = iv6;
        optionsHolder = ll6;
        questionImage = iv7;
        questionText = tv8;
    }

    /**
     * Second layout: each argument is stored by position into the field beside it, so the field
     * names follow the first layout's views, not these; for instance optionThreeImage receives an
     * ImageButton and questionImage a RecyclerView. Nothing records which constructor ran, so code
     * reading the fields must already know the layout.
     */
    public QuizQuestionBinding(RelativeLayout rl, LinearLayout ll1,
                               TextView tv1, TextView tv2,
                               TextView tv3, TextView tv4,
                               FrameLayout fl, LinearLayout ll2,
                               TextView tv5, NestedScrollView nsv,
                               ImageView iv2, RelativeLayout rl2,
                               TextView tv6, LinearLayout ll3,
                               TextView tv7, ImageView iv3,
                               TextView tv8, ImageButton ib,
                               LinearLayout ll4, TextView tv9,
                               SwipeRefreshLayout srl,
                               RecyclerView rcv) {
        scrollRoot = rl;
        optionOneButton = ll1;
        chooseOptionText = tv1;
        messageText = tv2;
        optionOneText = tv3;
        optionTwoText = tv4;
        frameLayout = fl;
        optionTwoButton = ll2;
        optionThreeText = tv5;
        optionFiveButton = nsv;
        optionOneImage = iv2;
        optionsHolder = rl2;
        optionFourText = tv6;
        optionThreeButton = ll3;
        optionFiveText = tv7;
        optionTwoImage = iv3;
        questionText = tv8;
        optionThreeImage = ib;
        optionFourButton = ll4;
        optionFourImage = tv9;
        optionFiveImage = srl;
        questionImage = rcv;
    }

    /**
     * Binds an already inflated question layout: root must be a ScrollView holding every listed
     * ID, otherwise a NullPointerException is thrown. Lookups run in the order shown and id is
     * reassigned before each one, so when a lookup returns null the nested ifs unwind and id still
     * names that child. For example, if option_1 through option_3 exist but option_4 does not, the
     * message ends with the resource name of R.id.option_4.
     */
    public static QuizQuestionBinding inflate(View root) {
        // id starts as choose_option so that a missing first child is also reported by name.
        int id = R.id.choose_option;
        TextView chooseText = (TextView) views.ViewFinder.findChildViewById(root, id);
        if (chooseText != null) {
            // The root cast happens only after choose_option is found, so a root of the wrong type
            // raises ClassCastException here rather than the missing-view exception.
            ScrollView sv = (ScrollView) root;
            id = R.id.message;
            // Each found child is cast to the type this layout gives it; a child with the right ID
            // but another type throws ClassCastException instead of continuing.
            TextView msgText = (TextView) views.ViewFinder.findChildViewById(root, id);
            if (msgText != null) {
                id = R.id.option_1;
                TextView opt1 = (TextView) views.ViewFinder.findChildViewById(root, id);
                if (opt1 != null) {
                    id = R.id.option_2;
                    TextView opt2 = (TextView) views.ViewFinder.findChildViewById(root, id);
                    if (opt2 != null) {
                        id = R.id.option_3;
                        TextView opt3 = (TextView) views.ViewFinder.findChildViewById(root, id);
                        if (opt3 != null) {
                            id = R.id.option_4;
                            TextView opt4 = (TextView) views.ViewFinder.findChildViewById(root, id);
                            if (opt4 != null) {
                                id = R.id.option_5;
                                TextView opt5 = (TextView) views.ViewFinder.findChildViewById(root, id);
                                if (opt5 != null) {
                                    id = R.id.option_button_1;
                                    LinearLayout opt1Btn = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                    if (opt1Btn != null) {
                                        id = R.id.option_button_2;
                                        LinearLayout opt2Btn = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                        if (opt2Btn != null) {
                                            id = R.id.option_button_3;
                                            LinearLayout opt3Btn = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                            if (opt3Btn != null) {
                                                id = R.id.option_button_4;
                                                LinearLayout opt4Btn = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                                if (opt4Btn != null) {
                                                    id = R.id.option_button_5;
                                                    LinearLayout opt5Btn = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                                    if (opt5Btn != null) {
                                                        id = R.id.option_image_1;
                                                        ImageView opt1Img = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                        if (opt1Img != null) {
                                                            id = R.id.option_image_2;
                                                            ImageView opt2Img = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                            if (opt2Img != null) {
                                                                id = R.id.option_image_3;
                                                                ImageView opt3Img = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                                if (opt3Img != null) {
                                                                    id = R.id.option_image_4;
                                                                    ImageView opt4Img = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                                    if (opt4Img != null) {
                                                                        id = R.id.option_image_5;
                                                                        ImageView opt5Img = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                                        if (opt5Img != null) {
                                                                            id = R.id.options_holder;
                                                                            // options_holder must be a LinearLayout here,
                                                                            // matching the first constructor's parameter; this
                                                                            // method never produces the second constructor's
                                                                            // RelativeLayout holder.
                                                                            LinearLayout optHolder = (LinearLayout) views.ViewFinder.findChildViewById(root, id);
                                                                            if (optHolder != null) {
                                                                                id = R.id.question_image;
                                                                                ImageView qImg = (ImageView) views.ViewFinder.findChildViewById(root, id);
                                                                                if (qImg != null) {
                                                                                    id = R.id.question_text;
                                                                                    TextView qText = (TextView) views.ViewFinder.findChildViewById(root, id);
                                                                                    if (qText != null) {
                                                                                        // Reached only when all twenty children are
                                                                                        // non-null; the root goes in twice, as scrollRoot
                                                                                        // and frameLayout, and the arguments follow the
                                                                                        // first constructor's order.
                                                                                        return new QuizQuestionBinding(sv, chooseText, sv, msgText, opt1, opt2, opt3, opt4, opt5, opt1Btn, opt2Btn, opt3Btn, opt4Btn, opt5Btn, opt1Img, opt2Img, opt3Img, opt4Img, opt5Img, optHolder, qImg, qText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in id into its resource name for the message,
        // and it runs only on this failure path.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
