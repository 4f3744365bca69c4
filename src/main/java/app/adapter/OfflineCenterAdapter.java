/*
 * Lists offline centres as single-title rows inflated from item_simple_row, each showing the
 * centre's name. Every bound row gets an ItemAdapter of kind 14 holding this adapter and its
 * centre, and that listener handles the tap. The list is kept by reference, so getItemCount reads
 * its current size, and changes to it appear only after the caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

/**
 * Offline centres. A tap opens the courses of that centre (ItemAdapter 14).
 */
public final class OfflineCenterAdapter extends RecyclerView.Adapter<OfflineCenterAdapter.CenterHolder> {
    public final Context context;
    public final List<OfflineCenterModel> centers;

    public OfflineCenterAdapter(Context context, List<OfflineCenterModel> centers) {
        this.context = context;
        this.centers = centers;
    }

    @Override
    public CenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CenterHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CenterHolder holder, int position) {
        OfflineCenterModel center = centers.get(position);
        holder.title.setText(center.getOfflineCenter());
        // A new listener is set on every bind, so a recycled row taps through to the centre it now
        // shows, not the one it last held.
        holder.itemView.setOnClickListener(new ItemAdapter(this, center, 14));
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    public static final class CenterHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public CenterHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
