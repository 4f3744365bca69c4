/*
 * Closes the counselling web-view activity when any button of the dialog it is attached to is
 * clicked, ignoring which button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

public final class CounsellingDialogListener implements DialogInterface.OnClickListener {
    public final CounsellingWebViewActivity activity;

    public CounsellingDialogListener(CounsellingWebViewActivity counsellingWebViewActivity) {
        this.activity = counsellingWebViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CounsellingWebViewActivity activity = this.activity;
        activity.finish();
    }
}
