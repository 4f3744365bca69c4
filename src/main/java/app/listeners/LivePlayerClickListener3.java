/*
 * One click handler for several LivePlayer2Activity controls, chosen by the kind value given at
 * construction. Kind 0 seeks the YouTube player five seconds ahead, 1 pauses it and swaps the
 * pause and play icons, 2 opens a two-option dialog, and any other value toggles the live chat
 * comment list. Every case reads or writes fields of the held activity, such as youTubePlayer,
 * binding and optionsDialogBinding.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.jee.one.R;
import app.binding.LiveChatBinding;
import app.binding.TestNavBinding;
import layouts.OptionsDialogBinding;

public final class LivePlayerClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the comment-list
     * toggle.
     */
    public final int kind;
    public final LivePlayer2Activity activity;

    public LivePlayerClickListener3(LivePlayer2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Seek forward five seconds
                LivePlayer2Activity activity = this.activity;
                com.google.android.youtube.player.YouTubePlayer player = activity.youTubePlayer;
                // With no player yet, the click does nothing. Example: at 12000 ms the player is
                // sent to 17000 ms.
                if (player != null) {
                    int currentMillis = player.getCurrentTimeMillis();
                    activity.youTubePlayer.seekToMillis(currentMillis + 5000);
                }
                return;
            }
            case 1: {
                // Pause playback and swap the pause icon for the play icon
                LivePlayer2Activity activity = this.activity;
                // The icons change only when a player exists, so with no player the controls stay
                // as they were.
                if (activity.youTubePlayer != null) {
                    ((ImageView) activity.binding.pauseButton).setVisibility(View.GONE);
                    ((ImageView) activity.binding.playButton).setVisibility(View.VISIBLE);
                    com.google.android.youtube.player.YouTubePlayer player = activity.youTubePlayer;
                    player.pause();
                }
                return;
            }
            case 2: {
                LivePlayer2Activity activity = this.activity;
                Dialog dialog = new Dialog(activity.context);
                dialog.setCancelable(true);
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_warning);
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView, which is why it comes first.
                dialog.requestWindowFeature(1);
                // The inflated binding is stored on the activity while also being used as the
                // content view, so activity.optionsDialogBinding points at the most recently
                // opened dialog.
                dialog.setContentView((activity.optionsDialogBinding = OptionsDialogBinding.inflate(activity.getLayoutInflater())).getRoot());
                ((TextView) activity.optionsDialogBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                ((TextView) activity.optionsDialogBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // A one-element array gives the three listeners one shared, mutable flag; it
                // starts false for each dialog opened.
                Boolean[] selected = {Boolean.FALSE};
                ((TextView) activity.optionsDialogBinding.firstOption).setOnClickListener(new OptionSelectListener(activity, "", selected, 6));
                ((TextView) activity.optionsDialogBinding.secondOption).setOnClickListener(new ClickDispatcher3(activity, "", selected, 6));
                ((Button) activity.optionsDialogBinding.submitButton).setOnClickListener(new ClickDispatcher2(activity, selected, dialog, 11));
                dialog.show();
                return;
            }
            default: {
                // Toggle the comment list and rotate its arrow
                LivePlayer2Activity activity = this.activity;
                RecyclerView recyclerView = (RecyclerView) ((TestNavBinding) ((LiveChatBinding) activity.binding.liveChat).commentBox).navFirst;
                // Hiding the list sets the arrow to 360 degrees, which looks the same as its
                // unrotated state; showing the list turns the arrow to 180 degrees.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    ((ImageView) ((TestNavBinding) ((LiveChatBinding) activity.binding.liveChat).commentBox).navFourth).setRotation(360f);
                    ((RecyclerView) ((TestNavBinding) ((LiveChatBinding) activity.binding.liveChat).commentBox).navFirst).setVisibility(View.GONE);
                } else {
                    ((ImageView) ((TestNavBinding) ((LiveChatBinding) activity.binding.liveChat).commentBox).navFourth).setRotation(180f);
                    ((RecyclerView) ((TestNavBinding) ((LiveChatBinding) activity.binding.liveChat).commentBox).navFirst).setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
