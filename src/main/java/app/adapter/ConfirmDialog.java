/*
 * Shows recorded videos as tiles, each with a title and thumbnail, and sends every tap through
 * openRecord. openRecord first reports the record to the screen, then takes one of two paths. For
 * a YouTube record (ytFlag 1) it fills the shared Dialog with a player chooser. For any other
 * record it stores the record through RecordHelper and starts StreamingActivity. recordList starts
 * empty, so tiles appear only after the screen fills or replaces it and notifies the adapter.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;

import app.listeners.ClickDispatcher2;
import app.listeners.ClickHandler2;
import app.util.AppUtils;
import app.view.callback.HlsQualityView;
import app.view.callback.RecordShareView;

/**
 * The home screen's recent videos (a grid of recorded classes). A tap hands the record to the
 * screen; a YouTube record then offers its player in dialog (player 1: ClickDispatcher2#21, close:
 * ClickHandler2#23), any other record plays in StreamingActivity.
 */
public final class ConfirmDialog extends RecyclerView.Adapter<ConfirmDialog.RecordHolder> {
    public final ConfirmListener listener;
    public final Dialog dialog;
    public final Context context;
    public final RecordShareView recordListener;
    public final Activity activity;
    public final RecordHelper recordHelper;
    /**
     * Starts empty, so getItemCount returns 0 until a caller fills the list or assigns a new one;
     * the field is neither final nor copied, so the adapter shows whatever list it currently
     * points at.
     */
    public ArrayList<AllRecordModel> recordList = new ArrayList<>();

    /** The screen that shows the recent videos. */
    public interface ConfirmListener {
        void onRecordSelected(AllRecordModel allRecordModel);

        void loadHlsLinks(String videoId, HlsQualityView listener);
    }

    /** Keeps the record the players open, where they read it (SELECTED_RECORD_VIDEO). */
    public static final class RecordHelper {
        public final Context context;

        public RecordHelper(Context context) {
            this.context = context;
        }

        public void setSelectedRecord(AllRecordModel record) {
            // Serialises the whole record to JSON under one fixed key, overwriting any earlier
            // selection, so only the latest record survives. apply() updates the in-memory
            // preferences at once and writes to disk later, so a screen started right after can
            // already read the new value.
            AppUtils.getPreferences(context).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(record)).apply();
        }
    }

    public ConfirmDialog(ConfirmListener listener, Dialog dialog, Context context, RecordShareView recordListener, Activity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.recordListener = recordListener;
        this.activity = activity;
        // Built from the same context, so the selected record lands in that context's preferences.
        this.recordHelper = new RecordHelper(context);
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        AllRecordModel record = recordList.get(position);
        holder.title.setText(record.getTitle());
        AppUtils.loadImage(context, holder.thumbnail, record.getThumbnail());
        // The lambda captures this position's record, and each rebind of a recycled holder
        // installs a fresh listener, so a tap never opens a record from an earlier binding.
        holder.itemView.setOnClickListener(v -> openRecord(record));
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    public void openRecord(AllRecordModel record) {
        // The screen is told of every tap before either branch runs, whatever the record type.
        listener.onRecordSelected(record);
        if (record.getYtFlag() == 1) {
            // The one dialog is reused, and setContentView replaces any layout an earlier tap put
            // in it, so the close and player-1 listeners are rebound on every YouTube tap.
            dialog.setContentView(R.layout.select_player_layout);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView close = dialog.findViewById(R.id.close);
            dialog.findViewById(R.id.player1).setOnClickListener(new ClickDispatcher2(this, record, close, 21));
            ((Button) dialog.findViewById(R.id.player2)).setVisibility(View.GONE);
            ((Button) dialog.findViewById(R.id.player3)).setVisibility(View.GONE);
            close.setOnClickListener(new ClickHandler2(this, 23));
            dialog.show();
        } else {
            // Stored before startActivity so that StreamingActivity reads this record and not one
            // left from an earlier tap.
            recordHelper.setSelectedRecord(record);
            activity.startActivity(new Intent(activity, StreamingActivity.class));
        }
    }

    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public RecordHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
        }
    }
}
