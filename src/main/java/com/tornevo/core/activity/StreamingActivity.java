/*
 * Plays one recorded video, chosen before the screen opened and taken from VideoRecordViewModel,
 * in an ExoPlayer view. Spinners set quality and speed, and buttons hand their taps to
 * StreamingClickListener, ResultDispatcher and ComboListener along with this activity and its
 * public fields. onCreate resolves the URL, decides whether the video is DRM, and builds the
 * rating dialog and, for a special class, the course dialog. It then creates the player before
 * wiring the listeners and starting playback. playVideo, onStoragePermissionGranted and the
 * full-screen pair are public so those listeners can reach them; the player is paused in onPause
 * and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.appx.dispatch.ResultDispatcher;
import app.listeners.ComboListener;
import app.listeners.StreamingClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

/**
 * Plays a recorded video with ExoPlayer: the video picked before the screen opened
 * (SELECTED_RECORD_VIDEO, videoModel). Its controls go through the dispatchers: quality
 * (ResultDispatcher's spinner kind: playVideo with lowQualityUrl or highQualityUrl from
 * qualityList), speed (ComboListener: selectedSpeed), download (StreamingClickListener#0:
 * storageAction, then onStoragePermissionGranted; DownloadLabelUpdater writes the sizes), the web
 * player (#1, for DRM videos with selectedQuality), rating the teacher (#2 and #5: ratingDialog,
 * ratingBinding, rating and review, through viewModel), full screen (#3), and a special class's
 * course (#4, courseModel). Extras "specialClass" and "specialCourseModel" (a CourseModel): a
 * special class offers its course in dialog, which the default kind closes.
 */
public class StreamingActivity extends AppCompatActivity {

    /** The screen's views the dispatchers read. */
    public static final class Binding {
        public final PlayerView playerView;
        public final TextView titleText;
        public final MaterialSpinner qualitySpinner;
        public final MaterialSpinner speedSpinner;
        public final Button highQualityDownload;
        public final Button lowQualityDownload;

        /**
         * Looks up each view once by id from the activity's layout, so it must be built after
         * setContentView.
         */
        Binding(AppCompatActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
            titleText = activity.findViewById(R.id.title_text);
            qualitySpinner = activity.findViewById(R.id.quality_spinner);
            speedSpinner = activity.findViewById(R.id.speed_spinner);
            highQualityDownload = activity.findViewById(R.id.high_quality_download);
            lowQualityDownload = activity.findViewById(R.id.low_quality_download);
        }
    }

    /** The views of the rating dialog. */
    public static final class RatingBinding {
        public final TextView titleText;
        public final RatingBar ratingBar;
        public final EditText reviewInput;
        public final Button submitButton;
        final LinearLayout root;

