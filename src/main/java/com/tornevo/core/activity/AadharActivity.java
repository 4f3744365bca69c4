/*
 * Runs a pick, crop and upload loop for the Aadhaar card photo and shows the server's verification
 * state. An image from the gallery launcher or from the camera's file reaches startCrop, the crop
 * screen answers in onActivityResult, and the decoded bitmap is previewed and passed to upload.
 * After each server answer to upload, loadStatus fetches the user's details again, merges the two
 * card fields into the USER_DETAILS preference and rewrites the intro text. All launchers are
 * registered in onCreate, and takePhotoPath must be set before the camera launches because the
 * camera's callback reads it.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.StatusResponseModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.appx.dispatch.ResultDispatcher;
import app.listeners.ClickDispatcher;
import app.listeners.MultiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import databinding.ActivityBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Aadhaar verification: the intro (binding.primaryView) gives way to the upload form
 * (binding.contentView), where the user picks the card's photo from the gallery or takes one with
 * the camera; either goes through the crop screen and the cropped image is uploaded. The intro shows the
 * verification's state (none, in progress, verified) from the user's details.
 * The course lists open this screen when a course needs Aadhaar and none was uploaded.
 */
public class AadharActivity extends AppCompatActivity {
    public ActivityBinding binding;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    /** The camera's photo into takePhotoPath; MultiCallback then opens the crop screen. */
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    /** The file the camera writes its photo to. */
    public String takePhotoPath;
    private ImageView previewImage;
    /**
     * Written only when a crop succeeds.
     */
    private Uri croppedImage;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then bound, so the binding's root becomes
        // the content view.
        binding = ActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_aadhar, null));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Aadhaar Verification");
        }
        previewImage = findViewById(R.id.aadhar_image);
        // Only the intro shows on entry, and the upload form stays hidden.
        binding.contentView.setVisibility(View.GONE);

        // Launchers must be registered during onCreate, because AndroidX throws
        // IllegalStateException when registering after the activity has started.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick, or one with no data or no URI, is ignored without a message.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                startCrop(result.getData().getData());
            }
        });
        // Only a refusal is reported; a grant does nothing here.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Need Storage Permission to pick images", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 2));
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new MultiCallback(this, 0));
        statusText = findViewById(R.id.aadhar_intro);
        findViewById(R.id.start_upload_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 1));
        findViewById(R.id.gallery_button).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.camera_button).setOnClickListener(v -> takePhoto());
        // Runs on every creation, so the status is fetched again after a rotation as well.
        loadStatus();
    }

    /** The camera takes the card's photo into a new file; without the camera permission it is asked for. */
    private void takePhoto() {
        if (!AppUtils.hasCameraPermission(this)) {
            // The photo is not taken on this tap; the permission answer goes to the
            // ResultDispatcher registered above.
            cameraPermission.launch(Manifest.permission.CAMERA);
            return;
        }
        try {
            File photo = AppUtils.createImageFile(this);
            // Stored before launching, because the camera's callback reads this path to find the
            // photo it must crop.
            takePhotoPath = photo.getAbsolutePath();
            // The authority must equal the provider authority declared in the manifest, or
            // FileProvider throws IllegalArgumentException.
            takePhotoLauncher.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The verification's state from the user's details (get/get_user_dt), kept under USER_DETAILS and shown. */
    private void loadStatus() {
        Integer userId;
        try {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric id such as
            // "abc", and the status is then not loaded at all.
            userId = Integer.valueOf(new UserSession(this).getUserId());
        } catch (NumberFormatException e) {
            return;
        }
        ApiClient.getInstance(this).getApi().getUserDetails(userId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                GeneralResponse body = response.body();
                // A non-2xx answer, an empty body or missing data leaves the preferences and the
                // intro text as they were.
                if (!response.isSuccessful() || body == null || body.getData() == null) {
                    return;
                }
                SharedPreferences preferences = AppUtils.getPreferences(AadharActivity.this);
                JsonObject details;
                try {
                    // The "{}" default covers a first run with nothing stored.
                    details = JsonParser.parseString(preferences.getString("USER_DETAILS", "{}")).getAsJsonObject();
                } catch (RuntimeException e) {
                    details = new JsonObject();
                }
                // Only these two keys are overwritten; every other stored detail is kept.
                details.addProperty("aadhar_image", body.getData().getAadharImage());
                details.addProperty("aadhar_status", body.getData().getAadharStatus());
                preferences.edit().putString("USER_DETAILS", details.toString())
                        .putString("AVAILABLE_REFERRAL_CREDITS", body.getData().getReferralCredits()).apply();
                // Three cases: a blank image asks for an upload; a status equal to 1 reads as
                // verified; anything else, including a null status, reads as in progress. For
                // example, image "a.jpg" with status 0 gives the in-progress text.
                statusText.setText(AppUtils.isBlank(body.getData().getAadharImage()) ? "Upload your Aadhaar card to verify your account."
                        : Integer.valueOf(1).equals(body.getData().getAadharStatus()) ? "Your Aadhaar is verified."
                        : "Your Aadhaar verification is in progress.");
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // The intro keeps its previous text.
                Toast.makeText(AadharActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sends the cropped card (post/update_profile, aadhar_image); the server's answer shows, then the new state. */
    private void upload(Bitmap bitmap) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("userid", new UserSession(this).getUserId());
        // The bitmap is encoded by AppUtils.encodeBitmap into the form field the server reads.
        fields.put("aadhar_image", AppUtils.encodeBitmap(bitmap));
        ApiClient.getInstance(this).getApi().updateProfile(fields).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                StatusResponseModel body = response.body();
                // Retrofit gives a null body for a non-2xx answer, so the generic server error
                // shows in that case.
                Toast.makeText(AadharActivity.this, body != null ? body.getMessage() : getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                // Reloads on any answer, success or not, so the intro reflects what the server now
                // holds.
                loadStatus();
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                // No reload here, because the request never reached an answer.
                Toast.makeText(AadharActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the crop screen on the picked image; it answers on request code 203. */
    private void startCrop(Uri source) {
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        // Checks the option values before they are passed to the crop screen.
        options.validate();
        Intent intent = new Intent(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
        // CropImageActivity reads both the source and the options from this inner bundle, not from
        // the intent's top-level extras.
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
        // The older result API is used, so the answer arrives in onActivityResult under this
        // request code rather than through a launcher.
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps results meant for fragments dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is not meant for this screen and is left alone.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return;
        }
        // A cancelled crop matches neither branch and ends without a message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null && result.getUri() != null) {
                croppedImage = result.getUri();
                Bitmap bitmap;
                // Try-with-resources closes the stream; a missing file throws
                // FileNotFoundException, an IOException, and leads to the failure toast below.
                try (InputStream in = getContentResolver().openInputStream(croppedImage)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    bitmap = null;
                }
                // An unreadable image is neither previewed nor uploaded.
                if (bitmap == null) {
                    Toast.makeText(this, "Failed to read the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preview appears before the upload starts and stays even if the upload later
                // fails.
                previewImage.setImageBitmap(bitmap);
                previewImage.setVisibility(View.VISIBLE);
                upload(bitmap);
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Toast.makeText(this, "Failed to crop the image", Toast.LENGTH_SHORT).show();
        }
    }
}
