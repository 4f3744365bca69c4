package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * PhotoUploadFragment's launcher answers. Kind 0 is the storage permission asked for when the
 * screen opens: a refusal is told with a toast. Kind 1 is the picked photo: it goes to the crop
 * screen, whose result (request 203) the fragment shows in onActivityResult.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final PhotoUploadFragment fragment;
    public final int kind;

    public ResultCallback(PhotoUploadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                if (!Boolean.TRUE.equals(result)) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                }
                break;
            default: {
                ActivityResult picked = (ActivityResult) result;
                // A cancelled pick, or one that returns no image, leaves the screen as it was.
                if (picked.getResultCode() != Activity.RESULT_OK || picked.getData() == null || picked.getData().getData() == null) {
                    return;
                }
                fragment.imageUri = picked.getData().getData();
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.validate();
                Bundle bundle = new Bundle();
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, fragment.imageUri);
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
                Intent intent = new Intent(fragment.requireActivity(), CropImageActivity.class);
                intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                fragment.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                break;
            }
        }
    }
}
