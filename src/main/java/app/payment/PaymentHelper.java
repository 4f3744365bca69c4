package app.payment;

import app.billing.PlayBillingHelper;
import androidx.fragment.app.Fragment;
import app.listeners.CoursePaymentActivity;

/**
 * The Play Billing option of a course's detail page: clear() starts the Google Play purchase of
 * the course shown (the payment sheet is closed by the caller). Play Billing does not run here,
 * so the purchase never starts (PlayBillingHelper tells the user) and the course stays locked.
 */
public final class PaymentHelper {
    public final CoursePaymentActivity activity;
    public final Fragment fragment;
    private final PlayBillingHelper playBillingHelper = new PlayBillingHelper();

    public PaymentHelper(CoursePaymentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void clear() {
        playBillingHelper.startBilling();
    }
}
