/*
 * Handles two clicks on the extended sign-up screen, picked by mode. Mode 0 opens the phone dialer
 * with a fixed number filled in; ACTION_DIAL only fills the number, and the user must place the
 * call. Any other mode opens the image source dialog when storage and camera access are both
 * granted, wiring its camera and gallery buttons to new listeners first. Otherwise it asks for the
 * first missing permission. The dialog, its options binding and both permission launchers belong
 * to the activity and must be set up before a click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import app.binding.ImageOptionsBinding;

public final class SignUpClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpWithExtraFieldsActivity activity;

    public SignUpClickListener(SignUpWithExtraFieldsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Context context = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100123"));
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_DIAL.
                context.startActivity(intent);
                break;
            }
            default: {
                SignUpWithExtraFieldsActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Show the image source dialog once both permissions are granted, else request the missing one
                if (app.util.AppUtils.hasStoragePermission(activity) && app.util.AppUtils.hasCameraPermission(activity)) {
                    Dialog dialog = activity.imageDialog;
                    if (dialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                        throw null;
                    }
                    Window window = dialog.getWindow();
                    // The dialog's window is expected to exist here; a null window throws instead
                    // of being skipped.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(window);
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the default frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    ImageOptionsBinding optionsBinding = activity.optionsBinding;
                    if (optionsBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                        throw null;
                    }
                    ((Button) optionsBinding.cameraButton).setOnClickListener(new SignUpDialogClickListener(activity, 2));
                    ImageOptionsBinding optionsBinding1 = activity.optionsBinding;
                    if (optionsBinding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                        throw null;
                    }
                    ((Button) optionsBinding1.galleryButton).setOnClickListener(new SignUpClickHandler(activity, 2));
                    Dialog dialog1 = activity.imageDialog;
                    if (dialog1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                        throw null;
                    }
                    // The dialog is shown only after both buttons are wired, so neither button is
                    // ever live without a listener.
                    dialog1.show();
                } else if (!app.util.AppUtils.hasCameraPermission(activity)) {
                    ActivityResultLauncher<String> activityResultLauncher = activity.cameraPermission;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch("android.permission.CAMERA");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                } else if (!app.util.AppUtils.hasStoragePermission(activity)) {
                    ActivityResultLauncher<String> activityResultLauncher2 = activity.readStoragePermission;
                    if (activityResultLauncher2 != null) {
                        // Storage goes through an AppUtils helper that takes the launcher, unlike
                        // the camera's direct launch with a permission name.
                        app.util.AppUtils.requestStoragePermission(activityResultLauncher2);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
