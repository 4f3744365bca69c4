package com.tornevo.core.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * A YouTube player with an overlay on top of it. The overlay covers the player's own controls
 * while the screen swaps videos; {@link OverlayRunnable} takes it away again.
 */
public class YTubePlayerView extends FrameLayout {
    public final View overlayView;
    private final YouTubePlayerView playerView;

    public YTubePlayerView(Context context) {
        this(context, null);
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new YouTubePlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new View(context);
        overlayView.setClickable(true);
        overlayView.setVisibility(View.GONE);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Cues the video once the player is ready; it starts when the user presses play.
     */
    public void setVideoId(String videoId) {
        playerView.getYouTubePlayerWhenReady(player -> player.cueVideo(videoId, 0f));
    }

    /**
     * Hides the overlay of the given player.
     */
    public static final class OverlayRunnable implements Runnable {
        private final YTubePlayerView view;

        public OverlayRunnable(YTubePlayerView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.overlayView.setVisibility(View.GONE);
        }
    }
}
