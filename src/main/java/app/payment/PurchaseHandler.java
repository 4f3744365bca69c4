/*
 * Does the same as InterestedPaymentHandler under another entry name: startPayment builds nothing
 * itself and hands the model to the helper's submit.
 */
package app.payment;

import android.content.Context;

import com.tornevo.core.model.InterestedPaymentModel;

/** The "interested" purchase route ({@link InterestedPaymentHelper}). */
public final class PurchaseHandler {

    private final InterestedPaymentHelper helper;

    public PurchaseHandler(Context context) {
        this.helper = new InterestedPaymentHelper(context);
    }

    public void startPayment(InterestedPaymentModel model) {
        helper.submit(model);
    }
}
