package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for YouTubePlayerSupportFragmentX, an AndroidX port of the YouTube Android Player
 * API's fragment (nothing here serves that API, and the YouTube app it plays through is not on
 * this machine). initialize() answers onInitializationSuccess with a player once the fragment's
 * view exists. The player streams nothing: the fragment shows the cued video's id on black, and
 * the player keeps the playback state callers see (playing or paused, position from a clock
 * while playing, seeks) and tells its PlaybackEventListener of each change.
 */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private final Player player = new Player();
    private YouTubePlayer.OnInitializedListener pending;
    private TextView label;

    public YouTubePlayerSupportFragmentX() {
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (label != null) {
            listener.onInitializationSuccess(this, player, false);
        } else {
            pending = listener;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        label = new TextView(inflater.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setText(player.videoId);
        frame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pending != null) {
            YouTubePlayer.OnInitializedListener listener = pending;
            pending = null;
            listener.onInitializationSuccess(this, player, false);
        }
    }

    @Override
    public void onDestroyView() {
        label = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        player.stop();
        super.onDestroy();
    }

    private final class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int positionMillis;
        long playingSince;
        PlaybackEventListener listener;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            positionMillis = 0;
            if (label != null) label.setText(videoId);
        }

        @Override
        public void play() {
            if (videoId == null || playing) return;
            playing = true;
            playingSince = SystemClock.uptimeMillis();
            if (listener != null) listener.onPlaying();
        }

        @Override
        public void pause() {
            if (!playing) return;
            positionMillis = getCurrentTimeMillis();
            playing = false;
            if (listener != null) listener.onPaused();
        }

        void stop() {
            if (!playing) return;
            positionMillis = getCurrentTimeMillis();
            playing = false;
            if (listener != null) listener.onStopped();
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? positionMillis + (int) (SystemClock.uptimeMillis() - playingSince) : positionMillis;
        }

        @Override
        public void seekToMillis(int millis) {
            positionMillis = Math.max(0, millis);
            playingSince = SystemClock.uptimeMillis();
            if (listener != null) listener.onSeekTo(positionMillis);
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }
    }
}
