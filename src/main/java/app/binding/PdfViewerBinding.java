package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding shared by several layouts; variant tells which one the fields belong to.
 * 7: dialog_otp_check (extraView holds the number text, titleView the cancel text, detailText
 * the submit text). 8: demo_fragment_layout, the free videos list (titleView holds the no-data
 * text, detailText the no-internet text, extraView the title, actionView the buy button).
 * The PDF viewer fields belong to the PDF screen, which builds this binding for its own layout.
 */
public final class PdfViewerBinding {
    public final int variant;
    public final ViewGroup root;
    public TextView titleView;
    public TextView detailText;
    public View extraView;
    public TextView actionView;
    public RecyclerView containerView;
    public SwipeRefreshLayout secondaryView;
    public Object otpView;
    public Object pdfViewPager;
    public Object loadingImage;
    public Object progressBar;
    public Object downloadFab;
    public Object shareFab;
    public Object saveFab;
    /** The PDF screen's rotate button (an ExtendedFloatingActionButton). */
    public Object rotateFab;

    public PdfViewerBinding(LinearLayout root, TextView cancel, LinearLayout blockDateLayout, TextView otpSubmit,
            OtpTextView otpView, TextView timer, TextView otpNumber, int variant) {
        this.variant = variant;
        this.root = root;
        this.detailText = otpSubmit;
        this.titleView = cancel;
        this.extraView = otpNumber;
        this.otpView = otpView;
    }

    public PdfViewerBinding(RelativeLayout root, Button buyButton, TextView noDataText, TextView noInternetText,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TextView title) {
        this.variant = 8;
        this.root = root;
        this.actionView = buyButton;
        this.titleView = noDataText;
        this.detailText = noInternetText;
        this.containerView = recycler;
        this.secondaryView = swipeRefresh;
        this.extraView = title;
    }

    /**
     * Variant 9: an exam card of the free classes list; titleView holds the exam name.
     */
    public PdfViewerBinding(CardView root, TextView examName) {
        this.variant = 9;
        this.root = root;
        this.titleView = examName;
    }

    public final View getRoot() {
        return root;
    }

    public final CardView getRootCard() {
        return (CardView) root;
    }

    public final LinearLayout getRootLinear() {
        return (LinearLayout) root;
    }
}
