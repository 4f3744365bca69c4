/*
 * Base for record lists that differ only in row layout, thumbnail view id and download kind
 * number, each fixed by a subclass constructor. Each bind sets the title and thumbnail and a row
 * tap that fills the adapter's one Dialog with that record's options. The player is started with a
 * bare intent. The record reaches it only through the listener, which is told first.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import app.util.AppUtils;
import app.view.callback.RecordShareView;

import com.jee.one.R;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Recorded classes in rows of the layout given, each with its title and thumbnail (thumbnailId).
 * A tap opens a dialog: play hands the record to the listener and opens the player, download
 * (ClickDispatcher3 of the kind given) hands it over and opens the download screen.
 */
public abstract class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    public final Activity activity;
    public final List<AllRecordModel> records;
    public final RecordListener listener;
    public final RecordShareView recordShareView;
    /**
     * One dialog per adapter, created with the activity and reused for every tap. showOptions
     * resets its content and listeners each time.
     */
    public final Dialog dialog;
    private final int layout;
    /**
     * Id of the thumbnail view inside layout. It differs between the subclass layouts, so the
     * holder looks the view up by this id rather than by a fixed one.
     */
    private final int thumbnailId;
    private final int downloadKind;

    protected RecordAdapter(Activity activity, List<AllRecordModel> records, RecordListener listener, RecordShareView recordShareView,
            int layout, int thumbnailId, int downloadKind) {
        this.activity = activity;
        this.records = records;
        this.listener = listener;
        this.recordShareView = recordShareView;
        this.dialog = new Dialog(activity);
        this.layout = layout;
        this.thumbnailId = thumbnailId;
        this.downloadKind = downloadKind;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), thumbnailId);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        AllRecordModel record = records.get(position);
        holder.title.setText(record.getTitle());
        // Falls back to the file link only when the thumbnail is null; an empty thumbnail string
        // is passed on as it is.
        AppUtils.loadThumbnail(activity, holder.thumbnail, record.getThumbnail() != null ? record.getThumbnail() : record.getFileLink());
        holder.itemView.setOnClickListener(v -> showOptions(record));
    }

    private void showOptions(AllRecordModel record) {
        // Setting the content view again inflates fresh views, so the listeners set below belong
        // only to this record and none from an earlier tap remain.
        dialog.setContentView(R.layout.dialog_content_options);
        ((TextView) dialog.findViewById(R.id.title)).setText(record.getTitle());
        ImageView close = dialog.findViewById(R.id.close);
        ((Button) dialog.findViewById(R.id.play)).setOnClickListener(v -> {
            // The dialog closes first, then the listener receives the record, then the player
            // starts. The intent has no extras, so the listener call is the only hand-off and must
            // come before startActivity.
            dialog.dismiss();
            listener.onRecordClicked(record);
            activity.startActivity(new Intent(activity, PlayerRecordYoutube2Activity.class));
        });
        ((Button) dialog.findViewById(R.id.download)).setOnClickListener(new ClickDispatcher3(this, record, close, downloadKind));
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * The screen that keeps the record picked for the player and the download screen.
     */
    public interface RecordListener {
        void onRecordClicked(AllRecordModel record);
    }

    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public RecordHolder(View itemView, int thumbnailId) {
            super(itemView);
            thumbnail = itemView.findViewById(thumbnailId);
            title = itemView.findViewById(R.id.title);
        }
    }
}
