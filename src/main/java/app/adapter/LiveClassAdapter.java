/*
 * Shows live classes as cards with a thumbnail, a title and a play icon; both click targets lead
 * to the same class. The list is the caller's object, read on each bind and count, so growth shows
 * only after the owner calls a notify method. openLiveClass is public, and the listeners are given
 * this adapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * Featured live classes on the home screen as horizontal cards. The card (ItemAdapter 2) and its
 * play icon (ClickDispatcher4 24) open the class. The list is the view model's, which grows as
 * more pages arrive.
 */
public final class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.LiveClassHolder> {
    public final List<NavigationLiveClassDataModel> liveClasses;
    public final MainActivity activity;

    public LiveClassAdapter(List<NavigationLiveClassDataModel> liveClasses, MainActivity activity) {
        this.liveClasses = liveClasses;
        this.activity = activity;
    }

    /**
     * Makes a new Intent on each call, passing the class's video id and title as the videoId and
     * title extras, and starts it from the main activity.
     */
    public final void openLiveClass(NavigationLiveClassDataModel liveClass) {
        Intent intent = new Intent(activity, YoutubePlayer2Activity.class);
        intent.putExtra("videoId", liveClass.getVideoId());
        intent.putExtra("title", liveClass.getTitle());
        activity.startActivity(intent);
    }

    @Override
    public LiveClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_class, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveClassHolder holder, int position) {
        NavigationLiveClassDataModel liveClass = liveClasses.get(position);
        holder.title.setText(liveClass.getTitle());
        // The thumbnail is derived from the video id.
        AppUtils.loadThumbnail(activity, holder.image, liveClass.getVideoId());
        // Each row has two listeners: one on the whole card and one on the play icon. A tap on the
        // icon is handled by its own listener, not the card's.
        holder.itemView.setOnClickListener(new ItemAdapter(this, liveClass, 2));
        holder.play.setOnClickListener(new ClickDispatcher4(this, liveClass, 24));
    }

    @Override
    public int getItemCount() {
        return liveClasses.size();
    }

    public static final class LiveClassHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView play;
        public final TextView title;

        public LiveClassHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            title = itemView.findViewById(R.id.title);
        }
    }
}
