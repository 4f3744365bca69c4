package app.listeners;

import android.view.View;

import com.tornevo.core.activity.ExoActivity;

/**
 * The retry button of the video player's error dialog (kind 1): the dialog closes and the player
 * loads the video again.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final ExoActivity activity;
    private final int kind;

    public RetryClickListener(ExoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        activity.player.prepare();
        activity.player.setPlayWhenReady(true);
    }
}
