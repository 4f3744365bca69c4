package app.adapter;

import android.view.View;

/**
 * Click listener for a choice row. Kind 0 triggers the dialog's primary action and any other kind
 * the secondary one, both with the row model's id.
 */
public final class ItemActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final ChoiceDialog dialog;
    public final ChoiceDialog.ChoiceItem item;

    public ItemActionClickListener2(ChoiceDialog choiceDialog, ChoiceDialog.ChoiceItem choiceItem, int kind) {
        this.kind = kind;
        this.dialog = choiceDialog;
        this.item = choiceItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChoiceDialog choiceDialog = this.dialog;
                ChoiceDialog.ChoiceItem choiceItem = this.item;
                choiceDialog.listener.onPrimaryAction(choiceItem.model.getId());
                return;
            }
        }
        ChoiceDialog choiceDialog = this.dialog;
        ChoiceDialog.ChoiceItem choiceItem = this.item;
        choiceDialog.listener.onSecondaryAction(choiceItem.model.getId());
    }
}
