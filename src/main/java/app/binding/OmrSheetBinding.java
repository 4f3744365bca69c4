/*
 * Binds the OMR answer sheet panel. It checks each required child in a fixed order and throws on
 * the first one missing. OmrMainBinding calls bind with the view found under sheet_layout, so a
 * failure here also stops the inflation of the whole test screen. The constructor takes typed
 * views, but most of them are kept as Object fields. Only sheetLayout, marksLayout and
 * attemptedCount keep a View type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jee.one.R;

/**
 * Binding of the answer sheet panel of activity_test_omr_main: the question and mark counts and
 * the list of questions to mark. Callers cast the Object fields to the types named here.
 */
public final class OmrSheetBinding {
    /**
     * The panel root itself, which bind casts from the view it is given.
     */
    public final View sheetLayout;
    /** TextView */
    public final Object totalQuestions;
    public final View marksLayout;
    /** TextView */
    public final Object positiveMark;
    /** TextView */
    public final Object negativeMark;
    /**
     * The only count field typed as TextView, so it can be set without a cast.
     */
    public final TextView attemptedCount;
    /** TextView */
    public final Object unattemptedCount;
    /** RecyclerView */
    public final Object questionList;

    /**
     * The typed parameters check the views when the holder is built; reads through the Object
     * fields lose that check and need a cast.
     */
    public OmrSheetBinding(LinearLayout sheetLayout, TextView totalQuestions, LinearLayout marksLayout,
            TextView positiveMark, TextView negativeMark, TextView attemptedCount, TextView unattemptedCount,
            RecyclerView questionList) {
        this.sheetLayout = sheetLayout;
        this.totalQuestions = totalQuestions;
        this.marksLayout = marksLayout;
        this.positiveMark = positiveMark;
        this.negativeMark = negativeMark;
        this.attemptedCount = attemptedCount;
        this.unattemptedCount = unattemptedCount;
        this.questionList = questionList;
    }

    /** Binds the sheet panel (the view with id sheet_layout). */
    public static OmrSheetBinding bind(View view) {
        // The same missingId pattern as the main screen. For example, if omr_negative_mark is
        // absent after the first three lookups succeed, missingId ends as R.id.omr_negative_mark
        // and the message names it.
        int missingId = R.id.omr_total_questions;
        TextView totalQuestions = ViewBindings.findChildViewById(view, missingId);
        if (totalQuestions != null) {
            missingId = R.id.omr_marks_layout;
            LinearLayout marksLayout = ViewBindings.findChildViewById(view, missingId);
            if (marksLayout != null) {
                missingId = R.id.omr_positive_mark;
                TextView positiveMark = ViewBindings.findChildViewById(view, missingId);
                if (positiveMark != null) {
                    missingId = R.id.omr_negative_mark;
                    TextView negativeMark = ViewBindings.findChildViewById(view, missingId);
                    if (negativeMark != null) {
                        missingId = R.id.omr_attempted_count;
                        TextView attemptedCount = ViewBindings.findChildViewById(view, missingId);
                        if (attemptedCount != null) {
                            missingId = R.id.omr_unattempted_count;
                            TextView unattemptedCount = ViewBindings.findChildViewById(view, missingId);
                            if (unattemptedCount != null) {
                                missingId = R.id.omr_question_list;
                                RecyclerView questionList = ViewBindings.findChildViewById(view, missingId);
                                if (questionList != null) {
                                    // The lookups searched beneath view, so view must be the panel
                                    // root, and it must be a LinearLayout or this cast throws.
                                    return new OmrSheetBinding((LinearLayout) view, totalQuestions, marksLayout,
                                            positiveMark, negativeMark, attemptedCount, unattemptedCount,
                                            questionList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message names the id held in missingId.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
