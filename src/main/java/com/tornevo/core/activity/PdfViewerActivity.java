/*
 * Downloads the PDF named by the "url" extra on a background thread into the app cache. The cached
 * file is named after the URL's hash, and later opens of the same URL reuse it without using the
 * network. When the file is ready, showPdf runs on the UI thread and gives it to PDFView. A failed
 * download or render deletes the cached file, so the next open fetches it again, and puts the
 * error text into the loading layout. Binding exposes the views through a public field for the
 * dispatchers.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jee.one.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.appx.dispatch.ResultDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows a PDF: extras "url" (the file, pdfLink), "title" and "save_flag" (pdfType: whether and how
 * the file may be kept). The file is fetched into the cache and handed to the PDF view; once it has
 * loaded, ResultDispatcher's load callback takes the loading views away and sets the action buttons
 * by pdfType.
 */
public class PdfViewerActivity extends AppCompatActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        /**
         * Stays visible on failure: showError only hides the spinner and puts the message in
         * loadingText.
         */
        public final LinearLayout loadingLayout;
        public final TextView loadingText;
        public final ProgressBar progressBar;
        public final FloatingActionButton actionButton;
        public final ExtendedFloatingActionButton extendedButton;
        public final FloatingActionButton secondaryButton;
        public final PDFView pdfView;

        /**
         * Must be built after setContentView, because each lookup reads the inflated layout.
         */
        Binding(AppCompatActivity activity) {
            loadingLayout = activity.findViewById(R.id.loading_layout);
            loadingText = activity.findViewById(R.id.loading_text);
            progressBar = activity.findViewById(R.id.progress_bar);
            actionButton = activity.findViewById(R.id.action_button);
            extendedButton = activity.findViewById(R.id.extended_button);
            secondaryButton = activity.findViewById(R.id.secondary_button);
            pdfView = activity.findViewById(R.id.pdf_view);
        }
    }

    public Binding binding;
    public String pdfType;
    public String pdfLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        binding = new Binding(this);
        pdfLink = getIntent().getStringExtra("url");
        pdfType = getIntent().getStringExtra("save_flag");
        String title = getIntent().getStringExtra("title");
        // Without a title or an action bar, the default title stays.
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // A null or blank URL shows the error at once and starts no thread.
        if (pdfLink == null || pdfLink.trim().isEmpty()) {
            showError();
            return;
        }
        // For example, a hashCode of 255 gives pdf_ff.pdf and -1 gives pdf_ffffffff.pdf; different
        // URLs with equal hashes share one file.
        File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(pdfLink.hashCode()) + ".pdf");
        new Thread(() -> {
            try {
                // An existing cached file skips the download entirely.
                if (!file.exists()) {
                    download(pdfLink, file);
                }
            } catch (IOException | RuntimeException e) {
                app.logging.Logger2.debug("PDF not loaded: " + e);
                // Removes a partly written file, so that the exists check does not reuse it on the
                // next open.
                file.delete();
                runOnUiThread(this::showError);
                return;
            }
            // Reached only when the file was already cached or fully downloaded.
            runOnUiThread(() -> showPdf(file));
        }).start();
    }

    private static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every path, including a thrown
        // error.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, which the background
            // thread in onCreate handles.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks and writes only the count that was read, since the last
                // chunk is usually shorter.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    private void showPdf(File file) {
        // The download can finish after the screen has closed; in that case PDFView is not
        // touched.
        if (isFinishing()) {
            return;
        }
        binding.pdfView.fromFile(file)
                .onLoad(new ResultDispatcher(this, 0))
                .onError(t -> {
                    app.logging.Logger2.debug("PDF not shown: " + t);
                    // A cached file that fails to render is removed, so the next open downloads it
                    // again.
                    file.delete();
                    showError();
                })
                .load();
    }

    private void showError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.loadingText.setText(R.string.error_loading_pdf);
    }
}
