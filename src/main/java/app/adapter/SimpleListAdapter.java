/*
 * Shows each string in an item_action_row with a play icon. Both the icon and the row end up
 * reporting the row's string. The icon's lambda captures the string directly, while the row's
 * ClickHandler2 is handed only the holder, through which the action view can be reached.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler2;

import com.jee.one.R;

import java.util.List;

/**
 * A plain list of texts with one action each. A tap on the row is forwarded to the row's action
 * icon (ClickHandler2 20), which reports the item to the listener.
 */
public final class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ListViewHolder> {
    public final List<String> items;
    public final SimpleListListener listener;

    public SimpleListAdapter(List<String> items, SimpleListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        String item = items.get(position);
        holder.title.setText(item);
        ((ImageView) holder.actionView).setImageResource(android.R.drawable.ic_media_play);
        // The lambda captures this row's string, and each bind replaces it, so a recycled row
        // reports its current item.
        holder.actionView.setOnClickListener(v -> listener.onItemAction(item));
        holder.itemView.setOnClickListener(new ClickHandler2(holder, 20));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SimpleListListener {
        void onItemAction(String item);
    }

    public static final class ListViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View actionView;

        public ListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            actionView = itemView.findViewById(R.id.action);
        }
    }
}
