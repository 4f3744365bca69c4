/*
 * Plays one video URL with ExoPlayer. onCreate builds the player, attaches it to the player view,
 * fills the speed spinner from StreamingActivity.SPEEDS and starts playback. onStop pauses and
 * onDestroy releases the player. The binding, player, button and fullscreen flag are public fields
 * shared with the listeners constructed with this activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;

import java.util.Arrays;
import java.util.List;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ComboListener;

/**
 * A video player with a fullscreen toggle (fullScreenBtn, ClickDispatcher#8) and a playback speed
 * choice (ComboListener#0). Extras: "url" (the video) and "title".
 */
public class Exo2Activity extends BaseActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final PlayerView playerView;

        Binding(Exo2Activity activity) {
            // The lookup needs the content view already set, which is why Binding is built after
            // setContentView.
            playerView = activity.findViewById(R.id.player_view);
        }
    }

    public Binding binding;
    public SimpleExoPlayer player;
    public ImageView fullScreenBtn;
    public boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo2);
        binding = new Binding(this);
        fullScreenBtn = findViewById(R.id.fullscreen_button);
        fullScreenBtn.setOnClickListener(new ClickDispatcher(this, 8));
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        MaterialSpinner speedSpinner = findViewById(R.id.speed_spinner);
        List<String> speeds = Arrays.asList(StreamingActivity.SPEEDS);
        speedSpinner.setItems(speeds);
        // Index 1 is preselected. The player's own speed is not set here, so it starts at
        // ExoPlayer's default rate.
        speedSpinner.setSelectedIndex(1);
        speedSpinner.setOnItemSelectedListener(new ComboListener(speeds, this, 0));
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the player built but idle, with no message to the user.
        if (url != null && !url.isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is paused rather than released because it is created only in onCreate.
        // Releasing it here would leave nothing to play after the screen restarts.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player must not be used, which is why this happens only in onDestroy.
        player.release();
    }
}
