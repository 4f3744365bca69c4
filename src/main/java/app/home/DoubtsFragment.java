/*
 * Lets a user attach a photo to a doubt and post it through CustomDoubtsViewModel. takePhoto
 * creates a file and launches the camera on a FileProvider Uri for it, and the camera's answer
 * goes to ResultDispatcher with code 16. saveCompressedImage puts a bitmap in the shared image
 * store for the crop screen, whose answer comes back through onActivityResult. A cropped photo and
 * a gallery pick both reach showPicked, which keeps the Base64 JPEG in selectedImage. uploadDoubt
 * posts it, and showMessage2 clears it. isCourseLocked gates both taking and uploading.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.binding.LiveDoubtsBinding;
import app.listeners.ClickHandler2;
import app.listeners.DispatchingClickListener;
import app.util.AppUtils;
import app.view.callback.DoubtView;

/**
 * Ask a doubt with a photo: take one with the camera (it is compressed, then cropped) or pick one
 * from the gallery, check it in the preview and upload it for the course ("courseid" argument).
 * Users who have not bought the course ("isPurchased" other than "1") see the lock and cannot post.
 */
public class DoubtsFragment extends BaseFragment implements DoubtView {
    public LiveDoubtsBinding binding;
    public CustomDoubtsViewModel viewModel;
    /**
     * The hosting activity, set in onViewCreated; it supplies toasts, the content resolver's owner
     * and the FileProvider authority.
     */
    public android.content.Context activityContext;
    public String courseId;
    /**
     * The "isPurchased" argument as text; only "1" unlocks posting.
     */
    public String isPurchased;
    /** The file the camera writes the photo to. */
    public String takePhotoPath;
    /** JPEG quality of the compressed photo. */
    public int compressQuality = 80;
    /** The picture to upload, as Base64 JPEG; null until one is chosen. */
    public String selectedImage;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Uri> takePicture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LiveDoubtsBinding.inflateLiveDoubts(inflater);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityContext = requireActivity();
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        // Without arguments, courseId and isPurchased stay null, and a null isPurchased locks the
        // course.
        if (getArguments() != null) {
            courseId = getArguments().getString("courseid", "");
            isPurchased = getArguments().getString("isPurchased");
        }
        // A gallery pick arrives as the data Uri and goes to the same preview as a cropped photo.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null && result.getData().getData() != null) {
                showPicked(result.getData().getData());
            }
        });
        // Only a refusal is reported; a grant takes no further step here.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(activityContext, getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
            }
        });
        // The camera's true or false answer goes to ResultDispatcher with code 16; the photo
        // itself is in the file at takePhotoPath.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ResultDispatcher(this, 16));

        // The lock shows only for an unbought course, and the preview starts hidden until a
        // picture is chosen.
        binding.iconView.setVisibility(isCourseLocked() ? View.VISIBLE : View.GONE);
        binding.attemptText.setVisibility(View.GONE);
        binding.titleText.setOnClickListener(new ClickHandler2(this, 28));
        // Taking a photo and uploading both check the lock again, so these taps stay wired on a
        // locked course.
        binding.statusText.setOnClickListener(v -> takePhoto());
        binding.lockIcon.setOnClickListener(new DispatchingClickListener(this, 26));
        binding.thumbnailLayout.setOnClickListener(v -> uploadDoubt());
    }

    /** Only a bought course takes doubts. */
    public boolean isCourseLocked() {
        // Comparing from the literal treats a null isPurchased as locked rather than throwing.
        return !"1".equals(isPurchased);
    }

    public void takePhoto() {
        if (isCourseLocked()) {
            Toast.makeText(activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The file is created first so its path is known before launch; the camera writes into
            // it through a Uri whose authority is the package name plus ".provider".
            File photoFile = AppUtils.createImageFile(activityContext);
            takePhotoPath = photoFile.getAbsolutePath();
            takePicture.launch(FileProvider.getUriForFile(activityContext, activityContext.getPackageName() + ".provider", photoFile));
        } catch (IOException | IllegalArgumentException e) {
            Toast.makeText(activityContext, "Failed to take a photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scales the photo down to at most 300,000 pixels (keeping its shape) and encodes it as JPEG
     * of the given quality: the Base64 text and the bitmap encoded.
     */
    public static kotlin.Pair<String, Bitmap> compressImage(DoubtsFragment fragment, Bitmap bitmap, int quality) {
        // The area is computed in double so that width times height cannot overflow int.
        double pixels = (double) bitmap.getWidth() * bitmap.getHeight();
        if (pixels > 300_000) {
            // Scaling both sides by sqrt(limit/area) divides the area by area/limit. For 4000×3000
            // = 12,000,000 pixels, the scale is sqrt(0.025) ≈ 0.158, giving 632×474 = 299,568
            // pixels after truncation, in the same 4:3 shape.
            double scale = Math.sqrt(300_000 / pixels);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A picture within the limit is encoded at its own size; Bitmap.compress takes quality
        // from 0 to 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return new kotlin.Pair<>(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP), bitmap);
    }

    /** Stores the compressed photo in the gallery, for the crop screen to open. */
    public Uri saveCompressedImage(Bitmap bitmap) {
        // insertImage writes the bitmap into the shared image store under a time-stamped title and
        // returns its content URL as text.
        String saved = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap,
                "Compressed_" + System.currentTimeMillis(), null);
        return Uri.parse(saved);
    }

    /** The crop screen's answer: the cropped photo is previewed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished crop is shown; a cancelled crop leaves the earlier picture in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK) {
            showPicked(CropImage.getActivityResult(data).getUri());
        }
    }

    /** Previews the picture and keeps it for the upload. */
    public void showPicked(Uri picture) {
        // The stream closes through try-with-resources; a picture that will not decode returns
        // quietly and keeps the earlier selection.
        try (InputStream in = requireActivity().getContentResolver().openInputStream(picture)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return;
            // Only the Base64 text is kept for upload, while the preview shows the decoded bitmap
            // at full size.
            selectedImage = compressImage(this, bitmap, compressQuality).getFirst();
            ((ImageView) binding.reattemptText).setImageBitmap(bitmap);
            // attemptText and thumbnailLayout appear with the preview; a finished post hides
            // attemptText only.
            binding.attemptText.setVisibility(View.VISIBLE);
            binding.thumbnailLayout.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Toast.makeText(activityContext, "Failed to get the image", Toast.LENGTH_SHORT).show();
        }
    }

    public void uploadDoubt() {
        // The lock is checked first, so a locked course reports it even when a picture is held.
        if (isCourseLocked()) {
            Toast.makeText(activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
        } else if (selectedImage == null) {
            Toast.makeText(activityContext, getString(R.string.select_image), Toast.LENGTH_SHORT).show();
        } else {
            // A photo-only doubt: the text and the audio path are empty.
            viewModel.addDoubt(this, courseId, "", selectedImage, "");
        }
    }

    /** The doubt was posted: the form is cleared. */
    @Override
    public void showMessage2(String message) {
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
        // The picture is cleared, so posting again needs a new one to be chosen.
        selectedImage = null;
        binding.attemptText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The upload tap is disabled while a post runs, so the same picture is not sent twice.
        binding.thumbnailLayout.setEnabled(!isLoading);
    }

    /**
     * The screen only posts, so the list and teacher callbacks of DoubtView do nothing.
     */
    @Override
    public void showTeachers(List<TeacherModel> teachers) {
    }

    @Override
    public void showExams(List<DoubtExamDataModel> exams) {
    }

    @Override
    public void showDoubts(List<DoubtListDataModel> doubts) {
    }

    @Override
    public void showComments(List<DoubtCommentDataModel> comments) {
    }

    @Override
    public void showEmptyState() {
    }
}
