package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.adapter.LiveVideoAdapter;

/**
 * The close (x) icon of a dialog. Kinds 0 (quality picker) and 1 (player picker) close the live
 * class list's dialog; any other kind closes the Dialog it is given.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                ((LiveVideoAdapter) target).dialog.dismiss();
                break;
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
