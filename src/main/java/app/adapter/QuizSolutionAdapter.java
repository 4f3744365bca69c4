/*
 * Shows each quiz question numbered from one with its answer, followed on a new line by the
 * solution text when there is any. It reuses the item_quiz_question row. That row's solution
 * button acts here as a video button and is shown only for questions that have a solution video.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

/**
 * The solutions of a quiz: question, correct answer and explanation. A question with a solution
 * video gets a button that plays it (ItemAdapter 21).
 */
public final class QuizSolutionAdapter extends RecyclerView.Adapter<QuizSolutionAdapter.SolutionHolder> {
    public final Context context;
    public final List<QuizQuestionsModel> questions;

    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public SolutionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SolutionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_question, parent, false));
    }

    @Override
    public void onBindViewHolder(SolutionHolder holder, int position) {
        QuizQuestionsModel question = questions.get(position);
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        String answer = "Answer: " + question.getAnswer();
        // With answer "B" and solution text "x = 2" the view reads "Answer: B" and then "x = 2" on
        // the next line. A null or empty solution text leaves just "Answer: B".
        holder.answer.setText(AppUtils.isNullOrEmpty(question.getSolutionText()) ? answer : answer + "\n" + question.getSolutionText());
        // Visibility is set in both branches because holders are recycled. Otherwise a button
        // hidden for one row would stay hidden, or a shown one stay shown, in the next row bound
        // to that holder.
        if (AppUtils.isNullOrEmpty(question.getSolutionVideo())) {
            holder.videoButton.setVisibility(View.GONE);
        } else {
            holder.videoButton.setVisibility(View.VISIBLE);
            holder.videoButton.setOnClickListener(new ItemAdapter(this, question, 21));
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class SolutionHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;
        public final Button videoButton;

        public SolutionHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            videoButton = itemView.findViewById(R.id.solution);
        }
    }
}
