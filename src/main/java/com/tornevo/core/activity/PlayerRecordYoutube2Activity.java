/*
 * Reads the record the user picked from preferences as JSON and closes with a toast when it is
 * missing or unreadable. Otherwise it fills the title, the speed spinner and the two buttons, then
 * loads the video. The YouTube player arrives later, in onReady, so youtubePlayer is null until
 * then. The listeners get this activity and work through its public fields. The download path runs
 * only when onStoragePermissionGranted is called, and it relies on onCreate having set
 * allRecordModel.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.core.model.AllRecordModel;

import app.listeners.ComboListener;
import app.listeners.RecordClickListener;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Plays a recorded class from YouTube: the record picked on the course contents screen
 * (SELECTED_RECORD_VIDEO, allRecordModel). The speed spinner (ComboListener#4) sets youtubePlayer's
 * rate; the comments button (RecordClickListener's default kind) opens the comments under
 * firebaseNode, the record's id; the download button (RecordClickListener#0) asks for storage with
 * storagePermissionRequestCode and then calls onStoragePermissionGranted.
 */
public class PlayerRecordYoutube2Activity extends AppCompatActivity {
    /**
     * Null until the player view reports ready; anything that reads it earlier gets null.
     */
    public YouTubePlayer youtubePlayer;
    public AllRecordModel allRecordModel;
    public String firebaseNode;
    /**
     * Request code sent with the storage permission request, so the result can be matched to this
     * screen.
     */
    public int storagePermissionRequestCode = 10011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_record_youtube2);
        String json = AppUtils.getPreferences(this).getString("SELECTED_RECORD_VIDEO", null);
        try {
            // A missing preference and JSON that Gson cannot parse both end as a null model, which
            // the check below turns into a toast and finish().
            allRecordModel = json == null ? null : new Gson().fromJson(json, AllRecordModel.class);
        } catch (JsonParseException e) {
            allRecordModel = null;
        }
        if (allRecordModel == null) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            // finish() does not stop this method, so the return below keeps the null model from
            // being read.
            finish();
            return;
        }
        firebaseNode = allRecordModel.getId();
        ((TextView) findViewById(R.id.title_text)).setText(allRecordModel.getTitle());
        MaterialSpinner speedSpinner = findViewById(R.id.speed_spinner);
        List<String> speeds = Arrays.asList(StreamingActivity.SPEEDS);
        speedSpinner.setItems(speeds);
        // Index 1 of StreamingActivity.SPEEDS is the starting choice. It is set before the
        // listener is attached, so no ComboListener sees it.
        speedSpinner.setSelectedIndex(1);
        speedSpinner.setOnItemSelectedListener(new ComboListener(speeds, this, 4));
        findViewById(R.id.download_button).setOnClickListener(new RecordClickListener(this, 0));
        findViewById(R.id.comments_button).setOnClickListener(new RecordClickListener(this, 1));
        // Null when the link is not a YouTube link; the player is still set up but loads nothing
        // (see onReady).
        String videoId = AppUtils.extractYoutubeId(allRecordModel.getFileLink());
        YouTubePlayerView playerView = findViewById(R.id.youtube_player_view);
        // Registers the view as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youtubePlayer = player;
                if (videoId != null) {
                    player.loadVideo(videoId, 0f);
                }
            }
        });
    }

    /**
     * Storage may be written: a record with a file of its own is handed to the download manager;
     * a YouTube video can only be watched online.
     */
    public void onStoragePermissionGranted() {
        String link = allRecordModel.getFileLink();
        // A blank link, or one that yields a YouTube id, has no file to fetch, so only the toast
        // shows.
        if (AppUtils.isBlank(link) || AppUtils.extractYoutubeId(link) != null) {
            Toast.makeText(this, "This class can be watched online only", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        request.setTitle(allRecordModel.getTitle());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved in this app's external files Downloads folder under the link's last
        // path segment; for example, a link ending in /notes/week2.pdf saves as week2.pdf.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, Uri.parse(link).getLastPathSegment());
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }
}
