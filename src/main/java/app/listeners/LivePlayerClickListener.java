/*
 * Handles clicks on two controls in LivePlayer1Activity's live chat binding, chosen by the action
 * fixed at construction. Action 0 toggles the overlay panel and sets the leaderboard label to the
 * action the next tap will perform. Any other action forwards the click to the fourth navigation
 * image of the comment box.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.jee.one.R;

import app.binding.LiveChatBinding;
import app.binding.TestNavBinding;
import app.util.AppUtils;

public final class LivePlayerClickListener implements View.OnClickListener {
    public final int action;
    public final LivePlayer1Activity activity;

    public LivePlayerClickListener(LivePlayer1Activity livePlayer1Activity, int i) {
        this.action = i;
        this.activity = livePlayer1Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = this.activity;
                // 0 is View.VISIBLE: a visible overlay is hidden and the label becomes the "show"
                // string; otherwise the overlay is shown and the label becomes "hide".
                if (((RelativeLayout) ((LiveChatBinding) livePlayer1Activity.binding.liveChat).overlayText).getVisibility() == 0) {
                    ((LiveChatBinding) livePlayer1Activity.binding.liveChat).leaderboardText.setText(AppUtils.getStringResource(R.string.show));
                    ((RelativeLayout) ((LiveChatBinding) livePlayer1Activity.binding.liveChat).overlayText).setVisibility(View.GONE);
                } else {
                    ((LiveChatBinding) livePlayer1Activity.binding.liveChat).leaderboardText.setText(AppUtils.getStringResource(R.string.hide));
                    ((RelativeLayout) ((LiveChatBinding) livePlayer1Activity.binding.liveChat).overlayText).setVisibility(View.VISIBLE);
                }
                TextView textView = ((LiveChatBinding) livePlayer1Activity.binding.liveChat).leaderboardText;
                // 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it in keeps the label's other paint flags
                // and underlines it on every click.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            // callOnClick runs only that view's attached OnClickListener, so the tap behaves as if
            // the navigation icon had been pressed.
            default:
                ((ImageView) ((TestNavBinding) ((LiveChatBinding) this.activity.binding.liveChat).commentBox).navFourth).callOnClick();
                return;
        }
    }
}
