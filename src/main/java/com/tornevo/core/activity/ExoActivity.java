/*
 * Plays the "url" extra in ExoPlayer inside an inflated layout with a toolbar and a speed spinner,
 * and builds the error dialog once up front. A player error stores its text in the public message
 * field and then invokes ClickDispatcher 9 directly, with no real click behind it. onStop pauses
 * playback, and onDestroy closes the dialog before releasing the player.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;

import java.util.Arrays;
import java.util.List;

import app.binding.ExoPlayerBinding;
import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ComboListener;

/**
 * The video player screen (activity_exo): the video of the "url" extra with its speed choices
 * (ComboListener#1). A playback error shows the error dialog with its message and a retry button
 * (ClickDispatcher#9). Extras: "url" and "title".
 */
public class ExoActivity extends BaseActivity {

    /** The error dialog's views. */
    public static final class Binding {
        public final ProgressBar loadingView;
        public final TextView messageView;
        public final Button retryButton;

        Binding(Dialog dialog) {
            // These lookups work only because the dialog's content view is set just before this
            // Binding is built.
            loadingView = dialog.findViewById(R.id.loading_view);
            messageView = dialog.findViewById(R.id.message_view);
            retryButton = dialog.findViewById(R.id.retry_button);
        }
    }

    public Binding binding;
    public Dialog dialog;
    public String message;
    public SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExoPlayerBinding playerBinding = ExoPlayerBinding.inflate(getLayoutInflater());
        setContentView((View) playerBinding.rootView);
        // The toolbar must become the support action bar first, or getSupportActionBar below
        // returns null and the title is skipped.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Four fixed speeds; the preselected index 1 is "1x", which matches the player's default
        // rate.
        List<String> speeds = Arrays.asList("0.5x", "1x", "1.5x", "2x");
        ((MaterialSpinner) playerBinding.spinner).setItems(speeds);
        ((MaterialSpinner) playerBinding.spinner).setSelectedIndex(1);
        ((MaterialSpinner) playerBinding.spinner).setOnItemSelectedListener(new ComboListener(speeds, this, 1));

        // One dialog is built here and reused for every playback error.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.exo_error_dialog_layout);
        binding = new Binding(dialog);

        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) playerBinding.playerView).setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The message is stored before the dispatcher runs. An error with no message falls
                // back to the server-error string.
                message = error.getMessage() == null ? getString(R.string.server_error) : error.getMessage();
                new ClickDispatcher(ExoActivity.this, 9).onClick(null);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the player idle, so no error ever reaches the listener.
        if (url != null && !url.isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the screen that opened the player.
        finish();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the player and its position for when the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The player is released last, after which it must not be used.
        player.release();
    }
}
