package app.listeners;

import android.view.View;

/**
 * Consumes long presses on a question's view, so its text cannot be selected and copied. One
 * shared instance serves every question; callers use either name.
 */
public final class QuestionLongClickListener implements View.OnLongClickListener {
    public static final QuestionLongClickListener INSTANCE = new QuestionLongClickListener();
    public static final QuestionLongClickListener instance = INSTANCE;

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
