/*
 * Handles two kinds of click on a CounsellingActivity screen, chosen by the action code fixed at
 * construction. Action 0 reveals the coupon entry area of the payments dialog. Every other value
 * starts billing and then closes the payment dialog. The listener only reads the activity's
 * fields, so those fields must be set before a click arrives.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CounsellingActivity;

import app.billing.PlayBillingHelper;
import app.binding.PaymentsDialogBinding;
import app.checks.NullChecks;
import android.app.Dialog;

public final class CounsellingClickListener implements View.OnClickListener {
    public final int action;
    public final CounsellingActivity activity;

    public CounsellingClickListener(final CounsellingActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            case 0: {
                final CounsellingActivity activity2 = this.activity;
                final PaymentsDialogBinding paymentsDialogBinding = activity2.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    // If paymentsBinding is still null, the click ends in an exception:
                    // throwUninitialized gets the field name, and the throw null after it raises a
                    // NullPointerException should that call return.
                    NullChecks.throwUninitialized("paymentsBinding");
                    throw null;
                }
                paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                final CounsellingActivity activity3 = this.activity;
                final PlayBillingHelper playBillingHelper = activity3.playBillingHelper;
                if (playBillingHelper == null) {
                    NullChecks.throwUninitialized("playBillingHelper");
                    throw null;
                }
                // Billing is started first, and the payment dialog is closed only after that call
                // returns.
                playBillingHelper.startBilling();
                final Dialog dialog = activity3.paymentDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                break;
            }
        }
    }
}
