/*
 * Renders AllConceptModel entries as cards, each showing a logo loaded through AppUtils and the
 * concept name. Each holder looks up its card, title and logo views once. Each bind fills those
 * views from the concept at that position. It also installs a SubjectClickListener that carries
 * that concept and code 3.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.tornevo.core.model.AllConceptModel;
import com.jee.one.R;

import java.util.List;

public final class ConceptAdapter extends RecyclerView.Adapter<ConceptAdapter.ConceptViewHolder> {
    
    public Context context;
    public List<AllConceptModel> concepts;
    
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public String fourthLabel;
    
    public ConceptAdapter(Context context, List<AllConceptModel> concepts, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel) {
        this.context = context;
        this.concepts = concepts;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    public final ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Each row fills the list width and wraps its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ConceptViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ConceptViewHolder holder, int position) {
        AllConceptModel concept = concepts.get(position);
        AppUtils.loadImage(context, holder.logoView, concept.getConcept_logo());
        holder.titleView.setText(concept.getConcept_name());
        // A new listener is built on every bind, so a recycled card carries the concept it
        // currently shows rather than one from an earlier bind.
        holder.cardView.setOnClickListener(new SubjectClickListener(this, concept, 3));
    }

    @Override
    public final int getItemCount() {
        // The list is the one passed to the constructor, held by reference, so callers that change
        // it must notify the adapter for the rows to update.
        return concepts.size();
    }

    public final class ConceptViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView logoView;
        public TextView titleView;

        public ConceptViewHolder(View view) {
            super(view);
            cardView =  view.findViewById(R.id.topicrowcard);
            titleView = view.findViewById(R.id.textviewtopic);
            logoView = view.findViewById(R.id.logo);
        }
    }
}
