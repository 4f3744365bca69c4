/*
 * Wraps the instructions screen's already inflated root and finds the accept checkbox and start
 * button by id, without any null check.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.jee.one.R;

/**
 * Binding of activity_test_omr_instructions: the box accepting the instructions and the start
 * button it enables.
 */
public final class TestOmrInstructionsBinding {
    public final LinearLayout root;
    public final CheckBox acceptInstructions;
    public final Button startButton;

    public TestOmrInstructionsBinding(LinearLayout root, CheckBox acceptInstructions, Button startButton) {
        this.root = root;
        this.acceptInstructions = acceptInstructions;
        this.startButton = startButton;
    }

    public static TestOmrInstructionsBinding bind(View view) {
        // The root must be a LinearLayout; a missing id gives a null field, which fails only
        // later, when the field is used.
        return new TestOmrInstructionsBinding((LinearLayout) view, view.findViewById(R.id.accept_instructions),
                view.findViewById(R.id.start_button));
    }
}
