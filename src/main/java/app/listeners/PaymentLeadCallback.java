package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Success only logs response.a.d. Failure also shows the throwable's message to the user in a long
 * toast.
 */
public final class PaymentLeadCallback implements xm.d_2<PaymentResponse> {
    public final MyPurchaseActivity activity;

    public PaymentLeadCallback(MyPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(xm.b_2<PaymentResponse> call, xm.x_2<PaymentResponse> response) {
        bn.a_2.b("insertLead onResponse " + response.a.d);
    }

    @Override
    public void onFailure(xm.b_2<PaymentResponse> call, Throwable t) {
        bn.a_2.b("insertLead onFailure " + t.getMessage());
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
