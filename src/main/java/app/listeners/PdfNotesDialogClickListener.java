/*
 * Finishes a PDF notes purchase choice: on click it closes the activity's payment dialog and hands
 * the course id, plan id, order id and amount captured at construction to proceedToPayment.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class PdfNotesDialogClickListener implements View.OnClickListener {
    public final PDFNotesDynamicActivity activity;
    public final int courseId;
    public final int planId;
    public final String orderId;
    public final String amount;


    public PdfNotesDialogClickListener(final PDFNotesDynamicActivity activity, final int courseId, final int planId, final String orderId, final String amount) {
        super();
        this.activity = activity;
        this.courseId = courseId;
        this.planId = planId;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public void onClick(final View view) {
        final PDFNotesDynamicActivity activity = this.activity;
        final int courseId = this.courseId;
        final int planId = this.planId;
        final String orderId = this.orderId;
        final String amount = this.amount;
        activity.paymentDialog.dismiss();
        // "EMI - " is removed from amount, so "EMI - 499" becomes "499"; amount must not be null
        // because replace is called on it.
        activity.proceedToPayment(courseId, planId, orderId, amount.replace("EMI - ", ""));
    }
}
