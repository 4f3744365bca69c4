package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornevo.core.model.StatusResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.appx.dispatch.ResultDispatcher;
import app.binding.ItemHolderBinding;
import app.common.ClickHandler;
import app.listeners.ClickHandler2;
import app.listeners.DispatchingClickListener;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.Pair;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an image (from the gallery, or a photo the camera wrote to takePhotoPath), crops it and
 * uploads it as the user's profile photo. The upload panel (binding.firstPane) gives way to the picked image (binding.rightPane);
 * "Change image" brings the panel back. Photos are scaled down and compressed before cropping.
 */
public class UploadImageActivity extends AppCompatActivity {
    /** Longest side, in pixels, a photo is scaled down to before it is compressed. */
    private static final int MAX_SIDE = 1280;

    public ItemHolderBinding binding;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    /** The file the camera writes its photo to. */
    public String takePhotoPath;
    /** JPEG quality (0-100) of compressed photos. */
    public int compressQuality = 80;
    public Uri croppedImage;
    /** The camera's photo into takePhotoPath; ResultDispatcher then scales, compresses and crops it. */
    public ActivityResultLauncher<Uri> takePhotoLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        // Layout 0 of ItemHolderBinding: firstPane is the upload panel, rightPane the picked image
        // with iconView showing it and accentImage the change button; bodyText opens the gallery.
        binding = new ItemHolderBinding((RelativeLayout) findViewById(R.id.root_layout),
                (LinearLayout) findViewById(R.id.content_layout), (Button) findViewById(R.id.change_image),
                (LinearLayout) findViewById(R.id.upload_layout), (ImageButton) findViewById(R.id.gallery_button),
                (RelativeLayout) findViewById(R.id.image_layout), (ImageView) findViewById(R.id.preview_image),
                null, null, (ClickHandler) null);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getData() != null) {
                startCrop(result.getData().getData());
            }
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
            }
        });
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ResultDispatcher(this, 12));
        findViewById(R.id.gallery_button).setOnClickListener(new ClickHandler2(this, 9));
        findViewById(R.id.change_image).setOnClickListener(new DispatchingClickListener(this, 0));
        findViewById(R.id.camera_button).setOnClickListener(v -> takePhoto());
    }

    /** The camera takes a photo into a new file (takePhotoPath). */
    private void takePhoto() {
        try {
            File photo = AppUtils.createImageFile(this);
            takePhotoPath = photo.getAbsolutePath();
            takePhotoLauncher.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the cropped photo as the signed-in user's profile image (post/update_profile, image); the answer shows. */
    private void upload(Bitmap bitmap) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("userid", new UserSession(this).getUserId());
        fields.put("image", AppUtils.encodeBitmap(bitmap));
        ApiClient.getInstance(this).getApi().updateProfile(fields).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                StatusResponseModel body = response.body();
                Toast.makeText(UploadImageActivity.this, body != null ? body.getMessage() : getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Toast.makeText(UploadImageActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the crop screen on an image; it answers on request code 203. */
    private void startCrop(Uri source) {
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.validate();
        Intent intent = new Intent(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /** Scales a photo down so that its longest side is at most MAX_SIDE pixels. */
    public Bitmap prepareBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /** The bitmap as JPEG bytes at the given quality, and the image those bytes decode to. */
    public static Pair<byte[], Bitmap> compressImage(Activity activity, Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return new Pair<>(bytes, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** Writes the bitmap as a JPEG into the cache folder and returns its Uri. */
    public Uri saveCompressedImage(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null && result.getUri() != null) {
                croppedImage = result.getUri();
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(croppedImage)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    Toast.makeText(this, "Failed to read the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ImageView) binding.iconView).setImageBitmap(bitmap);
                ((LinearLayout) binding.firstPane).setVisibility(View.GONE);
                ((RelativeLayout) binding.rightPane).setVisibility(View.VISIBLE);
                upload(bitmap);
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Toast.makeText(this, "Failed to crop the image", Toast.LENGTH_SHORT).show();
        }
    }
}
