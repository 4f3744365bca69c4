/*
 * Handles a dialog button by passing the id of the view holder's item to the adapter's listener;
 * which button was pressed is not checked.
 */
package app.adapter;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final SavedItemAdapter dialog;
    public final SavedItemAdapter.ViewHolder item;

    public ConfirmClickListener(final SavedItemAdapter dialog, SavedItemAdapter.ViewHolder choiceItem) {
        this.dialog = dialog;
        this.item = choiceItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.listener.onItemSelected(this.item.data.getId());
    }
}
