package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jee.one.R;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;
import java.io.IOException;

import app.listeners.BaseActivity;
import app.listeners.ClickHandler2;
import app.listeners.DownloadHandler;
import app.listeners.PdfViewClickListener;
import app.util.UserSession;

/**
 * Shows a PDF in a web view: extras "url" (pdfUrl), "title" (also the saved file's name) and
 * "save_flag" (pdfType: "3" opens the file in a browser instead of downloading it). The download
 * button (PdfViewClickListener) and the page's own download links (DownloadHandler) call
 * downloadPdf; the save-offline button (ClickHandler2#0) hands the file to the downloads screen
 * through downloadViewModel, for the course that courseViewModel has selected.
 */
public class PdfWebViewActivity extends BaseActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final WebView webView;
        public final FloatingActionButton downloadFab;

        Binding(BaseActivity activity) {
            webView = activity.findViewById(R.id.web_view);
            downloadFab = activity.findViewById(R.id.download_fab);
        }
    }

    public Binding binding;
    public CourseViewModel courseViewModel;
    public NewDownloadViewModel downloadViewModel;
    public UserSession loginManager;
    public String pdfUrl;
    public String pdfType;
    public String fileName;
    public String downloadId;
    public String encryptionKey;
    public boolean isDownloadVisible;
    public boolean downloadRequested;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_web_view);
        binding = new Binding(this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        loginManager = new UserSession(this);
        pdfUrl = getIntent().getStringExtra("url");
        pdfType = getIntent().getStringExtra("save_flag");
        String title = getIntent().getStringExtra("title");
        fileName = (title == null || title.trim().isEmpty() ? "document" : title.trim().replaceAll("[^A-Za-z0-9._-]", "_")) + ".pdf";
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        isDownloadVisible = !"0".equals(pdfType);
        binding.downloadFab.setVisibility(isDownloadVisible ? View.VISIBLE : View.GONE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setDownloadListener(new DownloadHandler(this, 0));
        binding.downloadFab.setOnClickListener(new PdfViewClickListener(this, 1));
        findViewById(R.id.save_offline_fab).setOnClickListener(new ClickHandler2(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new PdfViewClickListener(this, 0));
        if (pdfUrl != null) {
            binding.webView.loadUrl(pdfUrl);
        }
    }

    /**
     * Hands pdfUrl to the download manager, into this app's downloads folder under fileName; its
     * download id is kept in downloadId.
     */
    public void downloadPdf() throws IOException {
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null || pdfUrl == null) {
            throw new IOException("No storage or no file to download");
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = String.valueOf(manager.enqueue(request));
        Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
    }
}
