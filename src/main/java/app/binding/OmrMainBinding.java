/*
 * Inflates the OMR test screen and checks each required child in a fixed order before building the
 * holder. Before every lookup, missingId is set to that lookup's id. If any lookup returns null,
 * control falls out of the nested ifs to a single throw that names the first missing id. The panel
 * under sheet_layout is bound through OmrSheetBinding.bind, which runs its own checks. Three
 * fields are stored as Object, so readers must cast them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.jee.one.R;

/**
 * Binding of activity_test_omr_main, the OMR test screen: the test's PDF with its loading bar
 * (youtubePlayer, a ProgressBar), the answer sheet panel (omrSheet, an OmrSheetBinding), the
 * button that opens the sheet (navButton, an ImageView) and the submit button.
 */
public final class OmrMainBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView timerText;
    public final PDFView pdfView;
    /** ProgressBar */
    public final Object youtubePlayer;
    /** OmrSheetBinding */
    public final Object omrSheet;
    /** ImageView */
    public final Object navButton;
    public final Button submitButton;

    public OmrMainBinding(LinearLayout rootView, TextView titleText, TextView timerText, PDFView pdfView,
            ProgressBar youtubePlayer, OmrSheetBinding omrSheet, ImageView navButton, Button submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.timerText = timerText;
        this.pdfView = pdfView;
        this.youtubePlayer = youtubePlayer;
        this.omrSheet = omrSheet;
        this.navButton = navButton;
        this.submitButton = submitButton;
    }

    public static OmrMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_test_omr_main, null, false);
        // missingId always names the lookup that just ran. For example, if pdf_view is absent, the
        // title and timer are found, the PDF lookup returns null, and the throw reports
        // R.id.pdf_view.
        int missingId = R.id.omr_test_title;
        TextView titleText = ViewBindings.findChildViewById(root, missingId);
        if (titleText != null) {
            missingId = R.id.omr_timer;
            TextView timerText = ViewBindings.findChildViewById(root, missingId);
            if (timerText != null) {
                missingId = R.id.pdf_view;
                PDFView pdfView = ViewBindings.findChildViewById(root, missingId);
                if (pdfView != null) {
                    missingId = R.id.pdf_progress;
                    ProgressBar progress = ViewBindings.findChildViewById(root, missingId);
                    if (progress != null) {
                        missingId = R.id.sheet_layout;
                        View sheet = ViewBindings.findChildViewById(root, missingId);
                        if (sheet != null) {
                            // The sheet is bound before nav_button is looked up. A missing child
                            // inside the sheet therefore throws from OmrSheetBinding.bind with
                            // that child's id, even if nav_button is also missing.
                            OmrSheetBinding omrSheet = OmrSheetBinding.bind(sheet);
                            missingId = R.id.nav_button;
                            ImageView navButton = ViewBindings.findChildViewById(root, missingId);
                            if (navButton != null) {
                                missingId = R.id.omr_submit;
                                Button submitButton = ViewBindings.findChildViewById(root, missingId);
                                if (submitButton != null) {
                                    // Requires the layout's root to be a LinearLayout.
                                    return new OmrMainBinding((LinearLayout) root, titleText, timerText, pdfView,
                                            progress, omrSheet, navButton, submitButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
