/*
 * Handles WebView download callbacks for PDF content and routes them to one of two activities,
 * chosen by the mode given at construction. Mode 0 casts the target to PdfWebViewActivity and
 * hands the work to its downloadPdf method. Any other mode casts the target to WebViewActivity and
 * queues a DownloadManager request for that activity's current URL, saved in the public Downloads
 * directory under a timestamp name. Both branches ignore content whose mime type is not PDF.
 */
package app.listeners;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.jee.one.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import app.logging.Logger2;
import app.strings.StringConcat;
import app.util.AppUtils;

public final class DownloadHandler implements DownloadListener {
    /**
     * Value 0 selects the PdfWebViewActivity branch; every other value selects the WebViewActivity
     * branch.
     */
    public final int mode;
    /**
     * Must be an instance of the activity that matches mode, or the cast in onDownloadStart throws
     * ClassCastException.
     */
    public final BaseActivity target;

    public DownloadHandler(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (this.mode != 0) {
            WebViewActivity webViewActivity = (WebViewActivity) this.target;
            Objects.requireNonNull(webViewActivity);
            // Only the exact string "application/pdf" is handled, so a type carrying parameters
            // such as a charset is ignored with no feedback.
            if (mimetype.equals("application/pdf")) {
                Toast.makeText(webViewActivity.getApplication(), webViewActivity.getApplication().getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
                // The download uses the activity's url field, not the url argument, after dropping
                // the save flag when "&save_flag" is present.
                String downloadUrl = webViewActivity.url.contains("&save_flag") ? AppUtils.stripSaveFlag(webViewActivity.url) : webViewActivity.url;
                Uri parse = Uri.parse(downloadUrl);
                // The name is Unix time in whole seconds plus ".pdf", so 1700000000123 ms gives
                // "1700000000.pdf", and two downloads in the same second get the same name.
                String fileName = StringConcat.concat(Long.toString(System.currentTimeMillis() / 1000), ".pdf");
                Logger2.log("Url : %s", downloadUrl);
                Logger2.log("File Name : %s", fileName);
                DownloadManager downloadManager = (DownloadManager) webViewActivity.getApplication().getSystemService("download");
                DownloadManager.Request downloadRequest = new DownloadManager.Request(parse);
                // 3 is NETWORK_MOBILE (1) OR NETWORK_WIFI (2), so both network types are allowed.
                downloadRequest.setAllowedNetworkTypes(3);
                downloadRequest.setTitle(fileName);
                downloadRequest.setDescription(fileName);
                downloadRequest.allowScanningByMediaScanner();
                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the
                // download completes.
                downloadRequest.setNotificationVisibility(1);
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadRequest.setMimeType("*/*");
                try {
                    // This creates the app-specific external Downloads folder when it is missing;
                    // the request itself writes to the public Downloads directory set above.
                    File externalFilesDir = webViewActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (externalFilesDir != null && !externalFilesDir.isDirectory()) {
                        externalFilesDir.mkdir();
                    }
                    // If enqueue or the steps before it throw, onDownloadStarted is skipped and
                    // the catch shows the error toast instead.
                    downloadManager.enqueue(downloadRequest);
                    webViewActivity.onDownloadStarted();
                } catch (Exception e) {
                    Toast.makeText(webViewActivity, R.string.error_downloading, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Mode 0 branch: the PDF activity does the download itself, and this class only
            // reports failures.
            PdfWebViewActivity pdfWebViewActivity = (PdfWebViewActivity) this.target;
            Objects.requireNonNull(pdfWebViewActivity);
            if (mimetype.equals("application/pdf")) {
                try {
                    pdfWebViewActivity.downloadPdf();
                } catch (IOException e) {
                    Toast.makeText(pdfWebViewActivity, R.string.error_downloading, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
