/*
 * Shows FAQ pairs, with each answer held in a details layout that every bind hides. setData copies
 * the given list and redraws all rows. The question's listener is set on each bind with the
 * holder. Because visibility is reset to GONE on every bind, an answer opened on a row closes
 * again once that row is recycled or the data is replaced.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler2;

import com.jee.one.R;
import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions and answers of a course. The answer starts hidden; a tap on the question shows or
 * hides it (ClickHandler2 24).
 */
public final class CollapsibleAdapter extends RecyclerView.Adapter<CollapsibleAdapter.CollapsibleViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    public List<FAQDataModel> items = new ArrayList<>();

    public final void setData(List<FAQDataModel> items) {
        // The copy means later changes to the caller's list do not reach the adapter until setData
        // is called again.
        this.items = new ArrayList<>(items);
        // Rebinds every row, which also collapses every open answer.
        notifyDataSetChanged();
    }

    @Override
    public CollapsibleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollapsibleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collapsible, parent, false));
    }

    @Override
    public void onBindViewHolder(CollapsibleViewHolder holder, int position) {
        FAQDataModel faq = items.get(position);
        holder.question.setText(faq.getQuestion());
        holder.answer.setText(faq.getAnswer());
        // Reset on each bind because a recycled holder may still show the previous question's
        // answer; the open state is not stored per item.
        holder.detailsLayout.setVisibility(View.GONE);
        holder.question.setOnClickListener(new ClickHandler2(holder, 24));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CollapsibleViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;
        /**
         * The view whose visibility a tap on the question changes.
         */
        public final View detailsLayout;

        public CollapsibleViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            detailsLayout = itemView.findViewById(R.id.details_layout);
        }
    }
}
