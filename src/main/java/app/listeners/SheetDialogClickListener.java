package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The close button of TestOmrMainActivity's submit sheet: closes the sheet, leaving the test
 * running. 2 is the only kind used.
 */
public final class SheetDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SheetDialogClickListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
