package app.listeners;

import android.view.View;

/**
 * Every action value, including unlisted ones, ends in the same c() call, so the action does not
 * change the result. The player must be a k_2 or the cast throws ClassCastException.
 */
public final class YouTubePlayerClickListener implements View.OnClickListener {
    public final int action;
    public final com.google.android.youtube.player.a_2 youTubePlayer;

    public YouTubePlayerClickListener(final com.google.android.youtube.player.a_2 youTubePlayer, final int action) {
        super();
        this.action = action;
        this.youTubePlayer = youTubePlayer;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            case 0: {
                final com.google.android.youtube.player.a_2 youTubePlayer = this.youTubePlayer;
                ((com.google.android.youtube.player.internal.k_2)youTubePlayer).c();
                break;
            }
            case 2: {
                final com.google.android.youtube.player.a_2 youTubePlayer2 = this.youTubePlayer;
                ((com.google.android.youtube.player.internal.k_2)youTubePlayer2).c();
                break;
            }
            default: {
                ((com.google.android.youtube.player.internal.k_2)this.youTubePlayer).c();
            }
        }
    }
}
