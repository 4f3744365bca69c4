/*
 * Shows each saved download's title and course name in an item_saved row. The row, play, share and
 * delete listeners are handed the view holder rather than the item. holder.data is therefore what
 * identifies the download a click refers to. The delete listener is also given the context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;

import com.jee.one.R;
import com.tornevo.core.model.NewDownloadModel;

import java.util.List;

/**
 * Items saved on the device, each reported to the listener by id: a tap on the row (ItemAdapter
 * 12), the play icon (ItemActionClickListener2 0), the share icon (ItemActionClickListener2 1)
 * and the delete icon, which asks first (ClickDispatcher2 19, then ConfirmClickListener).
 */
public final class SavedItemAdapter extends RecyclerView.Adapter<SavedItemAdapter.ViewHolder> {
    public final Context context;
    public final List<NewDownloadModel> items;
    public final SavedItemListener listener;

    public SavedItemAdapter(Context context, List<NewDownloadModel> items, SavedItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Written before the listeners are created, so each holder they receive carries this row's
        // download. When a recycled holder is bound again, the new row's item replaces it.
        holder.data = items.get(position);
        holder.title.setText(holder.data.getTitle());
        holder.subtitle.setText(holder.data.getCourseName());
        holder.itemView.setOnClickListener(new ItemAdapter(this, holder, 12));
        holder.play.setOnClickListener(new ItemActionClickListener2(this, holder, 0));
        holder.share.setOnClickListener(new ItemActionClickListener2(this, holder, 1));
        holder.delete.setOnClickListener(new ClickDispatcher2(this, context, holder, 19));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The screen of the saved items; each call carries the item's id.
     */
    public interface SavedItemListener {
        void onChoiceSelected(String id);

        void onPrimaryAction(String id);

        void onSecondaryAction(String id);

        /** The delete was confirmed. */
        void onItemSelected(String id);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final ImageView play;
        public final ImageView share;
        public final ImageView delete;
        /**
         * Public and mutable: set in onBindViewHolder, and null until the holder is first bound.
         */
        public NewDownloadModel data;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            play = itemView.findViewById(R.id.play);
            share = itemView.findViewById(R.id.share);
            delete = itemView.findViewById(R.id.action);
        }
    }
}
