/*
 * Binds downloaded items into course-style rows of thumbnail, title and course name. Each bind
 * stores the model on the holder and gives the row a click handler built from this adapter, the
 * holder and code 11. The DownloadListener it holds takes a download id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.NewDownloadModel;

import java.util.List;

/**
 * Downloaded videos and files. A tap reports the download's id (ItemAdapter 11).
 */
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadItem> {
    public final List<NewDownloadModel> downloads;
    public final DownloadListener listener;

    public DownloadAdapter(List<NewDownloadModel> downloads, DownloadListener listener) {
        this.downloads = downloads;
        this.listener = listener;
    }

    @Override
    public DownloadItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadItem holder, int position) {
        // Stored on the holder so it matches the row now shown. Each bind overwrites it along with
        // the click listener.
        holder.data = downloads.get(position);
        holder.title.setText(holder.data.getTitle());
        // The course name goes into subtitle, which is the view with id price in the reused
        // course-row layout.
        holder.subtitle.setText(holder.data.getCourseName());
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, holder.data.getThumbnail());
        // A new handler per bind, holding this holder, so a recycled row is rewired to the item it
        // now shows.
        holder.itemView.setOnClickListener(new ItemAdapter(this, holder, 11));
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    public interface DownloadListener {
        void onDownloadClick(String downloadId);
    }

    public static final class DownloadItem extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public NewDownloadModel data;

        public DownloadItem(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.price);
        }
    }
}
