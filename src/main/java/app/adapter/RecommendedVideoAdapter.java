/*
 * Shows ExamSpecialModel entries as rows with a thumbnail and a title, after dropping from the
 * given list the first entry whose title matches excludeTitle, ignoring case. The constructor does
 * that filtering once, onCreateViewHolder inflates a row and wraps it in a VideoHolder, and
 * onBindViewHolder fills the holder from the list by position. Click listeners are attached when
 * each holder is built, not on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;

import com.tornevo.core.model.ExamSpecialModel;
import com.jee.one.R;

import java.util.ArrayList;

/**
 * Adapter for displaying recommended videos in RecyclerView.
 */
public final class RecommendedVideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ExamSpecialModel> items;
    public ExamSpecialListener callback;
    public String excludeTitle;

    public RecommendedVideoAdapter(Context context, ArrayList<ExamSpecialModel> items, String excludeTitle) {
        this.context = context;
        // The caller's list is kept by reference, so the removal below changes that same list, and
        // getItemCount reads that list too.
        this.items = items;
        this.excludeTitle = excludeTitle;

        // Only the first matching entry is removed, and the break must come right after the
        // removal: continuing a for-each loop after removing from an ArrayList throws
        // ConcurrentModificationException. A null excludeTitle matches nothing, since
        // equalsIgnoreCase returns false for null.
        for (ExamSpecialModel item : items) {
            if (item.getTitle().equalsIgnoreCase(this.excludeTitle)) {
                this.items.remove(item);
                break;
            }
        }
    }

    public final class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img);
            titleView = (TextView) itemView.findViewById(R.id.title);
            ((LinearLayout) itemView.findViewById(R.id.watch)).setOnClickListener(new DispatchingClickListener(this, 17));
            itemView.setOnClickListener(new ClickDispatcher5(this, 18));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommended_videos, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHolder vh = (VideoHolder) holder;
        ExamSpecialModel model = items.get(position);

        AppUtils.loadThumbnail(context, vh.thumbnail, model.getLink());
        vh.titleView.setText(model.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
