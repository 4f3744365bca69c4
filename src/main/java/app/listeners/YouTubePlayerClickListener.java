/*
 * Starts playback of the YouTube player given at construction whenever the view is clicked.
 */
package app.listeners;

import android.view.View;

/**
 * Every action value, including unlisted ones, ends in the same play() call, so the action does
 * not change the result.
 */
public final class YouTubePlayerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Set once in the constructor; it must be non-null, since every click calls play on it.
     */
    public final com.google.android.youtube.player.YouTubePlayer youTubePlayer;

    /**
     * action is stored but only chooses which switch branch makes the call.
     */
    public YouTubePlayerClickListener(final com.google.android.youtube.player.YouTubePlayer youTubePlayer, final int action) {
        super();
        this.action = action;
        this.youTubePlayer = youTubePlayer;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            case 0: {
                final com.google.android.youtube.player.YouTubePlayer youTubePlayer = this.youTubePlayer;
                youTubePlayer.play();
                break;
            }
            case 2: {
                final com.google.android.youtube.player.YouTubePlayer youTubePlayer2 = this.youTubePlayer;
                youTubePlayer2.play();
                break;
            }
            default: {
                this.youTubePlayer.play();
            }
        }
    }
}
