/*
 * Hosts a photo screen whose view comes from LiveDoubtsBinding. onCreateView inflates it, and
 * onViewCreated dims the content for free users, registers four activity-result launchers,
 * requests storage permission at once and attaches click listeners to four buttons. A cropped
 * image comes back through onActivityResult, which shows the bitmap and stores it as Base64 under
 * SAVED_IMAGE_BASE64 in shared preferences. compressBitmap scales a bitmap down to at most
 * maxPixels and returns its JPEG Base64 text with the bitmap it compressed, and
 * saveCompressedImage inserts a bitmap into the device gallery. Failures are passed on unchanged
 * through rethrow rather than wrapped.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.LiveDoubtsBinding;
import app.common.CommonUtils;
import app.appx.dispatch.ResultDispatcher;
import app.util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public final class PhotoUploadFragment extends BaseFragment {

    public LiveDoubtsBinding binding;

    /**
     * Copied from the "isPurchased" argument and read by isFreeUser; it stays null when the
     * fragment has no arguments.
     */
    public String isPurchased;
    /**
     * JPEG quality from 0 to 100. The constructor sets it to 70 and saveCompressedImage uses it;
     * compressBitmap takes its quality as a parameter instead.
     */
    public final int quality;
    public static final int DEFAULT_MODE;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> galleryPermission;
    public ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Holds the launcher built from the TakePicture contract, which writes the photo to the Uri it
     * is launched with and reports success as a Boolean.
     */
    public ActivityResultLauncher<Uri> cropLauncher;
    /**
     * Pixel budget for compressBitmap: a bitmap whose width times height exceeds this is scaled
     * down.
     */
    public final double maxPixels = 300_000;
    public Uri imageUri;
    public String savedImage;
    /** The file the camera writes the photo to (cropLauncher), read when the capture returns. */
    public String takePhotoPath;

    /**
     * Throws any Throwable without wrapping it. T is inferred as RuntimeException at call sites
     * and the cast is erased, so a checked exception propagates as it is. The return type only
     * lets callers write throw rethrow(e), so the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable paramThrowable)
            throws T {
        throw (T) paramThrowable;
    }

    public static kotlin.Pair compressBitmap(PhotoUploadFragment photoUploadFragment, Bitmap bitmap, int quality) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            double width = bitmap.getWidth();
            double height = bitmap.getHeight();
            double pixels = width * height;
            double limit = photoUploadFragment.maxPixels;
            if (pixels > limit) {
                // Scale down so the image keeps its aspect ratio within the pixel limit
                double scale = Math.sqrt(limit / pixels);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if ((Object) stream instanceof FileOutputStream) {
                stream.close();
            }
            byte[] bytes = stream.toByteArray();
            // The pair holds the Base64 text and the bitmap actually compressed, which is the
            // scaled copy whenever the limit was exceeded.
            return new kotlin.Pair<>(Base64.encodeToString(bytes, 0), bitmap);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Adds a new gallery entry titled "Compressed_" plus the current milliseconds on every call.
     * insertImage returns a content Uri string, or null on failure, in which case toString throws
     * NullPointerException.
     */
    public final Uri saveCompressedImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, bytes);
        Uri allocatedImage = Uri.parse(
                MediaStore.Images.Media.insertImage(
                        requireActivity().getContentResolver(),
                        bitmap,
                        "Compressed_" + System.currentTimeMillis(),
                        null).toString());
        AppUtils.checkNotNullExpressionValue(allocatedImage, "parse(...)");
        return allocatedImage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 203 is handled; every other request only reaches the superclass.
            // Result code -1 is Activity.RESULT_OK.
            if(requestCode == 203) {
                CropImage.ActivityResult object = CropImage.getActivityResult(data);
                switch (resultCode) {
                    case -1: {
                        if (this.binding == null) {
                            AppUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RelativeLayout) this.binding.attemptText).setVisibility(View.VISIBLE);
                        if (this.binding == null) {
                            AppUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) this.binding.containerView).setVisibility(View.GONE);
                        Bitmap bitmap;
                        // try-with-resources closes the stream after decoding, even when decoding
                        // fails; an IOException leaves through rethrow unchanged.
                        try (InputStream in = this.requireActivity().getContentResolver().openInputStream(
                                object.getUri())) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        if (this.binding == null) {
                            AppUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) this.binding.reattemptText).setImageBitmap(
                                bitmap);
                        // Stored as Base64 text under SAVED_IMAGE_BASE64, replacing any earlier
                        // image, so it outlives this fragment.
                        this.sharedPreferences.edit().putString(
                                "SAVED_IMAGE_BASE64",
                                CommonUtils.bitmapToBase64(bitmap)).apply();
                        break;
                    }
                    // For result code 204 the result is only checked for null and nothing is
                    // shown; other result codes do nothing.
                    case 204: {
                        Objects.requireNonNull(object);
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater and ignores container. The field must be set here,
        // because onViewCreated's checks expect it.
        this.binding = LiveDoubtsBinding.inflateLiveDoubts(this.getLayoutInflater());
        RelativeLayout root = this.binding.getRootLayout();
        AppUtils.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        try {
            // requireArguments throws IllegalStateException when the fragment has no arguments;
            // the catch leaves isPurchased null, which isFreeUser treats as not free.
            this.isPurchased = this.requireArguments().getString("isPurchased");
        } catch (Exception e) {
            // no arguments were supplied
        }

        // Not free: iconView is hidden and the data layout is fully opaque. Free: iconView is
        // shown and the layout is drawn at 60% opacity.
        if(!this.isFreeUser()) {
            if (this.binding == null) {
                AppUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) this.binding.iconView).setVisibility(View.GONE);
            if (this.binding == null) {
                AppUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) this.binding.dataLayout).setAlpha(1.0f);

        } else {
            if (this.binding == null) {
                AppUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) this.binding.iconView).setVisibility(View.VISIBLE);
            if (this.binding == null) {
                AppUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) this.binding.dataLayout).setAlpha(0.6f);
        }

        // Each launcher is kept in a field so listeners can start it later; only the
        // read-permission launcher is started here, right after registration.
        ActivityResultLauncher read = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                new ResultCallback(
                        this,
                        0));
        AppUtils.checkNotNullExpressionValue(
                read,
                "registerForActivityResult(...)");
        this.readStoragePermission = read;
        ActivityResultLauncher gallery = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                new com.amplifyframework.devmenu.g_2(this, 21));
        AppUtils.checkNotNullExpressionValue(
                gallery,
                "registerForActivityResult(...)");
        this.galleryPermission = gallery;
        ActivityResultLauncher crop = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.TakePicture(),
                new ResultDispatcher(
                        this,
                        26));
        AppUtils.checkNotNullExpressionValue(
                crop,
                "registerForActivityResult(...)");
        this.cropLauncher = crop;
        ActivityResultLauncher camera = this.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(
                        this,
                        1));
        AppUtils.checkNotNullExpressionValue(
                camera,
                "registerForActivityResult(...)");
        this.cameraLauncher = camera;
        ActivityResultLauncher<String> read2 = this.readStoragePermission;
        // The field was assigned just above, so this check passes, and the permission request is
        // made on every view creation.
        if(read2 == null) {
            AppUtils.throwUninitializedPropertyAccessException("readStoragePermission");
            throw null;
        }
        CommonUtils.launchStoragePermission(read2);
        if (this.binding == null) {
            AppUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageButton) this.binding.titleText).setOnClickListener(new PhotoClickListener(this, 0));
        if (this.binding == null) {
            AppUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageButton) this.binding.statusText).setOnClickListener(new ClickDispatcher(this, 6));
        if (this.binding == null) {
            AppUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) this.binding.lockIcon).setOnClickListener(new ButtonClickListener(this, 2));
        if (this.binding == null) {
            AppUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) this.binding.thumbnailLayout).setOnClickListener(new PhotoClickListener(this, 1));
    }

    /**
     * Traced: "0" gives true, while "1", null or an empty string give false, so missing arguments
     * count as not free.
     */
    public final boolean isFreeUser() {
        return !CommonUtils.isStringEmpty(this.isPurchased)
                && AppUtils.areEqual(
                this.isPurchased,
                "0");
    }

    static {
        DEFAULT_MODE = 0;
    }

    public PhotoUploadFragment() {
        this.quality = 70;
    }
}
