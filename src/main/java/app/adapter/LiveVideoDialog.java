/*
 * Splits live classes into two row types by comparing each start time with now, then binds both
 * with one layout and one view-binding class. Started rows open a picker inside the dialog passed
 * in at construction. Upcoming rows get a single shared handler on both click targets. The picker
 * reuses that same Dialog, replacing its content each time. Its player 1 listener is given this
 * adapter, from which openLiveVideo starts the live player with the class's fields as extras.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

import app.listeners.ClickDispatcher3;
import app.listeners.ClickHandler2;
import app.util.AppUtils;

/**
 * A list of live classes. A class that has started (LiveVideoViewHolder) opens a player picker in
 * dialog: player 1 (ClickDispatcher3#18) joins the class, the close icon (ClickHandler2#25) closes
 * the picker, and the row's join button acts as the row (ClickHandler2#26). A class still to come
 * (LiveVideoAdapterHolder) only says it is not live yet (ClickHandler2#27).
 */
public final class LiveVideoDialog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int LIVE = 0;
    private static final int UPCOMING = 1;

    public final Context context;
    public final Dialog dialog;
    public final List<LiveVideoModel> videos;

    public LiveVideoDialog(Context context, Dialog dialog, List<LiveVideoModel> videos) {
        this.context = context;
        this.dialog = dialog;
        this.videos = videos;
    }

    @Override
    public int getItemViewType(int position) {
        // Evaluated on each call, so a row's type can change over time. A class whose start is in
        // the future gets UPCOMING (1); once that time has passed, the next bind after a change
        // notification gives LIVE (0) and a holder of the other class.
        return AppUtils.isFuture(videos.get(position).getDateAndTime()) ? UPCOMING : LIVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_video_dialog, parent, false);
        // Both types inflate the same layout; only the holder class differs, and onBindViewHolder
        // tells them apart with instanceof.
        return viewType == LIVE ? new LiveVideoViewHolder(view) : new LiveVideoAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveVideoModel video = videos.get(position);
        ItemBinding binding = holder instanceof LiveVideoViewHolder
                ? ((LiveVideoViewHolder) holder).binding : ((LiveVideoAdapterHolder) holder).binding;
        binding.title.setText(video.getTitle());
        binding.time.setText(video.getDateAndTime());
        AppUtils.loadImage(context, binding.thumbnail, video.getThumbnail());
        if (holder instanceof LiveVideoViewHolder) {
            // The row opens the picker for this bind's video; the join button gets its own handler
            // built from the holder.
            binding.itemLayout.setOnClickListener(v -> showPlayers(video));
            binding.join.setOnClickListener(new ClickHandler2(holder, 26));
        } else {
            // One handler object serves both the row and the join button, so both taps behave the
            // same.
            ClickHandler2 notLive = new ClickHandler2(holder, 27);
            binding.itemLayout.setOnClickListener(notLive);
            binding.join.setOnClickListener(notLive);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /** The player picker for a class that is live. */
    public void showPlayers(LiveVideoModel video) {
        // Each call replaces the dialog's previous content, so the same Dialog serves as the
        // picker for whichever class was tapped last.
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = dialog.findViewById(R.id.close);
        // Only player 1 is offered, since players 2 and 3 are hidden. Its listener is given this
        // adapter, the video and the close icon.
        dialog.findViewById(R.id.player1).setOnClickListener(new ClickDispatcher3(this, video, close, 18));
        dialog.findViewById(R.id.player2).setVisibility(View.GONE);
        dialog.findViewById(R.id.player3).setVisibility(View.GONE);
        close.setOnClickListener(new ClickHandler2(this, 25));
        dialog.show();
    }

    /** Joins the live class in the live player. */
    public void openLiveVideo(LiveVideoModel video) {
        // Extras come straight from the model's getters. courseID carries the course id,
        // liveCourseID the video id, and classid the model's own id.
        Intent intent = new Intent(context, LivePlayer1Activity.class);
        intent.putExtra("url", video.getFileLink());
        intent.putExtra("courseID", video.getCourseId());
        intent.putExtra("liveCourseID", video.getVideoId());
        intent.putExtra("ytFlag", video.getYtFlag());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("image", video.getThumbnail());
        intent.putExtra("classid", video.getId());
        intent.putExtra("chat_status", video.getChatStatus());
        intent.putExtra("live_quiz_id", video.getLiveQuizId());
        context.startActivity(intent);
    }

    /** The views of one class row. */
    public static final class ItemBinding {
        public final LinearLayout itemLayout;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView time;
        public final Button join;

        public ItemBinding(View view) {
            // The row layout's root must be a LinearLayout, or this cast throws ClassCastException
            // when a holder is created.
            itemLayout = (LinearLayout) view;
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            join = view.findViewById(R.id.join);
        }
    }

    /** A class that has started. */
    public static final class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public LiveVideoViewHolder(View view) {
            super(view);
            binding = new ItemBinding(view);
        }
    }

    /** A class still to come. */
    public final class LiveVideoAdapterHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;
        /**
         * This holder is inner, not static, so it keeps a reference to its adapter, exposed here
         * as a field; the static LiveVideoViewHolder has none.
         */
        public final LiveVideoDialog adapter = LiveVideoDialog.this;

        public LiveVideoAdapterHolder(View view) {
            super(view);
            binding = new ItemBinding(view);
        }
    }
}
