/*
 * Inflates the photo source layout without a parent and holds its root together with the camera
 * and gallery buttons, both found by id without any null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jee.one.R;

/**
 * Binding of image_options, the dialog offering where a photo comes from: the camera or the
 * gallery.
 */
public final class ImageOptionsBinding {
    public final LinearLayout root;
    public final Button cameraButton;
    public final Button galleryButton;

    public ImageOptionsBinding(LinearLayout root, Button cameraButton, Button galleryButton) {
        this.root = root;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    public static ImageOptionsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.image_options, null, false);
        // The root must be a LinearLayout or the cast throws; a missing camera or gallery id gives
        // a null field instead of an exception.
        return new ImageOptionsBinding((LinearLayout) view, view.findViewById(R.id.camera), view.findViewById(R.id.gallery));
    }

    /**
     * Returns the inflated root, which is the view a caller displays.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
