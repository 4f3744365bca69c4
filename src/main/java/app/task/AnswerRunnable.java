package app.task;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.Iterator;
import java.util.List;

import app.home.QuizFragment;

/**
 * Records the option picked on the quiz screen (kind 1) as the answer to the question on screen,
 * replacing an earlier answer to it. In auto-next mode the next question then shows (after the
 * last one the quiz completes); otherwise the question's navigation is redrawn with the answer.
 */
public final class AnswerRunnable implements Runnable {
    public final QuizFragment fragment;
    public final int option;

    public AnswerRunnable(QuizFragment fragment, int option, int kind) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void run() {
        QuizQuestionsModel question = fragment.currentQuestion;
        if (question == null || fragment.getView() == null) {
            return;
        }
        List<QuizQuestionResponseModel> answers = fragment.liveViewModel.getAnswers();
        for (Iterator<QuizQuestionResponseModel> it = answers.iterator(); it.hasNext(); ) {
            if (question.getId().equals(it.next().getQid())) {
                it.remove();
            }
        }
        answers.add(new QuizQuestionResponseModel(question.getId(), String.valueOf(option)));
        if (fragment.autoNext) {
            fragment.liveViewModel.loadNextQuestion(fragment.questions);
        } else {
            fragment.updateNavigation(fragment.questions);
        }
    }
}
