package app.home;

import android.view.View;

import app.billing.PlayBillingHelper;

/**
 * The Google Play option of the folder course list's payment sheet (kind 6): the sheet closes and
 * the Play purchase starts.
 */
public final class PaymentDetailsClickListener implements View.OnClickListener {
    private final FolderCourseFragment fragment;

    public PaymentDetailsClickListener(FolderCourseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.paymentDialog.dismiss();
        new PlayBillingHelper().launchBillingFlow();
    }
}
