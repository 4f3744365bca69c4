package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.PaymentType;

/**
 * The pay options of the counselling payment sheet (built by ClickDispatcher4 kind 14). Both close
 * the sheet and start the payment of the selected session through the payment gateway: action 0
 * (the primary option) its full price, action 1 (the installment button) its installment amount.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CounsellingActivity activity;
    public final int action;

    public ActionClickListener(CounsellingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        String amount = action == 0 ? activity.selectedModel.getCPrice() : activity.selectedModel.getInstallmentAmount();
        activity.paymentDialog.dismiss();
        activity.viewModel.startPaymentApi(activity, activity.courseId, activity.batchId, amount, PaymentType.RAZORPAY);
    }
}
