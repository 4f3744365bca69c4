package app.handlers;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ChatAdapter;

/**
 * Binding of fragment_course_quiz: the no-data block (firstView, its own binding) and the quiz
 * list (secondView).
 */
public final class ClickHandler {
    public final int variant;
    public final LinearLayout root;
    public final Object firstView;
    public final Object secondView;

    public ClickHandler(LinearLayout root, ChatAdapter noDataBinding, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = noDataBinding;
        this.secondView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
