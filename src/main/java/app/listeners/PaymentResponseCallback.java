package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Only failures reach the user, as a long toast carrying the throwable's message.
 */
public final class PaymentResponseCallback implements xm.d_2<PaymentResponse> {

    public final PreviousYearsPaperActivity activity;
    public PaymentResponseCallback(PreviousYearsPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(xm.b_2<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(xm.b_2<PaymentResponse> call,
                                 xm.x_2<PaymentResponse> response) {
        response.a();
    }
}
