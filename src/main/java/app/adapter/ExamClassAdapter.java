/*
 * Binds exams that have free video classes into cards showing logo, name and video count. The name
 * and the root card are held in a PdfViewerBinding, and the card's tap goes to ClickHandler with
 * that binding, the exam and code 22.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfViewerBinding;
import app.listeners.ClickHandler;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.List;

/**
 * Exams with free video classes: logo, name and number of videos. A tap opens the exam's free
 * classes (ClickHandler 22).
 */
public final class ExamClassAdapter extends RecyclerView.Adapter<ExamClassAdapter.ExamHolder> {
    /**
     * Held by reference; the adapter only reads it.
     */
    public final List<YoutubeClassExamListModel> exams;

    public ExamClassAdapter(List<YoutubeClassExamListModel> exams) {
        this.exams = exams;
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        YoutubeClassExamListModel exam = exams.get(position);
        holder.binding.titleView.setText(exam.getExam_name());
        // The total is concatenated as it is, so a total of 12 shows as "12 videos".
        holder.count.setText(exam.getTotalvideos() + " videos");
        AppUtils.loadImage(holder.itemView.getContext(), holder.logo, exam.getExam_logo());
        // The listener is replaced on every bind, so the card always carries the exam it currently
        // shows.
        holder.binding.getRootCard().setOnClickListener(new ClickHandler(holder.binding, exam, 22));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public static final class ExamHolder extends RecyclerView.ViewHolder {
        public final PdfViewerBinding binding;
        public final ImageView logo;
        public final TextView count;

        public ExamHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a CardView, since it is cast. The name TextView is
            // found by the id name.
            binding = new PdfViewerBinding((CardView) itemView, (TextView) itemView.findViewById(R.id.name));
            logo = itemView.findViewById(R.id.image);
            count = itemView.findViewById(R.id.count);
        }
    }
}
