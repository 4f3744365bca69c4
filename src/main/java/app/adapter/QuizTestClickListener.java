/*
 * Click handler for a quiz or test row that first asks its owner whether the record is locked. A
 * locked record shows a purchase toast, and an unlocked one is passed by its quiz title id to the
 * owner's listener.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;

public final class QuizTestClickListener implements View.OnClickListener {
    public final int mode;
    public final ProgressDialogHolder owner;
    public final AllRecordModel model;

    public QuizTestClickListener(final ProgressDialogHolder owner, final AllRecordModel model, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        // mode 0 opens a quiz, any other mode opens a test
        switch (this.mode) {
            case 0 -> {
                // Mode 0 calls attemptQuiz, while every other mode calls viewQuizResult with
                // false. Both modes use the same lock check and differ only in the toast wording.
                if (this.owner.isLocked(this.model)) {
                    Toast.makeText(this.owner.context, "You have to purchase the course to attempt this quiz", Toast.LENGTH_SHORT).show();
                } else {
                    this.owner.listener.attemptQuiz(this.model.getQuizTitleId());
                }
            }
            default -> {
                if (this.owner.isLocked(this.model)) {
                    Toast.makeText(this.owner.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                } else {
                    this.owner.listener.viewQuizResult(this.model.getQuizTitleId(), false);
                }
            }
        }
    }
}
