/*
 * Lists quiz questions numbered from one, each with its answer line, in an item_quiz_question row.
 * The solution button's listener is handed only the view holder and a kind number. Because the
 * holder is an inner class, it reaches the adapter's context, questions and containerId through
 * outer.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher5;

import com.jee.one.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

/**
 * The questions of a quiz with their answers. The solution button shows the question's full
 * solution in containerId (ClickDispatcher5 3).
 */
public final class QuizQuestionAdapter extends RecyclerView.Adapter<QuizQuestionAdapter.QuestionViewHolder> {
    public final Context context;
    public final List<QuizQuestionsModel> questions;
    public final int containerId;

    public QuizQuestionAdapter(Context context, List<QuizQuestionsModel> questions, int containerId) {
        this.context = context;
        this.questions = questions;
        this.containerId = containerId;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        QuizQuestionsModel question = questions.get(position);
        // Position 2 with the question "Find x" shows "3. Find x".
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        // String concatenation prints a null answer as "Answer: null".
        holder.answer.setText("Answer: " + question.getAnswer());
        holder.solutionButton.setOnClickListener(new ClickDispatcher5(holder, 3));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that is handed only the holder a way back to the enclosing adapter, and so to
         * its containerId and context.
         */
        public final QuizQuestionAdapter outer = QuizQuestionAdapter.this;
        public final TextView question;
        public final TextView answer;
        public final Button solutionButton;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
            solutionButton = itemView.findViewById(R.id.solution);
        }
    }
}
