/*
 * Plays a recorded class and offers download, rating and local playback. onCreate reads the
 * selected record from CustomDoubtsViewModel and chooses its current url, or else its file link,
 * as playingUri. It wires the buttons, the file picker and the rating dialog. play() builds the
 * player lazily on start, and onStop releases it. A picked file replaces playingUri and plays at
 * once. The storage permission answer runs a pending download or file pick, chosen by the
 * actionType and pickMode flags. Downloads go through DownloadManager using the record's file
 * link.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.listeners.VideoDownloadClickListener;
import app.listeners.VideoDownloadClickListener2;
import app.util.AppUtils;

/**
 * Plays the recorded class picked on the course contents (kept as the selected record video) and
 * lets the user download it, skip 10 seconds either way, open its comments, rate its teacher or
 * play a video file from the device instead.
 */
public class VideoDownloadActivity extends AppCompatActivity {
    /** Request code of the storage permission asked before a download or a file pick. */
    private static final int STORAGE_REQUEST = 10011;
    /**
     * Ten seconds in milliseconds: the step of each forward or back skip.
     */
    private static final long SKIP_MILLIS = 10000;

    /**
     * If this is null, onCreate finishes before any setup, so code that runs after setup can rely
     * on it being set.
     */
    public AllRecordModel videoModel;
    /** The class to download when the download button is pressed. */
    public AllRecordModel downloadItem;
    /** Key of the class's comment thread. */
    public String commentKey;
    /** "2" once a download was asked for, so the permission answer starts it. */
    public String actionType = "";
    /** "1" once a file pick was asked for, so the permission answer opens the picker. */
    public String pickMode = "";
    public ActivityResultLauncher<Intent> filePickerLauncher;
    public VideoRecordViewModel ratingViewModel;
    public Dialog ratingDialog;
    public RatingBinding ratingBinding;
    public float rating;
    /**
     * The feedback box's TextWatcher updates this on every edit, so it always holds the box's
     * current text.
     */
    public String ratingFeedback = "";
    public View loadingView;
    public View forwardOverlay;
    public SeekHandler seekHandler;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * What play() loads: at first the record's link, later any file picked on the device. Null
     * means nothing plays.
     */
    public Uri playingUri;

    /** The rating dialog's views; callers cast them to TextView, RatingBar and Button. */
    public static final class RatingBinding {
        public final View root;
        public final Object title;
        public final Object ratingBar;
        public final Object submitButton;

        public RatingBinding(View root, TextView title, RatingBar ratingBar, Button submitButton) {
            this.root = root;
            this.title = title;
            this.ratingBar = ratingBar;
            this.submitButton = submitButton;
        }
    }

    /** Moves the player 10 seconds forward ("+") or back (anything else). */
    public final class SeekHandler {
        public void seek(String direction) {
            if (player == null) {
                return;
            }
            // Example: at 4,000 ms a back skip gives -6,000, which Math.max raises to 0. At 55,000
            // ms in a 60,000 ms video, a forward skip gives 65,000, which is capped to 60,000.
            long position = player.getCurrentPosition() + ("+".equals(direction) ? SKIP_MILLIS : -SKIP_MILLIS);
            long duration = player.getDuration();
            // Only a positive duration caps the position, so while the length is unknown a forward
            // skip is not capped.
            if (duration > 0 && position > duration) {
                position = duration;
            }
            player.seekTo(Math.max(0, position));
        }
    }

    /** Hides the rewind mark once it has shown. */
    public static final class DelayedTask implements Runnable {
        private final VideoDownloadActivity activity;

