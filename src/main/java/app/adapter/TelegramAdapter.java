/*
 * Shows each Telegram model's title in a simple row and reports the tapped model to the Listener
 * given at construction. The adapter does no navigation itself; what happens on a tap is decided
 * by the Listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

/**
 * Telegram groups and channels. A tap hands the group to the listener, which opens its link.
 */
public final class TelegramAdapter extends RecyclerView.Adapter<TelegramAdapter.TelegramHolder> {
    public final List<TelegramModel> groups;
    public final Listener listener;

    public TelegramAdapter(List<TelegramModel> groups, Listener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public TelegramHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TelegramHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TelegramHolder holder, int position) {
        TelegramModel group = groups.get(position);
        holder.title.setText(group.getTitle());
        // The lambda captures the model bound at this position, so a recycled row reports the
        // group it now shows.
        holder.itemView.setOnClickListener(v -> listener.onTelegramSelected(group));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Implemented by the owner of the list and called once per tap with the full model.
     */
    public interface Listener {
        void onTelegramSelected(TelegramModel telegram);
    }

    public static final class TelegramHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TelegramHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
