/*
 * Retrofit callback for a payment request from PreviousYearsPaperActivity. A failure shows the
 * throwable's message in a long toast, while a received response causes no visible change.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.model.PaymentResponse;

public final class PaymentResponseCallback implements retrofit2.Callback<PaymentResponse> {

    public final PreviousYearsPaperActivity activity;
    public PaymentResponseCallback(PreviousYearsPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> call,
                                 retrofit2.Response<PaymentResponse> response) {
        response.isSuccessful();
    }
}
