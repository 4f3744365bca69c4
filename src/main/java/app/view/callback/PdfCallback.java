package app.view.callback;

import java.io.File;

/**
 * Answers a PDF download: onStart when it begins, onSuccess with the URL and the saved file, or
 * onFailure with the error.
 */
public interface PdfCallback {
    void onStart();

    void onSuccess(String url, File file);

    void onFailure(Exception e);
}
