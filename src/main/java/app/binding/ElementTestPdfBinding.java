package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding shared by two layouts; variant tells which one the fields belong to.
 * Variant 0 is a row of element_test_pdf (the test's card, texts and its view/attempt buttons).
 * Variant 1 is the marking bar of the first test page: its views land in the fields in the order
 * its constructor lists them, so they must be read through that constructor, not by field name.
 */
public final class ElementTestPdfBinding {
    public final int variant;
    public final ViewGroup root;
    public final Object image;
    public final Object lock;
    public final Object mainCard;
    public final TextView marks;
    public final TextView minutes;
    public final Object name;
    public final Object questions;
    public final Object reattempt;
    public final TextView subtitle;
    public final TextView testStatus;
    public final Object upcomingLayout;
    public final Object upcomingText;
    public final Object viewPdf;
    public final Object viewPdfText;
    /**
     * The button that opens the test (view_pdf); the click dispatcher presses it.
     */
    public final Object pdfLayout;

    public ElementTestPdfBinding(RelativeLayout root, ImageView image, ImageView lock, CardView mainCard, TextView marks,
            TextView minutes, TextView name, TextView questions, LinearLayout reattempt, TextView subtitle,
            TextView testStatus, LinearLayout upcomingLayout, TextView upcomingText, LinearLayout viewPdf,
            TextView viewPdfText) {
        this.variant = 0;
        this.root = root;
        this.image = image;
        this.lock = lock;
        this.mainCard = mainCard;
        this.marks = marks;
        this.minutes = minutes;
        this.name = name;
        this.questions = questions;
        this.reattempt = reattempt;
        this.subtitle = subtitle;
        this.testStatus = testStatus;
        this.upcomingLayout = upcomingLayout;
        this.upcomingText = upcomingText;
        this.viewPdf = viewPdf;
        this.viewPdfText = viewPdfText;
        this.pdfLayout = viewPdf;
    }

    /**
     * Variant 1: the marking bar of a test page.
     */
    public ElementTestPdfBinding(LinearLayout root, LinearLayout markings, LinearLayout questionType, ImageView reviewIcon,
            TextView questionsType, TextView negativeMarks, TextView negativeMarksOld, TextView positiveMarks,
            TextView positiveMarksOld, TextView questionNo, TextView questionTimer, ImageView report,
            RelativeLayout view2, View view3, View numberBelowQuestion) {
        this.variant = 1;
        this.root = root;
        this.reattempt = markings;
        this.upcomingLayout = questionType;
        this.image = reviewIcon;
        this.upcomingText = questionsType;
        this.marks = negativeMarks;
        this.subtitle = negativeMarksOld;
        this.minutes = positiveMarks;
        this.testStatus = positiveMarksOld;
        this.name = questionNo;
        this.questions = questionTimer;
        this.lock = report;
        this.mainCard = view2;
        this.viewPdf = view3;
        this.viewPdfText = numberBelowQuestion;
        this.pdfLayout = null;
    }

    public final View getRoot() {
        return root;
    }
}
