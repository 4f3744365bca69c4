/*
 * Resumes a paused TestActivity on click. It records the time spent on the current question and
 * asks the view model for the next question. Unless the test is finished, it then restarts the
 * timer and shows the pause icon.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.jee.one.R;

public final class TestResumeClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public TestResumeClickListener(TestActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // A failure while saving the time or fetching the next question is only printed; the
        // resume steps below still run.
        try {
            activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.questionTimeConsumed);
            app.logging.Logger2.debug("Millis Left : " + activity.millisLeft);
            activity.testViewModel.getNextQuestion(activity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!activity.isFinished) {
            if (activity.isQuiz) {
                Toast.makeText(activity.context, "Quiz Resumed", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.context, "Test Resumed", Toast.LENGTH_LONG).show();
            }
            activity.resumeTimer();
            activity.pauseButton.setImageResource(R.drawable.ic_pause);
        }
        // Whatever the finished state, any countDownTimer stored on the activity is cancelled as
        // the last step.
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
