/*
 * Closes a bottom sheet on the test screen and then tells the activity through onSheetDismissed.
 * Every kind takes this same path, dismissing first and notifying second.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class TestDialogClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;
    public final TestActivity activity;
    public final int kind;

    public TestDialogClickListener(TestActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TestActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // Throws NullPointerException if no activity was given, before the sheet is
                // dismissed.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.onSheetDismissed();
                break;
            default:
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.onSheetDismissed();
                break;
        }
    }
}
