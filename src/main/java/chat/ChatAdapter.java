/*
 * Holds one item's root layout and its chapter, question and subject views, each set once by the
 * constructor; getRoot returns the root.
 */
package chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.kexanie.library.MathView;

/**
 * Binding of instant_doubts_item_layout: a matched question's text with its chapter and subject.
 */
public final class ChatAdapter {
    public final int variant;
    public final LinearLayout root;
    /**
     * The views are typed Object, so readers must cast back to TextView or MathView before using
     * them.
     */
    public final Object chapterView;
    public final Object questionView;
    public final Object subjectView;

    public ChatAdapter(LinearLayout root, TextView chapterView, MathView questionView, TextView subjectView, int variant) {
        this.variant = variant;
        this.root = root;
        this.chapterView = chapterView;
        this.questionView = questionView;
        this.subjectView = subjectView;
    }

    public final LinearLayout getRoot() {
        return root;
    }
}
