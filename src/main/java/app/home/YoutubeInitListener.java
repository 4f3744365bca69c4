package app.home;

import app.listeners.YouTubePlayerClickListener;

/**
 * q3 loads videoId into the player, routes overlay clicks to YouTubePlayerClickListener and player
 * events to YoutubePlayerListener. X5 does nothing.
 */
public final class YoutubeInitListener implements com.google.android.youtube.player.a_2.b_2 {
    public final PaymentFragment owner;
    public final String videoId;

    @Override
    public final void X5(com.google.android.youtube.player.a_2.f_2 provider, zc.b_2 result) {
    }

    @Override
    public final void q3(com.google.android.youtube.player.a_2.f_2 provider, com.google.android.youtube.player.a_2 youTubePlayer) {
        String str = videoId;
        com.google.android.youtube.player.internal.k_2 player = (com.google.android.youtube.player.internal.k_2) youTubePlayer;
        player.b(str);
        player.c();
        owner.overlayView.setOnClickListener(new YouTubePlayerClickListener(player, 3));
        player.e(new YoutubePlayerListener(this));
    }

    public YoutubeInitListener(PaymentFragment paymentFragment, String str) {
        this.owner = paymentFragment;
        this.videoId = str;
    }
}
