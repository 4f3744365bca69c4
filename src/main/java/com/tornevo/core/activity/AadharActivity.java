package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.appx.dispatch.ResultDispatcher;
import databinding.ActivityBinding;

/**
 * Aadhaar verification: the intro (binding.primaryView) gives way to the upload form
 * (binding.contentView), where the user picks the card's photo from the gallery or takes one with
 * the camera; either goes through the crop screen and the cropped image is shown for upload.
 * The course lists open this screen when a course needs Aadhaar and none was uploaded.
 */
public class AadharActivity extends AppCompatActivity {
    public ActivityBinding binding;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    /** The file the camera writes its photo to. */
    public String takePhotoPath;
    private ImageView previewImage;
    private Uri croppedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_aadhar, null));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Aadhaar Verification");
        }
        previewImage = findViewById(R.id.aadhar_image);
        binding.contentView.setVisibility(View.GONE);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                startCrop(result.getData().getData());
            }
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Need Storage Permission to pick images", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 2));
    }

    /** Opens the crop screen on the picked image; it answers on request code 203. */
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
                previewImage.setImageURI(croppedImage);
                previewImage.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Toast.makeText(this, "Failed to crop the image", Toast.LENGTH_SHORT).show();
        }
    }
}
