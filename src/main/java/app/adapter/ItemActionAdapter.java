/*
 * Lists doubt entries, each row showing the doubt text and its date-time, with two click targets
 * per row. Both click listeners receive the holder rather than the item. The holder's item field
 * is refreshed on every bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

/**
 * Doubts with two actions each: a tap on the row is the primary action (open) and the delete icon
 * the secondary one; both report the doubt's id (ItemActionClickListener 0 and 1).
 */
public final class ItemActionAdapter extends RecyclerView.Adapter<ItemActionAdapter.ItemActionHolder> {
    public final List<DoubtListDataModel> items;
    public final ActionListener actionListener;

    public ItemActionAdapter(List<DoubtListDataModel> items, ActionListener actionListener) {
        this.items = items;
        this.actionListener = actionListener;
    }

    @Override
    public ItemActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemActionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemActionHolder holder, int position) {
        // Set before the listeners are attached. A listener that reads holder.item at tap time
        // sees the entry last bound to this reused holder.
        holder.item = items.get(position);
        holder.title.setText(holder.item.getDoubt());
        holder.subtitle.setText(holder.item.getDatetime());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, holder, 0));
        holder.secondaryView.setOnClickListener(new ItemActionClickListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Two callbacks with the same String argument, one per click target.
     */
    public interface ActionListener {
        void onPrimaryAction(String id);

        void onSecondaryAction(String id);
    }

    public static final class ItemActionHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final ImageView secondaryView;
        /**
         * Mutable, unlike the view fields, because it changes with each bind.
         */
        public DoubtListDataModel item;

        public ItemActionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            secondaryView = itemView.findViewById(R.id.action);
        }
    }
}
