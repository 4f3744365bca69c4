/*
 * Holds either a section row of the test result or the third test page's toolbar behind a variant
 * number, with every field final and set by the constructor. Variant 0 stores each view under its
 * own name. Variant 1 places its toolbar views into the section-row fields, which are typed Object
 * or View so that image views and a progress bar fit.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding shared by two layouts; variant tells which one the fields belong to.
 * 0: a section row of the test result (element_section_result).
 * 1: the toolbar of the third test page; its views land in the fields as its constructor lists.
 */
public final class CompactToolbarBinding {
    public final int variant;
    public final LinearLayout root;
    public final TextView correctQuestion;
    public final TextView correctTime;
    public final Object incorrectTime;
    public final Object sectionCutoff;
    /**
     * Typed View, so variant 1 can place its menus group here.
     */
    public final View sectionCutoffLayout;
    public final Object sectionScore;
    public final Object sectionTotalTime;
    public final Object title;
    public final Object unattemptQuestion;
    public final Object unattemptTime;
    public final Object wrongQuestion;

    public CompactToolbarBinding(LinearLayout root, TextView correctQuestion, TextView correctTime, TextView incorrectTime,
            TextView sectionCutoff, LinearLayout sectionCutoffLayout, TextView sectionScore, TextView sectionTotalTime,
            TextView title, TextView unattemptQuestion, TextView unattemptTime, TextView wrongQuestion) {
        this.variant = 0;
        this.root = root;
        this.correctQuestion = correctQuestion;
        this.correctTime = correctTime;
        this.incorrectTime = incorrectTime;
        this.sectionCutoff = sectionCutoff;
        this.sectionCutoffLayout = sectionCutoffLayout;
        this.sectionScore = sectionScore;
        this.sectionTotalTime = sectionTotalTime;
        this.title = title;
        this.unattemptQuestion = unattemptQuestion;
        this.unattemptTime = unattemptTime;
        this.wrongQuestion = wrongQuestion;
    }

    /**
     * Variant 1: the toolbar of the third test page.
     */
    public CompactToolbarBinding(LinearLayout root, LinearLayout menus, LinearLayout testTimer, RelativeLayout layout,
            ImageView navImage, ImageView pauseImage, CircularProgressBar progress, RelativeLayout progressLayout,
            ImageView report, TextView timer, TextView title, ImageView translate) {
        // The views map as follows: timer to correctQuestion, title to correctTime, menus to
        // sectionCutoffLayout, testTimer to incorrectTime, layout to sectionCutoff, navImage to
        // sectionScore, pauseImage to sectionTotalTime, progress to title, progressLayout to
        // unattemptQuestion, report to unattemptTime and translate to wrongQuestion. The two
        // TextView-typed fields take the only two TextViews in the list.
        this.variant = 1;
        this.root = root;
        this.correctQuestion = timer;
        this.correctTime = title;
        this.sectionCutoffLayout = menus;
        this.incorrectTime = testTimer;
        this.sectionCutoff = layout;
        this.sectionScore = navImage;
        this.sectionTotalTime = pauseImage;
        this.title = progress;
        this.unattemptQuestion = progressLayout;
        this.unattemptTime = report;
        this.wrongQuestion = translate;
    }
}
