package app.adapter;

import android.app.Dialog;

/**
 * A dialog of options; its close control is ClickDispatcher5 kind 20, which dismisses it.
 */
public final class OptionsDialog {
    public final Dialog dialog;

    public OptionsDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
