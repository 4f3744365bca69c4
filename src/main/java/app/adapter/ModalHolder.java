/*
 * Lists text options in a dialog with a radio button per row, checking the one whose index matches
 * the constructor's selected value. The selection is not tracked here: a tap reports an index to
 * the listener and closes the dialog. Because selected is final, showing a different checked
 * option needs a new adapter.
 */
package app.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import java.util.List;

import app.listeners.DispatchingClickListener;

/**
 * The options of a modal choice shown in dialog, the current one checked. A tap on an option's row
 * (its layer) chooses it and closes the dialog; its radio button acts as the row
 * (DispatchingClickListener#19).
 */
public final class ModalHolder extends RecyclerView.Adapter<ModalHolder.ModalItemHolder> {
    public final Dialog dialog;
    public final List<String> options;
    /**
     * Fixed at construction. For example, 2 checks the third row, and a value outside 0 to size-1
     * checks none.
     */
    public final int selected;
    public final OptionListener listener;

    /** Told which option was chosen, by its index. */
    public interface OptionListener {
        void onOptionSelected(int index);
    }

    public ModalHolder(Dialog dialog, List<String> options, int selected, OptionListener listener) {
        this.dialog = dialog;
        this.options = options;
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ModalItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModalItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modal_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModalItemHolder holder, int position) {
        holder.text.setText(options.get(position));
        holder.radio.setChecked(position == selected);
        holder.layer.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // right if rows have moved. It is NO_POSITION (-1) if the holder is no longer bound.
            // The listener runs before the dialog is dismissed.
            listener.onOptionSelected(holder.getBindingAdapterPosition());
            dialog.dismiss();
        });
        holder.radio.setOnClickListener(new DispatchingClickListener(holder, 19));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class ModalItemHolder extends RecyclerView.ViewHolder {
        public final View layer;
        public final TextView text;
        public final RadioButton radio;

        public ModalItemHolder(View view) {
            super(view);
            layer = view.findViewById(R.id.layer);
            text = view.findViewById(R.id.option_text);
            radio = view.findViewById(R.id.option_radio);
        }
    }
}
