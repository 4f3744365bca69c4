package app.listeners;

import androidx.lifecycle.Observer;

import app.home.QuizFragment;

/**
 * Watches whether QuizFragment's quiz is over (the last question answered, the submit button or
 * the end of the time). Once it is, the timer stops and the answers go to the server, whose scored
 * answers the fragment then shows. 2 is the only kind used.
 */
public final class QuizCompleteObserver implements Observer<Boolean> {
    public final QuizFragment fragment;

    public QuizCompleteObserver(QuizFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean complete) {
        if (!Boolean.TRUE.equals(complete)) {
            return;
        }
        if (fragment.timer != null) {
            fragment.timer.cancel();
        }
        fragment.mainViewModel.submitQuizAttempt(fragment.quizId, fragment.liveViewModel.getAnswers(), fragment);
    }
}
