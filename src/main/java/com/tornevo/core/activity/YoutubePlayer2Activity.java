package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.ContentBinding;
import app.listeners.ClickDispatcher5;
import app.listeners.YoutubeFullscreenListener;
import app.listeners.YoutubeReadyListener;
import common.ClickHandler;

/**
 * Plays one YouTube video. The video comes as "videoId" (an id or a link), or as "url", or, from
 * the navigation live classes, under the literal key "model.getVideoId()"; "title" names it.
 * "is_notification" marks a start from a notification: Back then returns to the home screen.
 * YoutubeReadyListener loads the video once the player is ready, and YoutubeFullscreenListener
 * moves the player into fullscreen_container and back.
 */
public class YoutubePlayer2Activity extends AppCompatActivity {
    public String videoId;
    public String title;
    public boolean isFullscreen;
    public boolean isNotification;
    public ContentBinding binding;
    public YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player2);
        Intent intent = getIntent();
        videoId = intent.getStringExtra("videoId");
        if (videoId == null) {
            videoId = intent.getStringExtra("model.getVideoId()");
        }
        if (videoId == null) {
            videoId = intent.getStringExtra("url");
        }
        title = intent.getStringExtra("title");
        if (title == null) {
            title = "";
        }
        isNotification = intent.getBooleanExtra("is_notification", false);

        YouTubePlayerView playerView = findViewById(R.id.youtube_player_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView titleText = findViewById(R.id.title_text);
        // Variant 1 of ContentBinding is this screen's: the player, the fullscreen container
        // (player), the details row (headerLayout) and the list under it (footerView). The screen
        // has none of the variant's other views.
        binding = new ContentBinding((LinearLayout) findViewById(R.id.root_layout), (ImageView) null, (ImageView) null,
                (FrameLayout) findViewById(R.id.fullscreen_container), (LinearLayout) findViewById(R.id.details_layout),
                recyclerView, titleText, (ImageButton) null, (LinearLayout) null, (TextView) null,
                (MaterialSpinner) null, (TextView) null, (ClickHandler) null, playerView);
        titleText.setText(title);
        findViewById(R.id.share_button).setOnClickListener(new ClickDispatcher5(this, 2));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getLifecycle().addObserver(playerView);
        playerView.setEnableAutomaticInitialization(false);
        playerView.addFullscreenListener(new YoutubeFullscreenListener(this));
        playerView.initialize(new YoutubeReadyListener(this), true,
                new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build());
    }

    @Override
    public void onBackPressed() {
        if (isFullscreen && youTubePlayer != null) {
            youTubePlayer.toggleFullscreen();
            return;
        }
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
