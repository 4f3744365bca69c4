/*
 * Lists AudioModel classes by title in a RecyclerView. Unlike holders that wire their listeners
 * once, this adapter sets a new row listener on every bind, carrying the adapter, the audio at
 * that position and kind 13. A recycled row therefore always acts on the item it currently shows.
 * recordStore is held for that listener, which receives the adapter as its target.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import java.util.List;

/**
 * Audio classes. A tap saves the class as the record to stream and opens the streaming screen
 * (ActionClickListener 13).
 */
public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    public final Activity activity;
    public final List<AudioModel> audios;
    /**
     * save takes an AllRecordModel, not an AudioModel, so whoever calls it has to build a record
     * from the audio first.
     */
    public final RecordStore recordStore;

    public AudioAdapter(Activity activity, List<AudioModel> audios, RecordStore recordStore) {
        this.activity = activity;
        this.audios = audios;
        this.recordStore = recordStore;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        AudioModel audio = audios.get(position);
        holder.title.setText(audio.getTitle());
        // Replacing the listener on each bind ties the tap to the audio now shown, not to the one
        // the row held before it was recycled.
        holder.itemView.setOnClickListener(new ActionClickListener(this, audio, 13));
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    /**
     * Keeps the record that the streaming screen plays next.
     */
    public interface RecordStore {
        void save(AllRecordModel record);
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only child view kept; the whole item view takes the tap.
         */
        public final TextView title;

        public AudioViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
