/*
 * Lists a course's quizzes with title, time and an attempt button. CourseQuizViewModel is fetched
 * from a ViewModelProvider scoped to the given fragment, so the adapter shares the instance that
 * fragment's provider returns. addQuizzes appends and then redraws the whole list. The attempt
 * button gets a ClickDispatcher3 of kind 13 with the adapter, quiz and holder. By default,
 * QuizListListener.openQuiz reports the quiz through onQuizSelected and then starts
 * VideoQuizAttemptActivity with it under "quizTitleModel".
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.CourseQuizViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The quizzes of a course: title and time. The attempt button (ClickDispatcher3 13) keeps the quiz
 * as the selected one in the quiz view model and opens it on the quiz screen; an attempted quiz is labelled
 * "reattempt".
 */
public final class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.ViewHolder> {
    public final CourseQuizViewModel quizViewModel;
    public final QuizListListener listener;
    public final List<QuizTitleModel> quizzes = new ArrayList<>();

    public QuizListAdapter(Fragment fragment, QuizListListener listener) {
        // A provider on the same fragment returns the same instance for the fragment's lifetime,
        // so state kept here is visible to the fragment.
        this.quizViewModel = new ViewModelProvider(fragment).get(CourseQuizViewModel.class);
        this.listener = listener;
    }

    public final void addQuizzes(List<QuizTitleModel> quizzes) {
        // Appends rather than replaces, so passing the same list twice shows each quiz twice;
        // notifyDataSetChanged then rebinds every row.
        this.quizzes.addAll(quizzes);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuizTitleModel quiz = quizzes.get(position);
        // Falls back to the exam name when the title is null or empty.
        holder.binding.title.setText(AppUtils.isNullOrEmpty(quiz.getTitle()) ? quiz.getExam() : quiz.getTitle());
        holder.binding.time.setText(quiz.getTime());
        // A checkattempt of "1" shows the reattempt label, and any other value, null included,
        // shows the plain attempt label.
        holder.binding.attemptButton.setText(AppUtils.getString("1".equals(quiz.getCheckattempt()) ? R.string.reattempt : R.string.attempt));
        holder.binding.attemptButton.setOnClickListener(new ClickDispatcher3(this, quiz, holder, 13));
    }

    @Override
    public int getItemCount() {
        return quizzes.size();
    }

    public interface QuizListListener {
        void onQuizSelected(QuizTitleModel quiz);

        /** The quiz is played on its own screen, which the listing fragment starts. */
        default void openQuiz(QuizTitleModel quiz) {
            onQuizSelected(quiz);
            // The default requires the implementer to be a Fragment; any other implementer throws
            // ClassCastException here unless it overrides openQuiz.
            Fragment fragment = (Fragment) this;
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // quiz is opened.
            fragment.startActivity(new Intent(fragment.requireContext(), VideoQuizAttemptActivity.class).putExtra("quizTitleModel", quiz));
        }
    }

    public static final class Binding {
        public final TextView title;
        public final TextView time;
        public final Button attemptButton;

        public Binding(View root) {
            title = root.findViewById(R.id.title);
            time = root.findViewById(R.id.time);
            attemptButton = root.findViewById(R.id.attempt);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }
}
