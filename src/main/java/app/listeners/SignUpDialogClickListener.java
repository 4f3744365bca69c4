package app.listeners;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import java.io.File;
import java.io.IOException;

import app.util.AppUtils;

/**
 * The camera button of SignUpWithExtraFieldsActivity's profile photo dialog (kind 2, the only kind
 * used; the gallery button is SignUpClickHandler's). The dialog closes; without the camera
 * permission it is asked for, else the camera takes the photo into a new file (takePhotoPath,
 * imageUri) through takePhotoLauncher.
 */
public final class SignUpDialogClickListener implements View.OnClickListener {
    public final SignUpWithExtraFieldsActivity activity;

    public SignUpDialogClickListener(SignUpWithExtraFieldsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.imageDialog.dismiss();
        if (!AppUtils.hasCameraPermission(activity)) {
            activity.cameraPermission.launch(Manifest.permission.CAMERA);
            return;
        }
        File photoFile;
        try {
            photoFile = AppUtils.createImageFile(activity);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.takePhotoPath = photoFile.getAbsolutePath();
        activity.imageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", photoFile);
        activity.takePhotoLauncher.launch(activity.imageUri);
    }
}
