/*
 * Shows one numbered cell per quiz question and marks each cell with two view states: selected for
 * the current question, activated for a question that has a matching answer. Each bind scans the
 * answers list for the question's id. It then attaches a new ChoiceClickListener that holds the
 * adapter, the question and its position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

/**
 * The question numbers of a quiz in a row: the current question is marked, answered ones are
 * filled. A tap jumps to that question (ChoiceClickListener).
 */
public final class QuizNavigationAdapter extends RecyclerView.Adapter<QuizNavigationAdapter.NumberHolder> {
    public final Fragment fragment;
    public final List<QuizQuestionsModel> questions;
    public final List<QuizQuestionResponseModel> answers;
    /**
     * Compared by identity in onBindViewHolder, so it must be the very instance held in questions;
     * an equal copy marks no cell.
     */
    public final QuizQuestionsModel currentQuestion;

    public QuizNavigationAdapter(Activity activity, Fragment fragment, List<QuizQuestionsModel> questions,
            List<QuizQuestionResponseModel> answers, QuizQuestionsModel currentQuestion) {
        this.fragment = fragment;
        this.questions = questions;
        this.answers = answers;
        this.currentQuestion = currentQuestion;
    }

    /**
     * Walks the whole answers list on every call, so each bound cell costs one pass. A null
     * answers list, or an answer with a null qid, counts as unanswered.
     */
    private boolean isAnswered(QuizQuestionsModel question) {
        if (answers != null) {
            for (QuizQuestionResponseModel answer : answers) {
                if (answer.getQid() != null && answer.getQid().equals(question.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        QuizQuestionsModel question = questions.get(position);
        // Numbers start at one: position 0 shows "1" and position 4 shows "5".
        holder.number.setText(String.valueOf(position + 1));
        holder.number.setSelected(question == currentQuestion);
        holder.number.setActivated(isAnswered(question));
        // A new listener on each bind keeps a recycled cell from jumping to the question it showed
        // before.
        holder.number.setOnClickListener(new ChoiceClickListener(this, question, position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class NumberHolder extends RecyclerView.ViewHolder {
        public final TextView number;

        public NumberHolder(TextView number) {
            super(number);
            this.number = number;
        }
    }
}
