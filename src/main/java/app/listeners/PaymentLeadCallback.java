/*
 * Handles the result of a Retrofit call that inserts a lead from the purchases screen. Retrofit
 * calls onResponse for any HTTP reply, error codes included, and onFailure only when no reply
 * arrives, as on a network failure.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Success only logs response.code(). Failure also shows the throwable's message to the user in a long
 * toast.
 */
public final class PaymentLeadCallback implements retrofit2.Callback<PaymentResponse> {
    public final MyPurchaseActivity activity;

    public PaymentLeadCallback(MyPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
        // The body is ignored; a 500 reply still lands here and only logs "insertLead onResponse
        // 500".
        app.logging.Logger2.debug("insertLead onResponse " + response.code());
    }

    @Override
    public void onFailure(retrofit2.Call<PaymentResponse> call, Throwable t) {
        app.logging.Logger2.debug("insertLead onFailure " + t.getMessage());
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
