/*
 * Confirms a plan purchase from MainActivity's bottom sheet. The sheet is closed first. The
 * payment view model is then asked to start the payment with the plan id, the price converted by
 * priceHelper, and MainActivity's itemType.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

public final class PaymentConfirmListener implements View.OnClickListener {
    /**
     * The constructor fixes discount and gst at zero. The price is kept as the raw string until
     * the click.
     */
    public final int planId, discount, gst;
    public final String price;
    public final MainActivity mainActivity;
    public final Activity activity;

    public PaymentConfirmListener(MainActivity mainActivity, int planId, String price, Activity activity) {
        this.mainActivity = mainActivity;
        this.planId = planId;
        this.price = price;
        this.activity = activity;
        // discount and gst are always 0; the item type is the one the sheet was opened for.
        this.discount = 0;
        this.gst = 0;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int planId = this.planId;
        String price = this.price;
        Activity activity = this.activity;
        int discount = this.discount;
        int gst = this.gst;
        mainActivity.bottomDialog.dismiss();
        // The price conversion and the itemType read both happen when the click occurs, not when
        // the listener is built, so the itemType sent is whatever the activity holds at that
        // moment.
        mainActivity.paymentViewModel.callPaymentApi(mainActivity, planId, mainActivity.priceHelper.getTransactionPrice(price), activity, mainActivity.itemType, discount, gst);
    }

}
