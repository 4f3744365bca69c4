/*
 * Handles two clicks on the PDF viewer screen, picked by mode. Mode 0 acts like the back key. Any
 * other value opens the PDF's URL in a browser chooser when pdfType is "3", and otherwise starts a
 * download. Both paths read pdfType and pdfUrl from the activity and set its downloadRequested
 * flag.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PdfWebViewActivity;

import java.io.IOException;

public final class PdfViewClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfWebViewActivity activity;

    public PdfViewClickListener(PdfWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                PdfWebViewActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            default: {
                PdfWebViewActivity activity = this.activity;
                // This is set before the branch, so it stays true even when no browser resolves.
                // It is cleared again if downloadPdf throws.
                activity.downloadRequested = true;
                try {
                    // Type "3" opens the file in a browser instead of downloading it
                    if ("3".equals(activity.pdfType)) {
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.pdfUrl));
                        // The chooser title is the only text the user sees before choosing a
                        // browser.
                        Intent openInBrowser = Intent.createChooser(sendIntent, "Choose Your Browser");
                        // resolveActivity checks the plain VIEW intent rather than the chooser;
                        // when nothing can open the URL, nothing starts and no message is shown.
                        if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(openInBrowser);
                        }
                    } else {
                        Toast.makeText(activity, "Downloading File", Toast.LENGTH_LONG).show();
                        // Among these calls only downloadPdf declares IOException, so the catch
                        // below covers the download path alone.
                        activity.downloadPdf();
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                    activity.downloadRequested = false;
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
