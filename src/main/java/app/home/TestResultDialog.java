/*
 * Builds the re-attempt prompt in code when the dialog is created: a message and one button, laid
 * out vertically and set as the dialog's content.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.activity.TestResultActivity;

/**
 * Asks whether to attempt the test of the result screen again; "Re-attempt" (ClickDispatcher 15)
 * drops the kept attempt and opens the test anew.
 */
public final class TestResultDialog extends Dialog {
    public final TestResultActivity resultActivity;

    /**
     * The result activity is the dialog's context and is also kept in resultActivity for the click
     * handler built in onCreate.
     */
    public TestResultDialog(TestResultActivity resultActivity) {
        super(resultActivity);
        this.resultActivity = resultActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText("Attempt this test again?");
        root.addView(message);
        Button reattempt = new Button(getContext());
        reattempt.setText("Re-attempt");
        // Only this button is wired; the dialog has no cancel button of its own and is closed with
        // the back key.
        reattempt.setOnClickListener(new ClickDispatcher(this, 15));
        root.addView(reattempt);
        setContentView(root);
    }
}
