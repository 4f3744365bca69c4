/*
 * Watches an answer field in TestActivity and, for the current question number, stores each change
 * as the option state unless the view model's maximum count check blocks it.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornevo.core.activity.TestActivity;

import app.util.AppUtils;

public final class TestAnswerTextWatcher implements TextWatcher {
    public final TestActivity activity;

    public TestAnswerTextWatcher(final TestActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Non-empty text is dropped when checkMaxQuestionCount returns true for the current
        // question number. Empty text always gets through, so clearing the field is stored too.
        // For example, typing "7" while the check is true changes nothing, and erasing it to ""
        // stores "".
        if (!AppUtils.isEmpty(charSequence.toString())) {
            if (AppUtils.isEmpty(charSequence.toString())) {
                return;
            }
            final TestActivity activity = this.activity;
            if (activity.testViewModel.checkMaxQuestionCount(activity.currentQuestion.getQuestionNumber())) {
                return;
            }
        }
        final TestActivity activity2 = this.activity;
        activity2.testViewModel.updateOptionState(activity2.currentQuestion.getQuestionNumber(), charSequence.toString());
    }
}
