/*
 * Reacts to the PDF load result for the viewer screen. On success it puts the file into the
 * vertical pager, hides the loading indicators and sets which action buttons show; on failure it
 * shows a short error toast. Button visibility depends on the activity's saveFlag and on
 * AppUtils.isSaveBlocked(), so both binding and saveFlag must be set before onSuccess runs.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jee.one.R;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import java.io.File;

import app.binding.PdfViewerBinding;
import app.logging.Logger2;
import app.pdf.PdfPagerAdapter;
import app.util.AppUtils;
import app.view.callback.PdfCallback;

public final class PdfLoadListener implements PdfCallback {
   public final NewPDFViewerActivity activity;

    public PdfLoadListener(NewPDFViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String url, File file) {
        // Logs the local path; the adapter then renders pages from that path, and the url argument
        // is not used here.
        Logger2.log(file.getPath());
        NewPDFViewerActivity activity =this.activity;
        PdfPagerAdapter pdfPagerAdapter = new PdfPagerAdapter(activity,file.getPath());
        PdfViewerBinding pdfViewerBinding = activity.binding;
        // Every read of binding or saveFlag is null-checked. A null value goes to
        // AppUtils.throwUninitialized, and the throw null after it ends the method even if that
        // call returns, so no later view is touched.
        if (pdfViewerBinding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((VerticalPdfViewPager) pdfViewerBinding.pdfViewPager).setAdapter(pdfPagerAdapter);
        PdfViewerBinding pdfViewerBinding2 = activity.binding;
        if (pdfViewerBinding2 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) pdfViewerBinding2.loadingImage).setVisibility(View.GONE);
        PdfViewerBinding pdfViewerBinding3 = activity.binding;
        if (pdfViewerBinding3 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) pdfViewerBinding3.progressBar).setVisibility(View.GONE);
        String saveFlag = activity.saveFlag;
        if (saveFlag == null) {
            AppUtils.throwUninitialized("saveFlag");
            throw null;
        }
        // The download button needs a save flag of "1" or "0" and saving not being blocked
        boolean flagSet = AppUtils.areEqual("1", saveFlag);
        if (!flagSet) {
            String saveFlag2 = activity.saveFlag;
            if (saveFlag2 == null) {
                AppUtils.throwUninitialized("saveFlag");
                throw null;
            }
            flagSet = AppUtils.areEqual("0", saveFlag2);
        }
        // Worked cases: with saving not blocked, saveFlag "0" shows download but hides save, and
        // "1" shows both. Any other value, such as "2", hides both, and if saving is blocked,
        // download is hidden for every flag.
        boolean showDownload = flagSet && !AppUtils.isSaveBlocked();
        PdfViewerBinding pdfViewerBinding4 = activity.binding;
        if (pdfViewerBinding4 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        if (showDownload) {
            ((ExtendedFloatingActionButton) pdfViewerBinding4.downloadFab).setVisibility(View.VISIBLE);
        } else {
            ((ExtendedFloatingActionButton) pdfViewerBinding4.downloadFab).setVisibility(View.GONE);
        }
        // The share button is shown whatever the flags are.
        PdfViewerBinding pdfViewerBinding5 = activity.binding;
        if (pdfViewerBinding5 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) pdfViewerBinding5.shareFab).setVisibility(View.VISIBLE);
        String saveFlag3 = activity.saveFlag;
        if (saveFlag3 == null) {
            AppUtils.throwUninitialized("saveFlag");
            throw null;
        }
        // Only a flag of exactly "1" shows the save button, so "0" allows download but not save.
        if (AppUtils.areEqual("1", saveFlag3)) {
            PdfViewerBinding pdfViewerBinding6 = activity.binding;
            if (pdfViewerBinding6 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) pdfViewerBinding6.saveFab).setVisibility(View.VISIBLE);
        } else {
            PdfViewerBinding pdfViewerBinding7 = activity.binding;
            if (pdfViewerBinding7 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) pdfViewerBinding7.saveFab).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // On failure only a toast appears; the loading image and progress bar keep their current
        // visibility.
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing is done when loading starts.
     */
    @Override
    public final void onStart() {
    }
}
