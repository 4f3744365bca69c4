package app.adapter;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final ChoiceDialog dialog;
    public final ChoiceDialog.ChoiceItem item;

    public ConfirmClickListener(final ChoiceDialog dialog, ChoiceDialog.ChoiceItem choiceItem) {
        this.dialog = dialog;
        this.item = choiceItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Passes the item's value to the dialog's listener; which button was pressed is not
        // checked.
        this.dialog.listener.onItemSelected(this.item.value);
    }
}
