/*
 * Lists YouTube channel videos, each with a medium-size thumbnail, a title and a watch button.
 * Views are inflated with the adapter's own context and cached per holder. Each bind reads the
 * model at the position again and attaches two click listeners that receive this adapter and the
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.jee.one.R;

import app.listeners.ItemClickListener;
import app.listeners.OptionImageClickListener;
import app.util.AppUtils;

import java.util.List;

public final class YoutubeVideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<YoutubeChannelVideoItemModel> videos;

    public YoutubeVideoAdapter(Context context, List<YoutubeChannelVideoItemModel> list) {
        this.context = context;
        this.videos = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        YoutubeVideoHolder youtubeVideoHolder = (YoutubeVideoHolder) viewHolder;
        // The thumbnail URL comes from a chain of nested getters (snippet, thumbnail set, medium
        // size); a null at any step throws here, and the whole chain is evaluated on every bind.
        AppUtils.loadImage(this.context, youtubeVideoHolder.thumbnail, this.videos.get(position).getYoutubeChannelVideoSnippetModel().getYoutubeChannelVideoThumbnailModel().getYoutubeChannelVideoThumbnailMedium().getUrl());
        youtubeVideoHolder.title.setText(this.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
        this.videos.get(position).getId().getVideoId();
        // The watch button is made visible on every bind, so a recycled row shows it again.
        youtubeVideoHolder.watchButton.setVisibility(View.VISIBLE);
        // The watch button and the thumbnail use separate listener classes, with codes 10 and 11,
        // and both are keyed by position.
        youtubeVideoHolder.watchButton.setOnClickListener(new OptionImageClickListener(this, position, 10));
        youtubeVideoHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 11));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with this.context rather than the parent's context, using the parent only for
        // layout params without attaching to it.
        return new YoutubeVideoHolder(LayoutInflater.from(this.context).inflate(R.layout.youtube_video_single, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }

    public final class YoutubeVideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageButton watchButton;

        public YoutubeVideoHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.youtube_thumbnail);
            this.title = (TextView) view.findViewById(R.id.youtube_title);
            this.watchButton = (ImageButton) view.findViewById(R.id.youtubeVideoView);
        }
    }
}
