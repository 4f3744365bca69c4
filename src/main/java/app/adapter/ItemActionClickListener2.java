/*
 * Click listener for a SavedItemAdapter row that passes the row's data id to the adapter's
 * listener, choosing the callback by kind.
 */
package app.adapter;

import android.view.View;

public final class ItemActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final SavedItemAdapter dialog;
    public final SavedItemAdapter.ViewHolder item;

    public ItemActionClickListener2(SavedItemAdapter choiceDialog, SavedItemAdapter.ViewHolder choiceItem, int kind) {
        this.kind = kind;
        this.dialog = choiceDialog;
        this.item = choiceItem;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onPrimaryAction and returns; every other kind falls out of the switch and
        // calls onSecondaryAction.
        switch (this.kind) {
            case 0: {
                SavedItemAdapter choiceDialog = this.dialog;
                SavedItemAdapter.ViewHolder choiceItem = this.item;
                choiceDialog.listener.onPrimaryAction(choiceItem.data.getId());
                return;
            }
        }
        SavedItemAdapter choiceDialog = this.dialog;
        SavedItemAdapter.ViewHolder choiceItem = this.item;
        choiceDialog.listener.onSecondaryAction(choiceItem.data.getId());
    }
}
