/*
 * Turns a tap on a quiz navigation row or a poll option into a call on the screen that owns it.
 * The constructor that was used sets kind. onClick switches on kind to cast the stored adapter and
 * data back to their real types before passing them on.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.QuizFragment;

import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.QuizQuestionsModel;

import app.util.AppUtils;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the quiz constructor and 1 by the poll constructor; onClick uses it to choose
     * which casts to apply.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object data;
    public final int position;

    public ChoiceClickListener(QuizNavigationAdapter adapter, QuizQuestionsModel data, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    public ChoiceClickListener(PollAdapter adapter, int position, LivePollOptionModel data) {
        this.kind = 1;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The adapter's fragment must be a QuizFragment, or the cast in the call below
                // throws ClassCastException.
                QuizNavigationAdapter quizNavigationAdapter = (QuizNavigationAdapter) this.adapter;
                QuizQuestionsModel data = (QuizQuestionsModel) this.data;
                int position = this.position;
                ((QuizFragment) quizNavigationAdapter.fragment).selectQuestion(data, position);
                return;
            }
            default: {
                PollAdapter pollAdapter = (PollAdapter) this.adapter;
                int position = this.position;
                LivePollOptionModel option = (LivePollOptionModel) this.data;
                AppUtils.checkNotNullParameter(pollAdapter, "this$0");
                AppUtils.checkNotNullParameter(option, "$option");
                // The position is passed as text, so position 2 reaches the listener as "2",
                // together with the option value converted to a string.
                pollAdapter.listener.onOptionSelected(String.valueOf(position), option.getOption().toString());
                return;
            }
        }
    }
}
