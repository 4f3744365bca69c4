/*
 * Downloads a PDF into the cache over HTTP and shows it through PdfLoadListener. Its fab buttons
 * are wired to case dispatchers. onCreate reads the extras, builds the variant 9 binding, attaches
 * the views, creates the view models and calls loadPdf. loadPdf writes the response to a cache
 * file and records it in pdfFile only after the write finishes. startDownload needs that file and
 * copies it to the downloads folder.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jee.one.R;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.binding.PdfViewerBinding;
import app.listeners.PdfLoadListener;
import app.util.UserSession;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A PDF read page by page (vertical pager). Extras: "url" (the PDF), "title" and "save_flag" ("1":
 * it may be downloaded and saved offline, "0": downloaded only, else neither). The file is fetched
 * into the cache and shown through PdfLoadListener; the download button copies it to the app's
 * downloads folder (startDownload), the rotate button turns the page (isLandscape) and the save
 * button keeps it for offline reading (canDownload).
 */
public class NewPDFViewerActivity extends AppCompatActivity {
    public final int storagePermissionRequestCode = 102;
    public PdfViewerBinding binding;
    public String url;
    public String title;
    public String saveFlag;
    /**
     * Both exits of startDownload set this back to false: the early throw and the finished copy.
     */
    public boolean isDownloading;
    public boolean canDownload = true;
    public boolean isLandscape;
    public CourseViewModel courseViewModel;
    public NewDownloadViewModel newDownloadViewModel;
    public UserSession loginManager;
    /**
     * This stays null until a download has been fully written to disk.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pdf_viewer);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        saveFlag = getIntent().getStringExtra("save_flag");
        // An empty string replaces a missing flag, so later checks on saveFlag never meet null.
        if (saveFlag == null) {
            saveFlag = "";
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Variant 9: the PDF screen. The save(-offline) button is the title view; the pager, the
        // loading views and the action buttons are set below.
        binding = new PdfViewerBinding((LinearLayout) findViewById(R.id.pdf_root),
                (ExtendedFloatingActionButton) findViewById(R.id.save_fab), null, null, null, null, null, 9);
        // These views are set after construction and are not constructor arguments; save_fab is
        // the view already passed in as the title view.
        binding.pdfViewPager = findViewById(R.id.pdf_view_pager);
        binding.loadingImage = findViewById(R.id.loading_image);
        binding.progressBar = findViewById(R.id.progress_bar);
        binding.downloadFab = findViewById(R.id.download_fab);
        binding.shareFab = findViewById(R.id.share_fab);
        binding.saveFab = findViewById(R.id.save_fab);
        binding.rotateFab = findViewById(R.id.rotate_fab);
        ((View) binding.rotateFab).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 16));
        ((View) binding.downloadFab).setOnClickListener(new app.listeners.ClickDispatcher(this, 17));
        ((View) binding.saveFab).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 21));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        loginManager = new UserSession(this);
        loadPdf();
    }

    /** Fetches the PDF into the cache and hands it to PdfLoadListener on the main thread. */
    private void loadPdf() {
        PdfLoadListener listener = new PdfLoadListener(this);
        // A null or empty address fails at once through the listener and makes no network call.
        if (url == null || url.isEmpty()) {
            listener.onFailure(new IOException("No PDF address"));
            return;
        }
        // The file name is the hex form of the address's hash code: a hash of -1 gives
        // "pdf_ffffffff.pdf". The same address always maps to the same file, which is overwritten.
        File target = new File(getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // enqueue runs the request on OkHttp's background thread. Its callbacks come back off the
        // main thread, hence runOnUiThread before touching the listener.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response body on every path, including the thrown
                // error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx reply, such as 404, becomes "HTTP 404" and reaches the
                        // listener through the catch below.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is streamed to the file in 8 KB chunks rather than held whole in
                    // memory.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // This is set only after the output stream has closed, so startDownload never
                    // copies a half-written file.
                    pdfFile = target;
                    runOnUiThread(() -> listener.onSuccess(url, target));
                } catch (IOException e) {
                    runOnUiThread(() -> listener.onFailure(e));
                }
            }
        });
    }

    /** Copies the shown PDF into the app's downloads folder under its title. */
    public final void startDownload() throws IOException {
        // Called before the load completes, this resets the flag and throws; nothing is copied.
        if (pdfFile == null) {
            isDownloading = false;
            throw new IOException("The PDF is not loaded yet");
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used instead.
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = getFilesDir();
        }
        // Characters other than letters, digits, underscore, space, dot and hyphen become "_". For
        // example, " Physics: Part 1/2 " gives "Physics_ Part 1_2.pdf", and a blank title gives
        // "document.pdf".
        String name = (title == null || title.trim().isEmpty() ? "document" : title.trim().replaceAll("[^\\w .-]", "_")) + ".pdf";
        File copy = new File(folder, name);
        // A file with the same name is overwritten, so saving a PDF twice leaves one copy.
        Files.copy(pdfFile.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        isDownloading = false;
        Toast.makeText(this, "Saved to " + copy.getPath(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
