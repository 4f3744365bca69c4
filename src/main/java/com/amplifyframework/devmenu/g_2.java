package com.amplifyframework.devmenu;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.jee.one.R;

import app.home.PhotoUploadFragment;
import app.listeners.CoursePaymentActivity;

/**
 * Permission answers for the payment and photo screens, and the load-more host of the special
 * live list (SpecialLiveAdapter reads the screen back from {@code b}). {@code kind} picks the
 * handler.
 */
public final class g_2 implements ActivityResultCallback {
    public final int kind;
    public final Object b;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        switch (kind) {
            case 3: {
                // Storage permission for sharing: a link waiting for it is generated now.
                CoursePaymentActivity activity = (CoursePaymentActivity) b;
                if (granted) {
                    if (activity.pendingDynamicLink != null) {
                        activity.dynamicLinksViewModel.generateDynamicLink(activity, activity.pendingDynamicLink);
                    }
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Gallery permission: once granted, the image picker opens.
                PhotoUploadFragment fragment = (PhotoUploadFragment) b;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    fragment.cameraLauncher.launch(Intent.createChooser(intent, fragment.getString(R.string.select_image)));
                    return;
                }
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
