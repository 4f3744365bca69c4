/*
 * Handles four clicks on a VideoDownloadActivity, chosen by opcode. 0 opens the teacher rating
 * dialog, 1 shows the forward overlay and seeks, 2 starts a download after a storage permission
 * check, and any other value submits the rating and closes the dialog. Opcode 0 attaches a
 * RatingChangeListener to the rating bar. It also gives the submit button a new instance of this
 * class with opcode 3, so opening and submitting share the activity's ratingDialog, rating and
 * ratingFeedback fields.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.jee.one.R;
import compat.PermissionCompat;
import permissions.PermissionRequests;

public final class VideoDownloadClickListener2 implements View.OnClickListener{
    public final VideoDownloadActivity activity;
    public final int opcode;

    @Override
    public final void onClick(View view) {
        switch (opcode) {
            case 0:
                VideoDownloadActivity videoDownloadActivity3 = activity;
                // Touches outside the dialog do not close it.
                videoDownloadActivity3.ratingDialog.setCanceledOnTouchOutside(false);

                TextView dismiss = (TextView) videoDownloadActivity3.ratingBinding.title;
                dismiss.setText("Rate this Teacher");
                ((RatingBar) videoDownloadActivity3.ratingBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(videoDownloadActivity3));
                ((Button) videoDownloadActivity3.ratingBinding.submitButton).setOnClickListener(new VideoDownloadClickListener2(videoDownloadActivity3, 3));
                videoDownloadActivity3.ratingDialog.show();
                break;

            case 1:
                VideoDownloadActivity downloadActivity = activity;
                downloadActivity.forwardOverlay.setVisibility(View.VISIBLE);
                // The overlay is shown at once, and HideOverlayTask runs 400 ms later. The seek on
                // the next line does not wait for it.
                downloadActivity.forwardOverlay.postDelayed(new VideoDownloadActivity.HideOverlayTask(downloadActivity), 400L);
                downloadActivity.seekHandler.seek("+");
                break;

            case 2:
                VideoDownloadActivity videoDownloadActivity2 = activity;
                // actionType is set before any permission branch, so it holds "2" even when the
                // click only ends in a permission request.
                videoDownloadActivity2.actionType = "2";
                // On API level 33 and above, the READ_EXTERNAL_STORAGE check is skipped and the
                // download starts at once. Below that level, a granted permission (result 0) also
                // starts it.
                if (Build.VERSION.SDK_INT >= 33) {
                    videoDownloadActivity2.startDownload(videoDownloadActivity2.downloadItem);
                } else if (PermissionCompat.checkSelfPermission(videoDownloadActivity2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    videoDownloadActivity2.startDownload(videoDownloadActivity2.downloadItem);
                } else if (PermissionRequests.shouldShowRationale(videoDownloadActivity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale is due, a toast appears and the permission is asked for again.
                    Toast.makeText(videoDownloadActivity2, videoDownloadActivity2.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    PermissionRequests.request(videoDownloadActivity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                } else {
                    // Both remaining branches make the same request with code 10011, and no
                    // download starts from this click.
                    PermissionRequests.request(videoDownloadActivity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;

            default:
                VideoDownloadActivity ratingActivity = activity;
                // Sends the course id, the video id, ytFlag as a string, and the rating and
                // feedback held on the activity. The dialog is dismissed right after this call
                // returns.
                ratingActivity.ratingViewModel.rateTeacher(ratingActivity, ratingActivity.videoModel.getCourseId(), ratingActivity.videoModel.getId(), String.valueOf(ratingActivity.videoModel.getYtFlag()), ratingActivity.rating, ratingActivity.ratingFeedback);
                ratingActivity.ratingDialog.dismiss();
                break;
        }
    }
    /**
     * opcode picks the branch in onClick, and every value other than 0, 1 and 2 submits the
     * rating.
     */
    public VideoDownloadClickListener2(VideoDownloadActivity activity, int opcode ) {
        this.opcode  = opcode;
        this.activity = activity;
    }
}
