/*
 * Handles clicks on the streaming video screen by action code. 0 checks storage permission, 1
 * builds a player URL and opens the web view player, 2 prepares and shows the rating dialog, 3
 * toggles full screen, 4 opens the course slider screen, 5 submits the rating, and any other code
 * closes the activity's dialog. Actions 2 and 5 work as a pair: action 2 gives the dialog's submit
 * button a new listener with action 5, and that listener sends the rating. All state is read from
 * or written to the StreamingActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.google.gson.Gson;
import com.jee.one.R;

import app.compat.ContextCompatHelper;
import app.logging.Logger2;
import app.permissions.PermissionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StreamingClickListener implements View.OnClickListener {
    public final int action;
    public final StreamingActivity activity;

    public StreamingClickListener(final StreamingActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            case 0:{
                final StreamingActivity activity2 = this.activity;
                // storageAction is set before any check, so it holds on every path, whether the
                // grant handler runs now or after a permission request.
                activity2.storageAction = "1";
                // On API 33 and up the READ_EXTERNAL_STORAGE check is skipped and the grant
                // handler runs at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity2.onStoragePermissionGranted();
                    break;
                }
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompatHelper.checkSelfPermission(activity2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity2.onStoragePermissionGranted();
                    break;
                }
                // When a rationale is due, a toast is shown and the permission is then requested
                // again on this click.
                if (PermissionHelper.shouldShowRationale(activity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    PermissionHelper.requestPermissions(activity2, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 10011);
                    break;
                }
                // Without a rationale the same request is made, just with no toast; both requests
                // use request code 10011.
                PermissionHelper.requestPermissions(activity2, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 10011);
                break;
            }
            case 5: {
                final StreamingActivity activity3 = this.activity;
                final String courseId = activity3.videoModel.getCourseId();
                final String id = activity3.videoModel.getId();
                final StreamingActivity activity4 = this.activity;
                // rating and review are read from the activity as they stand at this click; the
                // dialog is dismissed after the request is made.
                activity3.viewModel.rateTeacher(activity3, courseId, id, String.valueOf(activity4.videoModel.getYtFlag()), activity3.rating, activity3.review);
                activity3.ratingDialog.dismiss();
                break;
            }
            case 4:{
                final StreamingActivity activity5 = this.activity;
                final Intent intent = new Intent(activity5, SliderCourseActivity.class);
                // The course id is passed as id, and isSpecial is always true from this path.
                intent.putExtra("id", activity5.courseModel.getId());
                intent.putExtra("isSpecial", true);
                activity5.startActivity(intent);
                break;
            }
            case 3:{
                final StreamingActivity activity6 = this.activity;
                // isFullScreen picks the direction; this listener never changes the flag itself.
                if (activity6.isFullScreen) {
                    activity6.exitFullScreen();
                    break;
                }
                activity6.enterFullScreen();
                break;
            }
            case 2:{
                final StreamingActivity activity7 = this.activity;
                // The dialog cannot be closed by a touch outside it. Each time it opens, the
                // rating bar and submit button get new listeners, which replace any set earlier.
                activity7.ratingDialog.setCanceledOnTouchOutside(false);
                ((TextView)activity7.ratingBinding.titleText).setText("Rate this Teacher");
                ((RatingBar)activity7.ratingBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(activity7, 0));
                ((Button)activity7.ratingBinding.submitButton).setOnClickListener(new StreamingClickListener(activity7, 5));
                activity7.ratingDialog.show();
                break;
            }
            default: {
                this.activity.dialog.dismiss();
                break;
            }
            case 1:{
                final StreamingActivity activity9 = this.activity;
                String str2;
                // DRM videos need a selected quality. The secured path and key are URL-encoded
                // because they become query values. Non-DRM videos append the current URL
                // encoded the same way.
                if (activity9.isDrm) {
                    // A null selectedQuality shows a toast and leaves the URL empty, yet the code
                    // below still stores that empty embed URL and opens the player.
                    if (activity9.selectedQuality != null) {
                        Logger2.log("Model : %s", activity9.videoModel.toString());
                        Logger2.log("qualityModel : %s", activity9.selectedQuality.toString());
                        try {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("https://player.example/drm-player?src=");
                            sb.append(URLEncoder.encode(activity9.selectedQuality.getPath(), "UTF-8"));
                            sb.append("&video_key=");
                            sb.append(URLEncoder.encode(this.activity.videoModel.getVideoKeySecured(), "UTF-8"));
                            str2 = sb.toString();
                        }
                        catch (UnsupportedEncodingException ex) {
                            Logger2.log("UnsupportedEncodingException : %s", ex.toString());
                            str2 = "";
                        }
                    }
                    else {
                        Toast.makeText(activity9, "Quality is empty", Toast.LENGTH_SHORT).show();
                        str2 = "";
                    }
                }
                else {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("https://cms.streamos.co/embed?url=");
                    try {
                        sb2.append(URLEncoder.encode(activity9.videoModel.getCurrentUrl(), "UTF-8"));
                    }
                    catch (UnsupportedEncodingException ex) {
                        // On the non-DRM path a failed encoding appends the raw current URL
                        // instead.
                        Logger2.log("UnsupportedEncodingException : %s", ex.toString());
                        sb2.append(activity9.videoModel.getCurrentUrl());
                    }
                    str2 = sb2.toString();
                }
                Logger2.log("webUrl : %s", str2);
                final StreamingActivity activity11 = this.activity;
                // The chosen URL is set on videoModel. The model is then stored as Gson JSON under
                // SELECTED_RECORD_VIDEO with apply, before the player activity starts with its
                // download buttons hidden.
                activity11.videoModel.setEmbedUrl(str2);
                this.activity.sharedPreferences.edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(this.activity.videoModel)).apply();
                final Intent intent2 = new Intent(this.activity, WebViewPlayerActivity.class);
                intent2.putExtra("hide_download_buttons", true);
                this.activity.startActivity(intent2);
            }
        }
    }
}
