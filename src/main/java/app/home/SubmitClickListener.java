/*
 * Handles three QuizFragment buttons, choosing the action from the kind fixed at construction;
 * kinds 1 and 2 hand the work to the fragment's liveViewModel.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.jee.one.R;

/**
 * QuizFragment's buttons. Kind 0 ("show more") lets a long question take its full height; kind 1
 * goes to the next question; kind 2 submits the quiz.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int kind;

    public SubmitClickListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The cast assumes question_text sits in a RelativeLayout. The button hides itself
            // after expanding, since the question then already shows in full.
            case 0: {
                View question = fragment.requireView().findViewById(R.id.question_text);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) question.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                question.setLayoutParams(params);
                view.setVisibility(View.GONE);
                break;
            }
            case 1:
                fragment.liveViewModel.loadNextQuestion(fragment.questions);
                break;
            // Any kind other than 0 or 1 submits.
            default:
                fragment.liveViewModel.submitQuiz();
                break;
        }
    }
}
