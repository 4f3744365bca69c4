/*
 * Hosts a YouTube player fragment that cues the id taken from the "url" extra. Loads the special
 * class list from the API with getExamSpecial("0") into RecommendedVideoAdapter, with this
 * activity set as the adapter's callback. A tap arrives in onExamSpecialClick, which starts
 * another instance of this same activity on top with the tapped class's title and link. Tapping
 * through classes therefore stacks screens. The permission result reacts only to
 * storagePermissionRequestCode.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.a_2;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.jee.one.R;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;

import app.adapter.ExamSpecialListener;
import app.adapter.RecommendedVideoAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * The special class watch screen: the class's YouTube video ("url") under its "title". Saving
 * needs storage access (save button, a_2#11): the storage request answers on
 * storagePermissionRequestCode. The other special classes show under it (RecommendedVideoAdapter);
 * a tapped one opens in its own watch screen.
 */
public class EPSpecialWatchActivity extends AppCompatActivity implements ExamSpecialListener {
    /**
     * Must match the request code used when storage access is requested, or
     * onRequestPermissionsResult ignores the answer.
     */
    public final int storagePermissionRequestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_special_watch);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.save_button).setOnClickListener(new a_2(this, 11));
        // May be null; it is checked when the player is ready, and a null id leaves the player
        // idle.
        String videoId = AppUtils.extractYoutubeId(getIntent().getStringExtra("url"));
        RecyclerView recommended = findViewById(R.id.recommended_list);
        recommended.setLayoutManager(new LinearLayoutManager(this));
        ApiClient.getInstance(this).getApi().getExamSpecial("0").enqueue(new Callback<EPSpecialResponse>() {
            @Override
            public void onResponse(Call<EPSpecialResponse> call, Response<EPSpecialResponse> response) {
                // A null body or a null data list leaves the RecyclerView without an adapter, so
                // the recommendations stay empty.
                if (response.body() != null && response.body().getData() != null) {
                    // The data is copied into a new ArrayList, and this screen's title is handed
                    // to the adapter too.
                    RecommendedVideoAdapter adapter = new RecommendedVideoAdapter(EPSpecialWatchActivity.this, new ArrayList<>(response.body().getData()), title);
                    // Set after construction so taps on a class reach onExamSpecialClick below.
                    adapter.callback = EPSpecialWatchActivity.this;
                    recommended.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<EPSpecialResponse> call, Throwable t) {
            }
        });
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow adds the fragment synchronously, so it is already attached when initialize is
        // called on the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_player_container, playerFragment).commitNow();
        playerFragment.initialize("", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                if (videoId != null) {
                    // cueVideo loads the video without starting it; the play call that follows
                    // starts playback.
                    player.cueVideo(videoId);
                    player.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            for (int result : grantResults) {
                // Any result other than PERMISSION_GRANTED (0) shows a single toast and stops the
                // loop. When every permission is granted nothing happens here.
                if (result != 0) {
                    Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    @Override
    public void onExamSpecialClick(ExamSpecialModel model) {
        // No intent flags are set, so each tap pushes another watch screen. Up closes only the top
        // one.
        Intent intent = new Intent(this, EPSpecialWatchActivity.class);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("url", model.getLink());
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes instead of navigating to a parent, which returns to whichever screen opened
        // this one.
        finish();
        return true;
    }
}
