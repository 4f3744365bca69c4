/*
 * One click listener class whose type picks the action on the owner's dialog. Type 1 shows a short
 * toast from the video_not_live_now string using the owner's context; type 0 or any other value
 * dismisses the owner's dialog.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jee.one.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final ProgressDialogHolder owner;

    public DialogClickListener(ProgressDialogHolder videoOptionsDialog, int type) {
        this.type = type;
        this.owner = videoOptionsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                owner.dialog.dismiss();
                return;
            case 1:
                Context context = owner.context;
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            default:
                owner.dialog.dismiss();
                return;
        }
    }
}
