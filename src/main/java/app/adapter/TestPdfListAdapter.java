/*
 * Shows a list of PDF test papers, one row each. The row's title is the paper's title, and its
 * subtitle is built from the paper's question count, marks and time. The adapter keeps the
 * caller's list itself rather than a copy, so changes to that list only show once the RecyclerView
 * is told about them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TestPdfModel;

import java.util.List;

/**
 * PDF test papers: title with questions, marks and time. A tap opens the paper in the PDF viewer
 * (ClickHandler 1).
 */
public final class TestPdfListAdapter extends RecyclerView.Adapter<TestPdfListAdapter.PaperHolder> {
    public final Context context;
    public final List<TestPdfModel> papers;

    public TestPdfListAdapter(Context context, List<TestPdfModel> papers) {
        this.context = context;
        this.papers = papers;
    }

    @Override
    public PaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaperHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PaperHolder holder, int position) {
        TestPdfModel paper = papers.get(position);
        holder.title.setText(paper.getTitle());
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setText(paper.getQuestions() + " questions \u00B7 " + paper.getMarks() + " marks \u00B7 " + paper.getTime() + " min");
        // A new handler is made on every bind, so a recycled row opens the paper it shows now, not
        // one it showed before.
        holder.itemView.setOnClickListener(new ClickHandler(this, paper, 1));
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    public static final class PaperHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public PaperHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}
