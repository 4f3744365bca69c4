package app.home;

import android.view.View;

/**
 * Toggles the PaymentFragment overlay on player events: onPaused and onStopped show it, onPlaying
 * hides it, and onBuffering and onSeekTo leave it unchanged.
 */
public final class YoutubePlayerListener implements com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener {
    public final YoutubeInitListener owner;

    public YoutubePlayerListener(YoutubeInitListener youtubeInitListener) {
        this.owner = youtubeInitListener;
    }

    @Override
    public final void onBuffering(boolean isBuffering) {
    }

    @Override
    public final void onPaused() {
        owner.owner.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopped() {
        owner.owner.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlaying() {
        owner.owner.overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void onSeekTo(int newPositionMillis) {
    }
}
