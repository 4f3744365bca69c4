package app.billing;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.jee.one.R;
import com.tornevo.core.Appx;

/**
 * Google Play purchases through the Play Billing library: each call connects a BillingClient to
 * the Play Store, and when the library answers that billing is not available (as it does where no
 * Play Store runs), tells the user that the payment could not start. Nothing is bought here;
 * purchase checks elsewhere keep the item locked.
 */
public final class PlayBillingHelper {

    public void launchBillingFlow() {
        BillingClient client = BillingClient.newBuilder(Appx.instance).enablePendingPurchases()
                .setListener((result, purchases) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(Appx.instance, R.string.error_payment_init, Toast.LENGTH_SHORT).show();
                }
                client.endConnection();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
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
