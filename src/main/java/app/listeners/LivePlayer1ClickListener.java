/*
 * Handles four controls on a live player screen, chosen by the action code set at construction:
 * opening the comment dialog, opening a report dialog, toggling a list in the chat comment box,
 * and switching from the chat header to the chat layout. Each case works on dialogs and bindings
 * the activity already holds, so those must exist before any click arrives. The report case builds
 * a new dialog on every click and shares one Boolean array among the listeners of both options and
 * the confirm button, so all three read and write the same flag.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatHeaderBinding;
import app.binding.LiveChatBinding;
import app.binding.TestNavBinding;
import app.layout.AdapterLinker;
import app.res.DrawableLoader;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.jee.one.R;

public final class LivePlayer1ClickListener implements View.OnClickListener {

    // Selects which live player control this listener handles
    public final int action;
    public final LivePlayer1Activity activity;

    public LivePlayer1ClickListener(LivePlayer1Activity livePlayer1Activity, int action) {
        this.action = action;
        this.activity = livePlayer1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Assigned only in the report case, where it is the empty string given to both option
        // listeners.
        final String message;
        switch (this.action) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = this.activity;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content
                // height; gravity 80 is Gravity.BOTTOM, placing the dialog at the bottom of the
                // screen.
                livePlayer1Activity.commentDialog.getWindow().setLayout(-1, -2);
                livePlayer1Activity.commentDialog.getWindow().setGravity(80);
                ((EditText) ((LiveChatBinding) livePlayer1Activity.binding.liveChat).chatList).setEnabled(false);
                ((ImageButton) livePlayer1Activity.commentBinding.sendButton).setOnClickListener(new LivePlayerClickListener2(livePlayer1Activity, 2));
                ((LiveChatBinding) livePlayer1Activity.binding.liveChat).bottomLayout.setVisibility(View.GONE);
                // Before this, the chat list is disabled, the send button is pointed at
                // LivePlayerClickListener2 with action 2, and the chat bottom bar is hidden. After
                // this, a ScreenDelayedStep with code 15 is posted on the comment input to run 200
                // ms later.
                livePlayer1Activity.commentDialog.show();
                ((EditText) livePlayer1Activity.commentBinding.commentInput).postDelayed(new app.task.ScreenDelayedStep(livePlayer1Activity, 15), 200L);
                return;
            case 1:
                final LivePlayer1Activity livePlayer1Activity2 = this.activity;
                // A fresh cancelable dialog on every click, built on the activity's stored
                // context.
                final Dialog dialog = new Dialog(livePlayer1Activity2.activityContext);
                dialog.setCancelable(true);
                final Drawable warningIcon = DrawableLoader.getDrawable(livePlayer1Activity2, R.drawable.ic_warning);
                // No title bar; this has to come before setContentView.
                dialog.requestWindowFeature(1);
                // The binding is kept on the activity and replaced on each click, so it always
                // refers to the newest report dialog.
                livePlayer1Activity2.reportBinding = AdapterLinker.inflate(livePlayer1Activity2.getLayoutInflater());
                dialog.setContentView(livePlayer1Activity2.reportBinding.getRoot());
                ((TextView) livePlayer1Activity2.reportBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                ((TextView) livePlayer1Activity2.reportBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                // A one-element array serves as a mutable flag, starting false, that the final
                // local lets the listeners below capture and change.
                final Boolean[] boolArr = {Boolean.FALSE};
                TextView textView = (TextView) livePlayer1Activity2.reportBinding.firstOption;
                message = "";
                // Both options get the same message and flag, with codes 10 and 5. The confirm
                // button's ClickDispatcher3 gets the flag and this dialog.
                textView.setOnClickListener(new ClickDispatcher2(livePlayer1Activity2, message, boolArr, 10));
                ((TextView) livePlayer1Activity2.reportBinding.secondOption).setOnClickListener(new DialogButtonClickListener(livePlayer1Activity2, message, boolArr, 5));
                ((Button) livePlayer1Activity2.reportBinding.confirmButton).setOnClickListener(new ClickDispatcher3(livePlayer1Activity2, boolArr, dialog, 5));
                dialog.show();
                return;
            case 2:
                LivePlayer1Activity livePlayer1Activity3 = this.activity;
                // A visibility of 0 is View.VISIBLE. A visible list is hidden and the arrow set to
                // 360 degrees, which looks the same as 0; a hidden list is shown and the arrow
                // turned to 180. Repeated clicks alternate between these two states.
                if (((RecyclerView) ((TestNavBinding) ((LiveChatBinding) livePlayer1Activity3.binding.liveChat).commentBox).navFirst).getVisibility() == 0) {
                    ((ImageView) ((TestNavBinding) ((LiveChatBinding) livePlayer1Activity3.binding.liveChat).commentBox).navFourth).setRotation(360.0f);
                    ((RecyclerView) ((TestNavBinding) ((LiveChatBinding) livePlayer1Activity3.binding.liveChat).commentBox).navFirst).setVisibility(View.GONE);
                    return;
                }
                ((ImageView) ((TestNavBinding) ((LiveChatBinding) livePlayer1Activity3.binding.liveChat).commentBox).navFourth).setRotation(180.0f);
                ((RecyclerView) ((TestNavBinding) ((LiveChatBinding) livePlayer1Activity3.binding.liveChat).commentBox).navFirst).setVisibility(View.VISIBLE);
                return;
            default:
                // Hides the header and shows the chat layout; this case never switches back.
                LivePlayer1Activity livePlayer1Activity4 = this.activity;
                ((RelativeLayout) ((ChatHeaderBinding) livePlayer1Activity4.binding.chatHeader).headerLayout).setVisibility(View.GONE);
                ((RelativeLayout) ((LiveChatBinding) livePlayer1Activity4.binding.liveChat).chatLayout).setVisibility(View.VISIBLE);
                return;
        }
    }
}
