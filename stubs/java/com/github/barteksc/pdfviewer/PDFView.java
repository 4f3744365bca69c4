package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer): no registry
 * here serves it. A plain RelativeLayout that layouts can inflate; fromFile(file)...load() reads the
 * file, counts its pages (the "/Type /Page" objects) and reports the count to the onLoad listener, or
 * a file that is not a PDF to the onError listener. It draws no pages.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** What to load and whom to tell, as the library's builder takes it. */
    public final class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** Reads the file and answers on the main thread, as the library does once its document is open. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) throw new IOException("Not a PDF: " + file);
                int pages = 0;
                for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
                pageCount = pages;
                int count = pages;
                main.post(() -> {
                    if (onLoad != null) onLoad.loadComplete(count);
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (onError != null) onError.onError(e);
                });
            }
        }
    }
}