        /**
         * Builds the dialog's views in code, stacked vertically in root, which onCreate sets as
         * ratingDialog's content.
         */
        RatingBinding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp into pixels: at density 2.75 that is 44 px on each side, and the cast
            // drops any fraction.
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);
            titleText = new TextView(activity);
            ratingBar = new RatingBar(activity);
            ratingBar.setNumStars(5);
            // A step of 1 limits a rating to whole stars out of five.
            ratingBar.setStepSize(1);
            reviewInput = new EditText(activity);
            reviewInput.setHint("Your review");
            submitButton = new Button(activity);
            submitButton.setText("Submit");
            root.addView(titleText);
            root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(reviewInput);
            root.addView(submitButton);
        }
    }

    /**
     * Speed labels in spinner order; index 1, "1x", matches selectedSpeed's default and is the one
     * selected in onCreate.
     */
    public static final String[] SPEEDS = {"0.5x", "1x", "1.5x", "2x"};

    public Binding binding;
    public SimpleExoPlayer player;
    public AllRecordModel videoModel;
    public CourseModel courseModel;
    public VideoRecordViewModel viewModel;
    public SharedPreferences sharedPreferences;
    public List<String> qualityList = new ArrayList<>();
    public String highQualityUrl;
    public String lowQualityUrl;
    /**
     * Built only for DRM videos and stays null otherwise.
     */
    public LiveStreamModel selectedQuality;
    public boolean isDrm;
    public boolean isFullScreen;
    public String selectedSpeed = "1x";
    /**
     * Read by onStoragePermissionGranted, which downloads only when it holds "1".
     */
    public String storageAction;
    public Dialog dialog;
    public Dialog ratingDialog;
    public RatingBinding ratingBinding;
    public float rating;
    public String review = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        binding = new Binding(this);
        sharedPreferences = AppUtils.getPreferences(this);
        viewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // Null when no video was chosen: the screen then closes at once and returns before any
        // other field is set, which is why onPause and onDestroy check player for null.
        videoModel = viewModel.selectedRecordVideo();
        if (videoModel == null) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.titleText.setText(videoModel.getTitle());
        // A non-blank current URL wins over the file link. Both quality URLs start out the same,
        // so choosing either quality plays this one address.
        highQualityUrl = AppUtils.isBlank(videoModel.getCurrentUrl()) ? videoModel.getFileLink() : videoModel.getCurrentUrl();
        lowQualityUrl = highQualityUrl;
        qualityList.add("High Quality");
        // DRM means a DASH manifest (.mpd in the URL) together with a non-blank secured key; for
        // example, an .mp4 URL is never DRM, whatever the key.
        isDrm = highQualityUrl != null && highQualityUrl.contains(".mpd") && !AppUtils.isBlank(videoModel.getVideoKeySecured());
        if (isDrm) {
            // The one quality there is, as the web player takes it.
            JsonObject quality = new JsonObject();
            quality.addProperty("quality", "High Quality");
            quality.addProperty("path", highQualityUrl);
            // Going through Gson sets just the model fields whose JSON names are quality and path,
            // leaving the rest at their defaults.
            selectedQuality = new Gson().fromJson(quality, LiveStreamModel.class);
        }
        binding.qualitySpinner.setItems(qualityList);
        binding.speedSpinner.setItems(Arrays.asList(SPEEDS));
        binding.speedSpinner.setSelectedIndex(1);

        ratingBinding = new RatingBinding(this);
        ratingBinding.reviewInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept trimmed on every edit, so review tracks the field's current text.
                review = s.toString().trim();
            }
        });
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(ratingBinding.root);

        if (getIntent().getBooleanExtra("specialClass", false)) {
            // Read only when the special-class flag is set; otherwise courseModel stays null and
            // neither the course dialog nor the button is set up.
            courseModel = (CourseModel) getIntent().getSerializableExtra("specialCourseModel");
        }
        if (courseModel != null) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle(courseModel.getCourseName())
                    .setMessage("This class is part of the course " + courseModel.getCourseName() + ".")
                    .create();
            findViewById(R.id.special_course_button).setVisibility(View.VISIBLE);
        }

        // The player must exist before the listeners are attached and playVideo runs, since both
        // can reach it.
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.qualitySpinner.setOnItemSelectedListener(new ResultDispatcher(this, 0));
        binding.speedSpinner.setOnItemSelectedListener(new ComboListener(Arrays.asList(SPEEDS), this, 5));
        // Both download buttons start the same kind 0 path; at this point both quality URLs are
        // also the same address.
        binding.highQualityDownload.setOnClickListener(new StreamingClickListener(this, 0));
        binding.lowQualityDownload.setOnClickListener(new StreamingClickListener(this, 0));
        findViewById(R.id.web_player_button).setOnClickListener(new StreamingClickListener(this, 1));
        findViewById(R.id.rate_button).setOnClickListener(new StreamingClickListener(this, 2));
        findViewById(R.id.fullscreen_button).setOnClickListener(new StreamingClickListener(this, 3));
        findViewById(R.id.special_course_button).setOnClickListener(new StreamingClickListener(this, 4));
        // Starts from the beginning, since keepPosition false gives position 0.
        playVideo(highQualityUrl, false);
    }

    /** Plays url; keepPosition goes on from where the video was (a change of quality). */
    public void playVideo(String url, boolean keepPosition) {
        if (AppUtils.isBlank(url)) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Worked example: switching quality at 95000 ms loads the new URL and seeks to 95000 ms;
        // otherwise playback restarts at 0.
        long position = keepPosition ? player.getCurrentPosition() : 0;
        player.setMediaItem(MediaItem.fromUri(url), position);
        // setMediaItem only queues the item; prepare starts loading it, and setPlayWhenReady(true)
        // makes it play as soon as enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Storage may be written: with storageAction "1" the video playing is downloaded. */
    public void onStoragePermissionGranted() {
        if (!"1".equals(storageAction)) {
            return;
        }
        // Prefers the URI of the item actually loaded in the player, falling back to
        // highQualityUrl when nothing has been set.
        String url = player.getCurrentMediaItem() != null && player.getCurrentMediaItem().playbackProperties != null
                ? player.getCurrentMediaItem().playbackProperties.uri.toString() : highQualityUrl;
        // DRM streams, blank URLs and anything not starting with "http" are refused with a
        // message; both http and https pass.
        if (isDrm || AppUtils.isBlank(url) || !url.startsWith("http")) {
            Toast.makeText(this, "This video cannot be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(videoModel.getTitle());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved in the app's own external Movies folder as the video id plus .mp4, so id 42 gives
        // 42.mp4. VISIBLE_NOTIFY_COMPLETED keeps a notification up during and after the download.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES, videoModel.getId() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }

    /** The player takes the whole screen, turned sideways, without the bars. */
    public void enterFullScreen() {
        isFullScreen = true;
        // SENSOR_LANDSCAPE allows either landscape direction, following the device's rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.controls_layout).setVisibility(View.GONE);
        // The layout params are changed in place, so requestLayout is needed for the new height to
        // take effect.
        binding.playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerView.requestLayout();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // systemBars covers both the status bar and the navigation bar.
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Back to the upright screen with the controls under the player. */
    public void exitFullScreen() {
        isFullScreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        findViewById(R.id.controls_layout).setVisibility(View.VISIBLE);
        // Returns to a fixed 220 dp: at density 3 that is 660 px.
        binding.playerView.getLayoutParams().height = (int) (220 * getResources().getDisplayMetrics().density);
        binding.playerView.requestLayout();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only leaves full screen; a second Back closes the screen.
        if (isFullScreen) {
            exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing when the screen leaves the foreground stops the sound behind other apps, and
            // playback does not resume on its own when the user returns.
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player's decoders and buffers are freed along
        // with the screen.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
