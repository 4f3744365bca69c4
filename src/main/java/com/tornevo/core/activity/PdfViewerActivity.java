package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jee.one.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows a PDF: extras "url" (the file, pdfLink), "title" and "save_flag" (pdfType: whether and how
 * the file may be kept). The file is fetched into the cache and its pages drawn one under the other;
 * once they are there the loading views go (ResultDispatcher's load callback then sets the action
 * buttons by pdfType).
 */
public class PdfViewerActivity extends AppCompatActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final LinearLayout loadingLayout;
        public final TextView loadingText;
        public final ProgressBar progressBar;
        public final FloatingActionButton actionButton;
        public final ExtendedFloatingActionButton extendedButton;
        public final FloatingActionButton secondaryButton;
        final LinearLayout pagesLayout;

        Binding(AppCompatActivity activity) {
            loadingLayout = activity.findViewById(R.id.loading_layout);
            loadingText = activity.findViewById(R.id.loading_text);
            progressBar = activity.findViewById(R.id.progress_bar);
            actionButton = activity.findViewById(R.id.action_button);
            extendedButton = activity.findViewById(R.id.extended_button);
            secondaryButton = activity.findViewById(R.id.secondary_button);
            pagesLayout = activity.findViewById(R.id.pages_layout);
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
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (pdfLink == null || pdfLink.trim().isEmpty()) {
            showError();
            return;
        }
        File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(pdfLink.hashCode()) + ".pdf");
        new Thread(() -> {
            List<Bitmap> pages;
            try {
                if (!file.exists()) {
                    download(pdfLink, file);
                }
                pages = render(file);
            } catch (IOException | RuntimeException e) {
                app.logging.Logger2.debug("PDF not loaded: " + e);
                file.delete();
                runOnUiThread(this::showError);
                return;
            }
            runOnUiThread(() -> showPages(pages));
        }).start();
    }

    private static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    /** Each page as a bitmap as wide as the screen. */
    private List<Bitmap> render(File file) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    private void showPages(List<Bitmap> pages) {
        if (isFinishing()) {
            return;
        }
        for (Bitmap page : pages) {
            ImageView pageView = new ImageView(this);
            pageView.setAdjustViewBounds(true);
            pageView.setImageBitmap(page);
            binding.pagesLayout.addView(pageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        binding.loadingLayout.setVisibility(View.GONE);
    }

    private void showError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.loadingText.setText(R.string.error_loading_pdf);
    }
}
