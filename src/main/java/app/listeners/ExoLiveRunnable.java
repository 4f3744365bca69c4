/*
 * Runs one of two UI steps on the live screen, picked by mode. Mode 0 opens the soft keyboard for
 * the chat message field and focuses that field. Any other value turns the list arrow icon to 360
 * degrees and hides the list. All views come from the activity's bindings; the runnable holds only
 * the activity and the mode.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;

public final class ExoLiveRunnable implements Runnable {
    public final int mode;
    public final ExoLiveActivity activity;

    public ExoLiveRunnable(ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ExoLiveActivity activity = this.activity;
                View view = (EditText) activity.chatDialogBinding.messageEditText;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // toggleSoftInputFromWindow flips the keyboard's current state, and showSoftInput
                // then asks for it again for this view.
                imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                view.requestFocus();
                break;
            }
            default: {
                // A rotation of 360 draws the same as 0. GONE also removes the list from layout,
                // unlike INVISIBLE.
                ExoLiveActivity activity = this.activity;
                ((ImageView) activity.binding.listLayout.arrowIcon).setRotation(360f);
                ((RecyclerView) activity.binding.listLayout.recyclerView).setVisibility(View.GONE);
                break;
            }
        }
    }
}
