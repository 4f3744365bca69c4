package app.home;

import android.view.View;

import com.tornevo.core.model.QuizQuestionResponseModel;

import java.util.Iterator;

/**
 * Quiz navigation links: 0 skips to the next question unanswered (after the last one the quiz
 * completes), 1 clears the answer given to the question on screen and shows it afresh.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int kind;

    public NavigationClickListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.liveViewModel.loadNextQuestion(fragment.questions);
            return;
        }
        String questionId = fragment.currentQuestion.getId();
        for (Iterator<QuizQuestionResponseModel> it = fragment.liveViewModel.getAnswers().iterator(); it.hasNext(); ) {
            if (questionId.equals(it.next().getQid())) {
                it.remove();
            }
        }
        fragment.showQuestion(fragment.currentQuestion);
    }
}
