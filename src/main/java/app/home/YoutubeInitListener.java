/*
 * Pairs a PaymentFragment with the ID of the video it should play; when the player is ready, the
 * video plays and the fragment's overlayView is tied to the player. YoutubePlayerListener reaches
 * that same overlay through this object's owner field.
 */
package app.home;

import app.listeners.YouTubePlayerClickListener;

/**
 * onInitializationSuccess loads videoId into the player, routes overlay clicks to
 * YouTubePlayerClickListener and player events to YoutubePlayerListener. onInitializationFailure
 * does nothing.
 */
public final class YoutubeInitListener implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {
    public final PaymentFragment owner;
    public final String videoId;

    @Override
    public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {
    }

    @Override
    public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored) {
        String str = videoId;
        com.google.android.youtube.player.YouTubePlayer player = youTubePlayer;
        // cueVideo only loads the video without starting it, so play() is needed to begin
        // playback.
        player.cueVideo(str);
        player.play();
        owner.overlayView.setOnClickListener(new YouTubePlayerClickListener(player, 3));
        player.setPlaybackEventListener(new YoutubePlayerListener(this));
    }

    public YoutubeInitListener(PaymentFragment paymentFragment, String str) {
        this.owner = paymentFragment;
        this.videoId = str;
    }
}
