/*
 * Shows one button per HLS quality level, labeled by its vertical resolution, with a resolution of
 * 0 treated as audio. Each row's view is a single Button, which the holder wraps in a PriceInfo
 * binding. onBindViewHolder sets the label and attaches a click listener built from the adapter
 * and the row's item. The list is kept as given, not copied.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PriceInfo;
import inflater.ViewInflater;
import com.tornevo.core.model.HlsQualityModel;
import com.jee.one.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class QualityAdapter2 extends RecyclerView.Adapter {
    @NotNull
    public final List<HlsQualityModel> qualities;
    public final QualitySelectListener listener;

    public QualityAdapter2(@NotNull final List<HlsQualityModel> list, @NotNull final QualitySelectListener qualitySelectListener) {
        super();
        this.qualities = list;
        this.listener = qualitySelectListener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final QualityViewHolder holder = (QualityViewHolder) viewHolder;
        final HlsQualityModel item = this.qualities.get(i);
        final PriceInfo binding = holder.binding;
        // The audio label depends on list size. A single entry [0] reads "Audio Only", while in
        // [0, 720] the first button reads "Audio" and the second "720p". The click listener is
        // replaced on every bind, so a recycled button always refers to its current item.
        if (item.getRes() == 0 && this.getItemCount() == 1) {
            ((Button) binding.button).setText("Audio Only");
        } else if (item.getRes() == 0) {
            ((Button) binding.button).setText("Audio");
        } else {
            ((Button) binding.button).setText(item.getRes() + "p");
        }
        ((Button) binding.button).setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, item, 29));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int i) {
        // The holder casts the inflated root to Button, so the layout's root must be a Button.
        return new QualityViewHolder(ViewInflater.inflate(parent, R.layout.single_quality_button, parent, false, "inflate(...)"));
    }

    @Override
    public final int getItemCount() {
        return this.qualities.size();
    }

    public interface QualitySelectListener {
        void onQualitySelected(HlsQualityModel hlsQualityModel);
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final PriceInfo binding;

        public QualityViewHolder(@NotNull final View view) {
            super(view);
            final Button button = (Button) view;
            this.binding = new PriceInfo(button, button, 4, null);
        }
    }

}