        public DelayedTask(VideoDownloadActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    /** Hides the forward mark once it has shown. */
    public static final class HideOverlayTask implements Runnable {
        private final VideoDownloadActivity activity;

        public HideOverlayTask(VideoDownloadActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.forwardOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.rewind_overlay);
        forwardOverlay = findViewById(R.id.forward_overlay);
        seekHandler = new SeekHandler();
        ratingViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        videoModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getSelectedRecordVideo();
        if (videoModel == null) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Downloads and comments both start from the record on screen.
        downloadItem = videoModel;
        commentKey = videoModel.getId();
        ((TextView) findViewById(R.id.title_text)).setText(videoModel.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(videoModel.getTitle());
        }
        // currentUrl is used when set, and fileLink is the fallback. Downloads always use fileLink
        // instead.
        String link = AppUtils.isNullOrEmpty(videoModel.getCurrentUrl()) ? videoModel.getFileLink() : videoModel.getCurrentUrl();
        playingUri = AppUtils.isNullOrEmpty(link) ? null : Uri.parse(link);

        // Result launchers have to be registered before the activity starts, so this is done in
        // onCreate.
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                // The picked file replaces the record's link. play() keeps the existing player and
                // only swaps its media.
                playingUri = result.getData().getData();
                play();
            }
        });

        // The view is inflated without a parent and handed to the dialog below.
        View ratingView = getLayoutInflater().inflate(R.layout.dialog_video_rating, null, false);
        ratingBinding = new RatingBinding(ratingView, (TextView) ratingView.findViewById(R.id.rating_title),
                (RatingBar) ratingView.findViewById(R.id.rating_bar), (Button) ratingView.findViewById(R.id.rating_submit));
        ((EditText) ratingView.findViewById(R.id.rating_feedback)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ratingFeedback = s.toString();
            }
        });
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(ratingView);
        findViewById(R.id.rewind_button).setOnClickListener(new VideoDownloadClickListener(this, 0));
        findViewById(R.id.pick_file_button).setOnClickListener(new VideoDownloadClickListener(this, 1));
        findViewById(R.id.comments_button).setOnClickListener(new VideoDownloadClickListener(this, 2));
        findViewById(R.id.rate_button).setOnClickListener(new VideoDownloadClickListener2(this, 0));
        findViewById(R.id.forward_button).setOnClickListener(new VideoDownloadClickListener2(this, 1));
        findViewById(R.id.download_button).setOnClickListener(new VideoDownloadClickListener2(this, 2));
    }

    /** Opens the system picker for a video file; the picked file plays here. */
    public void pickFile(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser lets the user pick which app supplies the video file.
        launcher.launch(Intent.createChooser(intent, "Select video"));
    }

    /** Hands the class's video to the download manager, into the Downloads folder. */
    public void startDownload(AllRecordModel item) {
        // Only fileLink is checked here; a record that has only a currentUrl cannot be downloaded.
        if (item == null || AppUtils.isNullOrEmpty(item.getFileLink())) {
            Toast.makeText(this, getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT).show();
            return;
        }
        // The record id names the file, so id 57 becomes "57.mp4" in Downloads; the name also
        // serves as the notification's description.
        String fileName = item.getId() + ".mp4";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getFileLink()));
        request.setTitle(item.getTitle());
        request.setDescription(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Any exception from enqueue shows the same error toast as a missing link.
        try {
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(this, getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns on another request code, on an empty answer, or on denial. The pending flags
        // stay set in these cases.
        if (requestCode != STORAGE_REQUEST || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A pending download is checked before a pending pick. Each flag is cleared before its
        // action, so a later grant does not repeat it. If both flags are set, only the download
        // runs and pickMode stays "1".
        if ("2".equals(actionType)) {
            actionType = "";
            startDownload(downloadItem);
        } else if ("1".equals(pickMode)) {
            pickMode = "";
            pickFile(filePickerLauncher);
        }
    }

    private void play() {
        if (playingUri == null) {
            return;
        }
        // The player is built once and then reused for every picked file until onStop releases it.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
        }
        // Each call replaces the media and starts playing it from the beginning.
        player.setMediaItem(MediaItem.fromUri(playingUri));
        player.prepare();
        player.play();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop has released the player, this builds a new one, and the video starts again
        // from its beginning.
        play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player stays null when there was nothing to play, so there is nothing to release
        // then.
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
