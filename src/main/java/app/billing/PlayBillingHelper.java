package app.billing;

import android.widget.Toast;

import com.jee.one.R;
import com.tornevo.core.Appx;

/**
 * Google Play purchases. Play Billing does not run here, so a purchase never starts and nothing
 * is bought: each call only tells the user that the payment could not start. Purchase checks
 * elsewhere keep the item locked.
 */
public final class PlayBillingHelper {

    public void launchBillingFlow() {
        Toast.makeText(Appx.instance, R.string.error_payment_init, Toast.LENGTH_SHORT).show();
    }

    public void startPurchase() {
        launchBillingFlow();
    }

    public void start() {
        launchBillingFlow();
    }

    public void startBilling() {
        launchBillingFlow();
    }
}
