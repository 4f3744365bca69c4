package app.adapter;

import android.view.View;

/**
 * Swallows long presses on the web and math views that show test questions and solutions, so the
 * text cannot be selected and copied out. One shared instance per use: INSTANCE (OMR attempt
 * rows), questionInstance and solutionInstance (full solution screen).
 */
public final class MathLongClickListener implements View.OnLongClickListener {
    public static final MathLongClickListener INSTANCE = new MathLongClickListener();
    public static final MathLongClickListener questionInstance = new MathLongClickListener();
    public static final MathLongClickListener solutionInstance = new MathLongClickListener();

    private MathLongClickListener() {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
