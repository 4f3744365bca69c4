package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * The first option of LivePlayer2Activity's report dialog: highlights it, resets the second option
 * to white and marks in the shared flag that an issue was chosen (ClickDispatcher3 kind 6 does the
 * same for the second option; the submit button reads the flag). 6 is the only kind used.
 */
public final class OptionSelectListener implements View.OnClickListener {
    public final LivePlayer2Activity activity;
    public final Boolean[] selected;

    /** The answer text and the kind (always 6) are not needed to mark the choice. */
    public OptionSelectListener(LivePlayer2Activity activity, String answer, Boolean[] selected, int kind) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        ((TextView) activity.optionsDialogBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable_ui4);
        ((TextView) activity.optionsDialogBinding.secondOption).setBackgroundColor(-1);
        selected[0] = Boolean.TRUE;
    }
}
