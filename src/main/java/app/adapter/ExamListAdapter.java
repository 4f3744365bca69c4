/*
 * Lists YoutubeClassExamListModel entries as rows, each showing the exam name, a lesson count and
 * a logo. Each holder finds its four views once. Each bind fills those views from the entry at
 * that position. It also attaches an OptionImageClickListener that receives the adapter, the
 * position and code 4.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import inflater.ViewInflater;
import app.listeners.OptionImageClickListener;
import app.util.AppUtils;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.jee.one.R;

import java.util.ArrayList;

public final class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {
    public Context mContext;
    public ArrayList<YoutubeClassExamListModel> exams;

    public ExamListAdapter(Context context, ArrayList<YoutubeClassExamListModel> exams) {
        mContext = context;
        this.exams = exams;
    }

    @NonNull
    @Override
    public ExamListAdapter.ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_custom_row_layout, parent, false);

        ExamViewHolder mViewHolder = new ExamViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        holder.labelView.setText(exams.get(position).getExam_name());
        // The total is concatenated into a string before formatting, so a count of 12 shows as "12
        // lessons".
        holder.videoCountView.setText(String.format("%s lessons", "" + exams.get(position).getTotalvideos()));
        AppUtils.loadImage(mContext, holder.iconView, exams.get(position).getExam_logo());
        // The listener keeps the position as it was at bind time. If the list changes without a
        // rebind, a click refers to whatever entry now sits at that index.
        holder.cardView.setOnClickListener(new OptionImageClickListener(this, position, 4));

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so callers that change it must notify the adapter.
        return exams.size();
    }

    public final class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public TextView videoCountView;
        public CardView cardView;
        public ImageView iconView;

        public ExamViewHolder(View mView) {
            super(mView);
            this.labelView = mView.findViewById(R.id.item_label);
            this.cardView = mView.findViewById(R.id.cardviewrow);
            this.iconView = mView.findViewById(R.id.exam_icon);
            this.videoCountView = mView.findViewById(R.id.item_label_video);
        }
    }
}
