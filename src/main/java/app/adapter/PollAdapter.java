/*
 * Lists the options of a live poll as plain text rows, where the inflated item_option root is
 * itself the TextView. Each bind attaches a ChoiceClickListener holding this adapter, the row
 * position and the option. The PollListener given at construction is stored for that tap, and its
 * one method takes the position as a String.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.LivePollOptionModel;

import java.util.List;

/**
 * The options of a live poll. A tap answers the poll with the option's position and text
 * (ChoiceClickListener).
 */
public final class PollAdapter extends RecyclerView.Adapter<PollAdapter.OptionHolder> {
    public final List<LivePollOptionModel> options;
    public final PollListener listener;

    public PollAdapter(List<LivePollOptionModel> options, PollListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only while item_option's root view is a TextView; otherwise it throws
        // ClassCastException.
        return new OptionHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        LivePollOptionModel option = options.get(position);
        holder.option.setText(option.getOption());
        // The position is captured at bind time, so it is the row's index when it was last bound.
        holder.option.setOnClickListener(new ChoiceClickListener(this, position, option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface PollListener {
        /**
         * The position arrives as a String, so a receiver that needs a number must parse it.
         */
        void onOptionSelected(String position, String option);
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView option;

        public OptionHolder(TextView option) {
            super(option);
            this.option = option;
        }
    }
}
