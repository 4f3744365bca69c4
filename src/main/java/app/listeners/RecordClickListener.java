/*
 * Handles two kinds of clicks on the recorded-video player. Kind 0 makes sure storage can be read
 * before calling the activity's onStoragePermissionGranted. Any other kind opens
 * AllCommentsActivity for the current record, so allRecordModel and firebaseNode must be set
 * before that click.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.jee.one.R;

import app.compat.ContextCompatHelper;
import app.permissions.PermissionHelper;
import app.util.AppUtils;

public final class RecordClickListener implements View.OnClickListener {
    public final PlayerRecordYoutube2Activity activity;
    public final int kind;

    public RecordClickListener(PlayerRecordYoutube2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PlayerRecordYoutube2Activity activity = this.activity;
        switch (kind) {
            case 0:
                AppUtils.checkNotNullParameter(activity, "this$0");
                // From API level 33 on, no READ_EXTERNAL_STORAGE check is made and the granted
                // path runs at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.onStoragePermissionGranted();
                } else {
                    int hasPermission = ContextCompatHelper.checkSelfPermission(activity,"android.permission.READ_EXTERNAL_STORAGE");

                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                        activity.onStoragePermissionGranted();
                    } else if (PermissionHelper.shouldShowRationale(activity,"android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                        PermissionHelper.requestPermissions(activity,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, activity.storagePermissionRequestCode);
                    } else {
                        PermissionHelper.requestPermissions(activity,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, activity.storagePermissionRequestCode);
                    }
                }
                break;
            default:
                AppUtils.checkNotNullParameter(activity, "this$0");
                Intent n2Comment = new Intent(activity, AllCommentsActivity.class);
                AllRecordModel allRecordModel = activity.allRecordModel;
                // A missing record or node goes to AppUtils.throwUninitialized, and throw null
                // stops the method before the intent is started.
                if (allRecordModel == null) {
                    AppUtils.throwUninitialized("allRecordModel");
                    throw null;
                }
                // The comments screen receives the record title under "title" and the firebaseNode
                // value under "key".
                n2Comment.putExtra("title", allRecordModel.getTitle());
                String firebaseNode = activity.firebaseNode;
                if (firebaseNode == null) {
                    AppUtils.throwUninitialized("firebaseNode");
                    throw null;
                }
                n2Comment.putExtra("key", firebaseNode);
                activity.startActivity(n2Comment);
                break;
        }
    }
}
