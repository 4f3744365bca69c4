package app.listeners;

import android.view.View;

/**
 * Consumes long presses on a solution's view, so its text cannot be selected and copied.
 */
public final class SolutionLongClickListener implements View.OnLongClickListener {
    public static final SolutionLongClickListener instance = new SolutionLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
