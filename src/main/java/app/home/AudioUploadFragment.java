/*
 * Lets the user pick audio through ACTION_GET_CONTENT and upload it with CustomDoubtsViewModel.
 * The pick goes through audioLauncher, whose result is handed to ResultDispatcher with code 21. An
 * upload opens the chosen Uri as an InputStream and passes it, with courseId, to the view model,
 * with this fragment as the DoubtView callback. On success, showMessage2 clears the selection and
 * hides the file row, so the same file is not sent again unless it is chosen again.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.view.callback.DoubtView;

/**
 * Upload an audio recording for a course ("courseid" argument): choose an audio file (at most
 * 5 MB; its name is shown), then upload it.
 */
public class AudioUploadFragment extends BaseFragment implements DoubtView {

    /** The views the audio pick shows its result in. */
    public static final class AudioBinding {
        public final View selectedFileLayout;
        public final TextView fileNameText;

        /**
         * Looks up both views in the inflated layout once, so later code reads these fields
         * instead of searching again.
         */
        public AudioBinding(View root) {
            selectedFileLayout = root.findViewById(R.id.selected_file_layout);
            fileNameText = root.findViewById(R.id.file_name_text);
        }
    }

    /**
     * Set in onCreateView; showMessage2 uses it to hide the selected-file row.
     */
    public AudioBinding binding;
    public CustomDoubtsViewModel viewModel;
    /**
     * Filled from the "courseid" argument in onViewCreated; empty when the bundle or the key is
     * missing.
     */
    public String courseId;
    /** The audio chosen last; null until one passes the size check. */
    public Uri selectedAudioUri;
    public ActivityResultLauncher<Intent> audioLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_upload, container, false);
        binding = new AudioBinding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        // Registration happens here, before the fragment reaches STARTED; registering a result
        // launcher later would throw.
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 21));
        view.findViewById(R.id.choose_audio).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            audioLauncher.launch(intent);
        });
        view.findViewById(R.id.upload_audio).setOnClickListener(this::onUploadClicked);
    }

    public void onUploadClicked(View view) {
        // Without a chosen file, the user gets a prompt and no upload starts.
        if (selectedAudioUri == null) {
            Toast.makeText(context, "Choose an audio file first", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Opening can throw FileNotFoundException, for example when the chosen document is no
            // longer available; that case ends in a toast instead of an upload.
            InputStream audio = requireActivity().getContentResolver().openInputStream(selectedAudioUri);
            viewModel.uploadAudio(this, courseId, audio);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Failed to get the audio", Toast.LENGTH_SHORT).show();
        }
    }

    /** The recording was saved (message: where). */
    @Override
    public void showMessage2(String message) {
        // The message argument is not shown; the toast text is fixed.
        Toast.makeText(context, "Audio uploaded", Toast.LENGTH_SHORT).show();
        // Clearing the Uri means the next upload tap asks for a new file.
        selectedAudioUri = null;
        binding.selectedFileLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Other view-model messages are shown as given.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining DoubtView callbacks are empty; this screen only uploads and shows messages.
     */
    @Override
    public void setLoading(boolean isLoading) {
    }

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
