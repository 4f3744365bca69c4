/*
 * Inflates the player layout and wraps it in a BookItemBinding so the fullscreen click handler can
 * reach the player view and its container. Plays the url from the intent's CustomExoPlayerBundle
 * with ExoPlayer. The player is built in onCreate only when a bundle is present. It is paused in
 * onPause and released in onDestroy, and both steps check for null, so a missing bundle leaves
 * both as no-ops.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jee.one.R;
import com.tornevo.core.model.CustomExoPlayerBundle;

import app.binding.BookItemBinding;

/**
 * Plays a solution video (extra "model": a CustomExoPlayerBundle with the video's url and title)
 * in the app's player; the player's fullscreen button (fullScreenBtn) switches between the
 * portrait player and full screen.
 */
public class CustomExoPlayerActivity extends AppCompatActivity {
    /** playerView: the PlayerView; playerContainer: the LinearLayout around it. */
    public BookItemBinding binding;
    public ImageView fullScreenBtn;
    public boolean isFullScreen;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_custom_exo_player, null);
        setContentView(root);
        TextView titleView = root.findViewById(R.id.video_title);
        // Only the root and the title view are passed in; playerView and playerContainer are
        // assigned to the binding just below.
        binding = new BookItemBinding(root, null, null, null, null, titleView, 21);
        PlayerView playerView = root.findViewById(R.id.player_view);
        LinearLayout playerContainer = root.findViewById(R.id.player_container);
        binding.playerView = playerView;
        binding.playerContainer = playerContainer;
        // Looked up inside playerView rather than root, so the icon must be part of the player's
        // own view tree.
        fullScreenBtn = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullScreenBtn.setOnClickListener(new ClickDispatcher(this, 8));

        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        if (model == null) {
            // Without a bundle no player is created, and player stays null for onPause and
            // onDestroy.
            return;
        }
        titleView.setText(model.getTitle());
        if (getSupportActionBar() != null && model.getTitle() != null && !model.getTitle().isEmpty()) {
            getSupportActionBar().setTitle(model.getTitle());
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // A null or empty url leaves the player attached to the view but with no media, so nothing
        // plays.
        if (model.getUrl() != null && !model.getUrl().isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(model.getUrl()));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses without releasing, so the loaded media stays in place. Nothing in this class
            // resumes playback when the screen returns.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Cleared so the released player is never touched again.
            player = null;
        }
    }
}
