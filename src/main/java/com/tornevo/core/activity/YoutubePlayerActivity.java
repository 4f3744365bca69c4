/*
 * Chooses one of two players in onCreate. A non-empty videoId selects the YouTube player view,
 * which loads the id once the player is ready. Otherwise a non-empty url is played with ExoPlayer,
 * and with neither the screen finishes with a toast. isYoutubeVideo, set in onCreate, decides
 * later whether onStart builds an ExoPlayer, which exists only between onStart and onStop.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jee.one.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.DispatchingClickListener;
import app.util.AppUtils;

/**
 * Plays a class video: a YouTube video in the YouTube player, any other video link in ExoPlayer.
 * Extras: "videoId" (a YouTube id or link), "url" (another video) and "title". The share button
 * shares the video's link.
 */
public class YoutubePlayerActivity extends AppCompatActivity {
    public boolean isYoutubeVideo;
    public String videoId;
    public String videoUrl;
    public String videoTitle;
    public SimpleExoPlayer player;
    public PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        videoId = getIntent().getStringExtra("videoId");
        videoUrl = getIntent().getStringExtra("url");
        videoTitle = getIntent().getStringExtra("title");
        if (videoTitle == null) {
            videoTitle = "";
        }
        ((TextView) findViewById(R.id.title_text)).setText(videoTitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(videoTitle);
        }
        playerView = findViewById(R.id.player_view);
        findViewById(R.id.share_button).setOnClickListener(new DispatchingClickListener(this, 3));
        // videoId takes precedence: when both extras are present, the url is ignored.
        isYoutubeVideo = !AppUtils.isNullOrEmpty(videoId);
        if (isYoutubeVideo) {
            // The extra is passed through getYoutubeVideoIdFromUrl and the field is overwritten,
            // and onReady later loads this value.
            videoId = AppUtils.getYoutubeVideoIdFromUrl(videoId);
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // As a lifecycle observer, the YouTube player view follows the activity's lifecycle
            // events without extra calls here.
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Loads and starts playback at 0 seconds.
                    youTubePlayer.loadVideo(videoId, 0f);
                }
            });
        } else if (AppUtils.isNullOrEmpty(videoUrl)) {
            Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
            // Calling finish inside onCreate sends the activity straight to onDestroy, skipping
            // onStart and onStop, so no ExoPlayer is built.
            finish();
        } else {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the onCreate test because onStart runs on every return to the foreground, and a
        // YouTube screen must never build an ExoPlayer.
        if (!isYoutubeVideo && !AppUtils.isNullOrEmpty(videoUrl)) {
            // A new player is built each time the screen becomes visible; no position is kept
            // across onStop, so playback starts again from the beginning.
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
            player.play();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // The view is detached before release so it holds no released player, and nulling the
            // field keeps a later onStop from releasing it twice.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
