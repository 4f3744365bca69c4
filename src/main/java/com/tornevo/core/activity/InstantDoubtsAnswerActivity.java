/*
 * Plays an instant doubt's answer video. onCreate builds an ExoPlayer, attaches it to the player
 * view held in Binding and, when a non-empty "url" extra is present, prepares and autoplays it.
 * onStop pauses playback and onDestroy releases the player, so the player is created and freed
 * with the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jee.one.R;

import app.listeners.ClickDispatcher;

/**
 * The video answer to an instant doubt, with a fullscreen toggle (fullScreenButton,
 * ClickDispatcher#13; leaving fullscreen goes back to portrait). Extras: "url" (the answer video)
 * and "title" (the doubt).
 */
public class InstantDoubtsAnswerActivity extends AppCompatActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final PlayerView playerView;

        Binding(InstantDoubtsAnswerActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
        }
    }

    public Binding binding;
    public ImageView fullScreenButton;
    public boolean isFullscreen;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_doubts_answer);
        binding = new Binding(this);
        fullScreenButton = findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(new ClickDispatcher(this, 13));
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the player idle with nothing loaded, while the title still
        // shows.
        if (url != null && !url.isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the loaded media and position. Nothing in this class starts playback again
        // when the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the player's resources, so player must not be used after this point.
        player.release();
    }
}
