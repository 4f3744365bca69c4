/*
 * Builds an InterestedPaymentHelper from the context and passes each submitted model to it, which
 * sends the model to the API as a lead.
 */
package app.payment;

import android.content.Context;

import com.tornevo.core.model.InterestedPaymentModel;

/** The "interested" purchase route ({@link InterestedPaymentHelper}). */
public final class InterestedPaymentHandler {

    private final InterestedPaymentHelper helper;

    public InterestedPaymentHandler(Context context) {
        this.helper = new InterestedPaymentHelper(context);
    }

    public void submit(InterestedPaymentModel model) {
        helper.submit(model);
    }
}
