/*
 * Sends a tap on an item to one of the adapter's two action callbacks, passing the id of the item
 * held by the view holder.
 */
package app.adapter;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {

    public final int action;

    public final ItemActionAdapter owner;
    public final ItemActionAdapter.ItemActionHolder holder ;

    public ItemActionClickListener(ItemActionAdapter itemActionAdapter, ItemActionAdapter.ItemActionHolder itemActionHolder, int action) {
        this.action=action;
        this.owner = itemActionAdapter;
        this.holder = itemActionHolder;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 selects the primary callback and any other value selects the secondary one. The
        // id is read from holder.item at click time, not when the listener was built.
        switch (action) {
            case 0:
                owner.actionListener.onPrimaryAction(holder.item.getId());
                break;
            default:
                owner.actionListener.onSecondaryAction(holder.item.getId());
                break;
        }
    }
}
