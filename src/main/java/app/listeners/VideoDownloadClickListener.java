/*
 * Handles three buttons of a video screen, chosen by kind. kind 0 seeks playback with "-", kind 1
 * opens a file picker once storage access allows it, and any other kind opens the comments screen
 * for the video. Every branch reads its state from the activity passed in.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.jee.one.R;

import app.compat.ActivityPermissions;
import app.content.ContextPermissions;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;
    public final int kind;

    public VideoDownloadClickListener(VideoDownloadActivity videoDownloadActivity, int kind) {
        this.kind = kind;
        this.activity = videoDownloadActivity;
    }



    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VideoDownloadActivity videoDownloadActivity = this.activity;
                // The loading view is shown first, and DelayedTask is posted on it to run 400 ms
                // later. The seek with "-" then runs right away.
                videoDownloadActivity.loadingView.setVisibility(View.VISIBLE);
                videoDownloadActivity.loadingView.postDelayed(new VideoDownloadActivity.DelayedTask(videoDownloadActivity), 400);
                videoDownloadActivity.seekHandler.seek("-");
                return;
            }
            case 1: {
                VideoDownloadActivity videoDownloadActivity = this.activity;
                // pickMode is set before any branch, so it is "1" even when the click only
                // requests permission.
                videoDownloadActivity.pickMode = "1";
                // From API 33 on, the picker launches without checking READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    videoDownloadActivity.pickFile(videoDownloadActivity.filePickerLauncher);
                } else if (ContextPermissions.checkSelfPermission(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    videoDownloadActivity.pickFile(videoDownloadActivity.filePickerLauncher);
                } else if (ActivityPermissions.shouldShowRationale(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(videoDownloadActivity, videoDownloadActivity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    ActivityPermissions.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                } else {
                    ActivityPermissions.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);

                }
                return;
            }
            default:
                VideoDownloadActivity videoDownloadActivity = this.activity;
                Intent intent = new Intent(videoDownloadActivity, AllCommentsActivity.class);
                // The video's title and commentKey are sent as the "title" and "key" extras.
                intent.putExtra("title", videoDownloadActivity.videoModel.getTitle());
                intent.putExtra("key", videoDownloadActivity.commentKey);
                videoDownloadActivity.startActivity(intent);
                return;
        }
    }
}
