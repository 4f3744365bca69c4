/*
 * Builds a doubt from typed text and an optional photo, then posts it through
 * CustomDoubtsViewModel. onViewCreated reads the course id, registers the permission, camera and
 * gallery launchers, and wires the attach and submit buttons. Either picture source ends in
 * showPicked, which keeps a Base64 JPEG in selectedImage and shows a preview. submitDoubt sends
 * the text and that image, and showMessage2 receives the answer and resets the form. The DoubtView
 * list callbacks are left empty.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.adapter.ClickHandler;
import app.view.callback.DoubtView;

/**
 * Ask a doubt in words, with a photo if wanted: the attach button offers the camera or the
 * gallery; submit posts the doubt for the course ("courseid" argument).
 */
public class DoubtCaptureFragment extends BaseFragment implements DoubtView {
    public static final int FLAG = 0;
    public CustomDoubtsViewModel viewModel;
    public String courseId;
    /** The file the camera writes the photo to. */
    public String currentPhotoPath;
    /**
     * Base64 JPEG of the attached photo, or null when none is attached; submit sends an empty
     * string in its place.
     */
    public String selectedImage;
    public EditText doubtInput;
    public ImageView doubtImage;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doubt_capture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        // A missing bundle or key gives an empty course id, which addDoubt still receives.
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        doubtInput = view.findViewById(R.id.doubt_input);
        doubtImage = view.findViewById(R.id.doubt_image);
        // Only a refusal is reported; a grant takes no further step here.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(context, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
            }
        });
        // TakePicture writes into the Uri it was launched with and answers only true or false, so
        // the photo is read back from currentPhotoPath, which must be set before the camera is
        // launched.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (Boolean.TRUE.equals(taken) && currentPhotoPath != null) {
                showPicked(Uri.fromFile(new java.io.File(currentPhotoPath)));
            }
        });
        // A picked picture comes back as the result's data Uri; a cancelled pick carries none and
        // is ignored.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null && result.getData().getData() != null) {
                showPicked(result.getData().getData());
            }
        });
        ((Button) view.findViewById(R.id.attach_button)).setOnClickListener(v -> showAttachDialog());
        ((Button) view.findViewById(R.id.submit_button)).setOnClickListener(v -> submitDoubt());
    }

    /** The camera / gallery choice. */
    public void showAttachDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.image_dialog);
        // The camera choice is handed to ClickHandler with the dialog, this fragment and code 14.
        dialog.findViewById(R.id.camera).setOnClickListener(new ClickHandler(dialog, this, 14));
        dialog.findViewById(R.id.gallery).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            galleryLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)));
        });
        // The shared image dialog also offers audio, which a written doubt does not use.
        dialog.findViewById(R.id.choose_audio).setVisibility(View.GONE);
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showPicked(Uri picture) {
        // The stream is closed by try-with-resources; a picture that will not decode returns and
        // leaves the earlier selection as it was.
        try (InputStream in = requireActivity().getContentResolver().openInputStream(picture)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return;
            // The picture goes through DoubtsFragment.compressImage at quality 80, and only the
            // Base64 text is kept; the preview shows the decoded bitmap at full size.
            selectedImage = DoubtsFragment.compressImage(null, bitmap, 80).getFirst();
            doubtImage.setImageBitmap(bitmap);
            doubtImage.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Toast.makeText(context, "Failed to get the image", Toast.LENGTH_SHORT).show();
        }
    }

    public void submitDoubt() {
        String doubt = doubtInput.getText().toString().trim();
        // Text alone or a picture alone is enough; only both empty is refused.
        if (doubt.isEmpty() && selectedImage == null) {
            Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // The last argument is the recording's path in the voice form, so a written doubt sends an
        // empty one.
        viewModel.addDoubt(this, courseId, doubt, selectedImage == null ? "" : selectedImage, "");
    }

    /** The doubt was posted: the form is cleared. */
    @Override
    public void showMessage2(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        doubtInput.setText("");
        // With the picture cleared, a later submit needs new text or a new picture.
        selectedImage = null;
        doubtImage.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The form shows no progress while posting.
     */
    @Override
    public void setLoading(boolean isLoading) {
    }

    /**
     * The form only posts, so the list and teacher callbacks of DoubtView do nothing here.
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
