package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer (a jar Google shipped outside any
 * registry; nothing here serves it). The player a YouTubePlayerSupportFragmentX hands to its
 * OnInitializedListener.
 */
public interface YouTubePlayer {

    /** Sets the video to play, stopped at its start. */
    void cueVideo(String videoId);

    void play();

    void pause();

    int getCurrentTimeMillis();

    void seekToMillis(int millis);

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** Answers a Provider's initialize(). */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told when playback starts, pauses, stops, buffers or seeks. */
    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    /** What makes a player: the fragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
