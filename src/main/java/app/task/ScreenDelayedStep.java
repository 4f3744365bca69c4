package app.task;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tornevo.core.activity.LivePlayer1Activity;

import app.adapter.ArticleListAdapterAlt;
import app.adapter.CaItemAdapter;
import app.listeners.PopUpFetchCallback;

/**
 * A delayed step posted by several screens. {@code kind} picks the step and {@code target} is
 * the object it works on.
 */
public final class ScreenDelayedStep implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenDelayedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                // The fetched pop-ups are shown once the current-affairs screen has settled.
                ((PopUpFetchCallback) target).activity.showPopUp();
                return;
            }
            case 15: {
                // The comment box gets the focus and the keyboard once the dialog is on screen.
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                EditText commentInput = (EditText) activity.commentBinding.commentInput;
                commentInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 24: {
                // Ends the double-tap guard on a current-affairs row.
                ((CaItemAdapter.CaViewHolder) target).studyItemLayout.setEnabled(true);
                return;
            }
            default: {
                // Ends the double-tap guard on an article row.
                ((ArticleListAdapterAlt.ArticleAltViewHolder) target).articleLayout.setEnabled(true);
            }
        }
    }
}
