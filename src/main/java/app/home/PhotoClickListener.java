package app.home;

import android.view.View;

import app.util.AppUtils;

/**
 * PhotoUploadFragment's buttons. Kind 0 picks a photo from the gallery: it asks for the storage
 * permission through galleryPermission, whose answer opens the picker. Kind 1 starts over: the
 * preview of the chosen photo is hidden, the photo options come back and the saved photo is
 * forgotten.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoUploadFragment fragment;
    public final int kind;

    public PhotoClickListener(PhotoUploadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppUtils.requestReadStoragePermission(fragment.galleryPermission);
                break;
            default:
                fragment.binding.attemptText.setVisibility(View.GONE);
                fragment.binding.containerView.setVisibility(View.VISIBLE);
                fragment.sharedPreferences.edit().remove("SAVED_IMAGE_BASE64").apply();
                break;
        }
    }
}
