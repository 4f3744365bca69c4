/*
 * Shows one button per LiveStreamModel, labelled with its quality. Each button's click goes to an
 * OptionClickListener holding this adapter and the row position, and the QualitySelectListener
 * callback takes the chosen stream together with the single LiveVideoModel given at construction.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.jee.one.R;

import app.listeners.OptionClickListener;
import inflater.ViewInflater;

import java.util.List;

public final class QualityAdapter extends RecyclerView.Adapter {
    public List<LiveStreamModel> qualities;
    public QualitySelectListener listener;
    /**
     * One video serves all rows; every quality in the list is offered for this same video.
     */
    public LiveVideoModel liveVideo;

    public QualityAdapter(List<LiveStreamModel> list, LiveVideoModel liveVideoModel, QualitySelectListener qualitySelectListener) {
        this.qualities = list;
        this.listener = qualitySelectListener;
        this.liveVideo = liveVideoModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QualityHolder qualityHolder = (QualityHolder) viewHolder;
        qualityHolder.button.setText(qualities.get(position).getQuality());
        // Passes the row position, not the stream, to the click listener.
        qualityHolder.button.setOnClickListener(new OptionClickListener(this, position, 4));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QualityHolder(ViewInflater.inflate(viewGroup, R.layout.single_quality_button, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The row count follows the list size; a null list throws here.
        return qualities.size();
    }

    public final class QualityHolder extends RecyclerView.ViewHolder {
        public Button button;

        public QualityHolder(View view) {
            super(view);
            this.button = (Button) view.findViewById(R.id.qualityButton);
        }
    }

    /**
     * Receives the picked stream and the adapter's video as a pair.
     */
    public interface QualitySelectListener {
        void onQualitySelected(LiveStreamModel liveStreamModel, LiveVideoModel liveVideoModel);
    }
}
