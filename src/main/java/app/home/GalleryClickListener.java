package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jee.one.R;

/**
 * "Gallery" in a doubt's picture chooser (kind 0): the chooser closes and the gallery opens; the
 * picked image comes back to the doubt screen.
 */
public final class GalleryClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DoubtCaptureFragment fragment;

    public GalleryClickListener(Dialog dialog, DoubtCaptureFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.galleryLauncher.launch(Intent.createChooser(intent, fragment.getString(R.string.select_image)));
    }
}
