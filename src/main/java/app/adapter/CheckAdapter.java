/*
 * Lists recorded classes in two row kinds chosen by the file link. A link ending in ".pdf", in any
 * letter case, gets a plain title row; any other link gets a video row with a thumbnail, a play
 * icon, a title and a watch label. getItemViewType decides the kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder tells the rows apart by holder class. Every listener
 * is created on bind with the record at that position. onRecordClick opens YoutubePlayer2Activity
 * with the file link as the video id.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;

import java.util.List;

/**
 * Recorded free classes. A class whose link is a PDF opens in the PDF viewer (ClickHandler 20).
 * A video row forwards its tap to the play icon (ClickHandler2 17), which picks how to play it
 * (RecordClickListener 0: YouTube redirect, Vimeo, stream, or a player chooser in dialog); the
 * title plays it straight in the YouTube player (ClickDispatcher4 21), and the "watch" label does
 * the same through RecordClickListener.
 */
public final class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Context context;
    /**
     * Created once in the constructor, so there is a single dialog per adapter, reachable from
     * every holder through its outer reference.
     */
    public final Dialog dialog;
    public final List<AllRecordYoutubeClassModel> records;
    public final VideoListener videoListener;

    public CheckAdapter(Activity activity, List<AllRecordYoutubeClassModel> records, VideoListener videoListener) {
        this.activity = activity;
        // The same object as activity; this name is used for image loading.
        this.context = activity;
        this.dialog = new Dialog(activity);
        this.records = records;
        this.videoListener = videoListener;
    }

    /**
     * Plays the class in the YouTube player, without the player chooser.
     */
    public static void onRecordClick(CheckAdapter adapter, AllRecordYoutubeClassModel record) {
        // videoId is the whole file link, not an id cut out of it, so the player receives whatever
        // string the record holds.
        Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);
        intent.putExtra("videoId", record.getFile_link());
        intent.putExtra("title", record.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("chat_status", record.getChatStatus());
        adapter.activity.startActivity(intent);
    }

    /**
     * Delegates to onRecordClick without change.
     */
    public static void handleRecordClick(CheckAdapter adapter, AllRecordYoutubeClassModel record) {
        onRecordClick(adapter, record);
    }

    /**
     * A null link counts as a video, and toLowerCase lets ".PDF" match too; for example,
     * "notes.Pdf" gives type 1, while "abc123" gives type 0.
     */
    private static boolean isPdf(AllRecordYoutubeClassModel record) {
        return record.getFile_link() != null && record.getFile_link().toLowerCase().endsWith(".pdf");
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for PDF rows and 0 for video rows; onCreateViewHolder switches on the same two
        // values.
        return isPdf(records.get(position)) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // PDF rows reuse the plain one-line layout.
            return new CheckItemHolder(inflater.inflate(R.layout.item_simple_row, parent, false));
        }
        return new CheckViewHolder(inflater.inflate(R.layout.item_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllRecordYoutubeClassModel record = records.get(position);
        // The holder class, chosen through viewType, picks the branch; both come from the same
        // isPdf test, so they agree while the list is unchanged.
        if (holder instanceof CheckItemHolder) {
            CheckItemHolder itemHolder = (CheckItemHolder) holder;
            itemHolder.title.setText(record.getTitle());
            itemHolder.itemView.setOnClickListener(new ClickHandler(itemHolder, record, 20));
            // Returning here keeps the video-row code below from casting a PDF holder.
            return;
        }
        CheckViewHolder viewHolder = (CheckViewHolder) holder;
        viewHolder.title.setText(record.getTitle());
        // Falls back to the file link when the record has no thumbnail.
        AppUtils.loadThumbnail(context, viewHolder.thumbnail, record.getThumbnail() != null ? record.getThumbnail() : record.getFile_link());
        // The whole-row listener carries only the holder; the play, title and watch views below
        // get listeners that carry the record.
        viewHolder.itemView.setOnClickListener(new ClickHandler2(viewHolder, 17));
        viewHolder.actionView.setOnClickListener(new RecordClickListener(viewHolder, record, 0));
        viewHolder.title.setOnClickListener(new ClickDispatcher4(viewHolder, record, 21));
        // The same listener class as the play icon, but with kind 1 instead of 0, so the two
        // differ only in the branch the kind selects.
        viewHolder.watchView.setOnClickListener(new RecordClickListener(viewHolder, record, 1));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The screen that plays Vimeo classes and keeps the record to stream.
     */
    public interface VideoListener {
        void playVimeoVideo(AllRecordYoutubeClassModel record);

        void setStreamingRecord(AllRecordModel record);
    }

    public final class CheckViewHolder extends RecyclerView.ViewHolder {
        /**
         * adapter and outer hold the same reference, the enclosing adapter.
         */
        public final CheckAdapter adapter = CheckAdapter.this;
        public final CheckAdapter outer = CheckAdapter.this;
        public final ImageView thumbnail;
        public final View actionView;
        public final TextView title;
        public final TextView watchView;

        public CheckViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            actionView = itemView.findViewById(R.id.play);
            title = itemView.findViewById(R.id.title);
            watchView = itemView.findViewById(R.id.watch);
        }
    }

    public final class CheckItemHolder extends RecyclerView.ViewHolder {
        public final CheckAdapter outer = CheckAdapter.this;
        public final TextView title;

        public CheckItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
