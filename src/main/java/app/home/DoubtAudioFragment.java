package app.home;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.listeners.ClickDispatcher5;

/**
 * Ask a doubt by voice: the chosen recording is saved for the course, then posted as the doubt's
 * audio.
 */
public class DoubtAudioFragment extends AudioUploadFragment {
    /** The recording to send (the one chosen when upload was pressed). */
    public Uri audioUri;
    public DoubtAudioFragment fragment = this;
    /** Set while the saved recording is being posted as a doubt. */
    private boolean posting;

    @Override
    public void onUploadClicked(View view) {
        audioUri = selectedAudioUri;
        new ClickDispatcher5(this, 25).onClick(view);
    }

    public void showError(String message) {
        Toast.makeText(context, message.isEmpty() ? "Choose an audio file first" : message, Toast.LENGTH_SHORT).show();
    }

    /** First the saved recording's path (posted as the doubt), then the posting's answer. */
    @Override
    public void showMessage2(String message) {
        if (!posting && new File(message).isFile()) {
            posting = true;
            viewModel.addDoubt(this, courseId, "", "", message);
            return;
        }
        posting = false;
        super.showMessage2(message);
    }
}
