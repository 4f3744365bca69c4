/*
 * Routes clicks on the live player screen by kind. Kind 0 posts the comment typed in the inline
 * chat box, and kind 1 asks the view model for the leaderboard of the current live id. Any other
 * kind posts the comment typed in the comment dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.jee.one.R;

import app.binding.LiveChatBinding;
import app.helper.AppHelper;

public final class LivePlayerClickListener2 implements View.OnClickListener {
   public final LivePlayer1Activity activity;
    public final int kind;

    public LivePlayerClickListener2(LivePlayer1Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LivePlayer1Activity activity =this.activity;
        switch (kind) {
            case 0:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the toast.
                String comment = ((EditText) ((LiveChatBinding) activity.binding.liveChat).chatList).getText().toString().trim();
                if (AppHelper.isTextEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) ((LiveChatBinding) activity.binding.liveChat).chatList).setText("");
                    activity.postComment(comment);
                }
                break;
            case 1:
                activity.liveViewModel.getLeaderBoardList(activity.liveId, activity);
                break;
            default:
                String comment2 = ((EditText) activity.commentBinding.commentInput).getText().toString().trim();
                if (AppHelper.isTextEmpty(comment2)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) activity.commentBinding.commentInput).setText("");
                    // After a post from the dialog, the dialog closes and the chat's bottom input
                    // bar is made visible again.
                    activity.commentDialog.dismiss();
                    activity.postComment(comment2);
                    ((LiveChatBinding) activity. binding.liveChat).bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
