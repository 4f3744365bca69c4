/*
 * Inflates the report options dialog and keeps its root, its two option texts and its confirm
 * button, so the live player can style and wire them.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of report_options_dialog as the live players open it: two issues to pick from and the
 * button confirming the report.
 */
public final class AdapterLinker {
    public final LinearLayout root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final Button confirmButton;

    public AdapterLinker(LinearLayout root, TextView firstOption, TextView secondOption, Button confirmButton) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.confirmButton = confirmButton;
    }

    public static AdapterLinker inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached for the
        // caller to place in a dialog.
        View view = inflater.inflate(R.layout.report_options_dialog, null, false);
        // The root must be a LinearLayout or the cast throws. The views are looked up by id
        // without null checks.
        return new AdapterLinker((LinearLayout) view, view.findViewById(R.id.first_option),
                view.findViewById(R.id.second_option), view.findViewById(R.id.submit_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
