/*
 * Plays one video from the "url" extra with ExoPlayer. The player exists only between onStart and
 * onStop. onStart builds it, attaches it to playerView and starts playback; onStop detaches and
 * releases it. Because each start builds a fresh player, coming back to the screen plays the video
 * again from its beginning. A missing or empty url closes the screen in onCreate, and onStart
 * checks the url the same way before it builds anything.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jee.one.R;

import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;

/**
 * Plays the video answer to a doubt. Extras: "url" (the video) and "title". isFullScreen tracks
 * whether the screen is turned to landscape for the video (the fullscreen button); the star button
 * asks the user to rate the answer.
 */
public class VideoDoubtPlayerActivity extends AppCompatActivity {
    public boolean isFullScreen;
    public String videoUrl;
    public SimpleExoPlayer player;
    public PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt_player);
        videoUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        playerView = findViewById(R.id.player_view);
        findViewById(R.id.rate_button).setOnClickListener(new ClickDispatcher5(this, 1));
        findViewById(R.id.fullscreen_button).setOnClickListener(new DispatchingClickListener(this, 1));
        // The buttons are already wired when this check runs; finish() closes the screen after the
        // toast.
        if (videoUrl == null || videoUrl.isEmpty()) {
            Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This repeats onCreate's check, so no player is built for a missing or empty url.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // A new player starts at position 0, and no earlier position is kept.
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
        // The null check covers starts that built no player. Setting the field to null lets the
        // next onStart build a new player.
        if (player != null) {
            // The view is detached before release, so it never holds a released player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
