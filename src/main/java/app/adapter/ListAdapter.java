/*
 * Binds live classes to the course-row layout, loading each thumbnail from the class's video id. A
 * single player Intent is made in the constructor and kept in a field. Every row's listener is
 * handed this adapter and its class, so all rows reach that same Intent object.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * Live classes as a vertical list. A tap plays the class in the YouTube player through the
 * adapter's one player intent (ClickHandler 25).
 */
public final class ListAdapter extends RecyclerView.Adapter<ListAdapter.LiveClassHolder> {
    public final List<NavigationLiveClassDataModel> items;
    public final Activity activity;
    public final Intent intent;

    public ListAdapter(List<NavigationLiveClassDataModel> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Built once, for the activity given. Any extras put on it stay on the object from one tap
        // to the next until replaced.
        this.intent = new Intent(activity, YoutubePlayer2Activity.class);
    }

    @Override
    public LiveClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveClassHolder holder, int position) {
        NavigationLiveClassDataModel liveClass = items.get(position);
        holder.title.setText(liveClass.getTitle());
        // The thumbnail is derived from the video id, not from a stored image URL.
        AppUtils.loadThumbnail(activity, holder.image, liveClass.getVideoId());
        holder.itemView.setOnClickListener(new ClickHandler(this, liveClass, 25));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class LiveClassHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        /**
         * Looks up image and title once per holder.
         */
        public LiveClassHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
