package app.home;

import android.view.View;

/**
 * Toggles the PaymentFragment overlay on player events: f0 and k show it, r3 hides it, and C2 and
 * x4 leave it unchanged.
 */
public final class YoutubePlayerListener implements com.google.android.youtube.player.a_2.c_2 {
    public final YoutubeInitListener owner;

    public YoutubePlayerListener(YoutubeInitListener youtubeInitListener) {
        this.owner = youtubeInitListener;
    }

    @Override
    public final void C2() {
    }

    @Override
    public final void f0() {
        owner.owner.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void k() {
        owner.owner.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void r3() {
        owner.owner.overlayView.setVisibility(View.GONE);
    }

    @Override
    public final void x4() {
    }
}
