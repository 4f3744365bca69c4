package app.home;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Playback of the course page's YouTube demo video: the play button over the player hides while
 * the video plays and comes back when it pauses or stops.
 */
public final class FullscreenListener implements YouTubePlayer.PlaybackEventListener {
    public final CourseDetailFragment2 fragment;

    public FullscreenListener(CourseDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaying() {
        fragment.binding.playVideo.setVisibility(View.GONE);
    }

    @Override
    public void onPaused() {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopped() {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }
}
