/*
 * Inflates the report dialog's layout and gathers its two option texts and its submit button into
 * one holder.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of report_options_dialog, the dialog reporting an issue with a live class: two issues
 * to pick from and the submit button.
 */
public final class OptionsDialogBinding {
    public final LinearLayout root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final Button submitButton;

    public OptionsDialogBinding(LinearLayout root, TextView firstOption, TextView secondOption, Button submitButton) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.submitButton = submitButton;
    }

    public static OptionsDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied until the
        // view is placed in a window, and attach must stay false since there is nothing to attach
        // to.
        View view = inflater.inflate(R.layout.report_options_dialog, null, false);
        // The root of the layout must be a LinearLayout for this cast. A missing id leaves its
        // field null rather than failing here.
        return new OptionsDialogBinding((LinearLayout) view, view.findViewById(R.id.first_option),
                view.findViewById(R.id.second_option), view.findViewById(R.id.submit_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
