/*
 * Handles two buttons on a PaymentFormActivity, chosen by opcode. Opcode 0 closes the payment
 * dialog and starts the payment for the activity's orderModel through CustomPaymentViewModel. Any
 * other value reveals the payment options in the payments dialog binding. When the dialog or
 * binding is unset, each branch calls AppUtils.throwUninitializedPropertyAccessException and then
 * throws, so no later step runs.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import app.binding.PaymentsDialogBinding;
import android.app.Dialog;
import app.util.AppUtils;

public final class PaymentFormClickListener implements View.OnClickListener{

    public final PaymentFormActivity activity;
    public final int opcode;

    public PaymentFormClickListener(PaymentFormActivity activity, int i) {
        opcode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (opcode) {
            case 0:
                PaymentFormActivity activity1 = activity;
                AppUtils.checkNotNullParameter(activity1, "this$0");
                // The dialog is dismissed before the payment is initiated, and orderModel is read
                // only after that.
                Dialog paymentDialog = activity1.paymentDialog;
                if (paymentDialog == null) {
                    AppUtils.throwUninitializedPropertyAccessException("paymentDialog");
                    // throw null raises a NullPointerException, ending the click even if the
                    // helper above returns normally.
                    throw null;
                }
                paymentDialog.dismiss();
                CustomPaymentViewModel customPaymentViewModel = activity1.customPaymentViewModel;
                CustomOrderModel customOrderModel = activity1.orderModel;
                AppUtils.checkNotNull(customOrderModel);
                customPaymentViewModel.initiatePayment(activity1, customOrderModel);
                break;

            default:
                PaymentFormActivity activity2 = activity;
                AppUtils.checkNotNullParameter(activity2, "this$0");
                PaymentsDialogBinding binding = activity2.paymentsBinding;
                if (binding != null) {
                    // This only makes the options visible; nothing here hides them again.
                    binding.paymentOptions.setVisibility(View.VISIBLE);
                    break;
                } else {
                    AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }
}
