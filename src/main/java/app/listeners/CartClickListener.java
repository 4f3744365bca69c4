/*
 * Starts payment or applies a coupon on the cart screen, depending on mode. Mode 0 closes the
 * payment dialog and starts payment for the activity's current order through the main payment view
 * model. Any other mode reads the coupon field and shows a short toast when it is blank. Otherwise
 * it asks the payment view model for a discount built from the coupon text and the order's item
 * type and id. All data lives on the CartActivity, and the listener holds only the activity and
 * the mode. The activity's paymentDialog, viewModel, paymentBinding and orderModel must be set
 * before a click, or the click throws UninitializedPropertyAccessException.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.jee.one.R;

import app.binding.PaymentsDialogBinding;

public final class CartClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 starts payment and every other value applies a coupon.
     */
    public final int mode;
    public final CartActivity activity;

    public CartClickListener(CartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                CartActivity activity = this.activity;
                // Throws if the listener was built with a null activity, before any field is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                androidx.appcompat.app.AppCompatDialog alertDialog2 = activity.paymentDialog;
                if (alertDialog2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The dialog is closed before viewModel and orderModel are checked, so if either
                // is missing the dialog is already gone when the exception propagates.
                alertDialog2.dismiss();
                MainPaymentViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                OrderModel orderModel = activity.orderModel;
                if (orderModel != null) {
                    viewModel.initiatePayment(activity, orderModel);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderModel");
                    throw null;
                }
                break;
            }
            default: {
                CartActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentsDialogBinding binding = activity.paymentBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                // The emptiness test trims, so a field holding only spaces shows the toast; the
                // text sent below is not trimmed, so " SAVE10 " passes and is sent with its
                // spaces.
                if (((EditText) binding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(
                            activity,
                            activity.getResources()
                                    .getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    PaymentsDialogBinding binding2 = activity.paymentBinding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                    // The binding is read and checked a second time, with the same rule as above.
                    String valueOf = ((EditText) binding2.couponTextView).getText().toString();
                    OrderModel orderModel2 = activity.orderModel;
                    if (orderModel2 != null) {
                        // Item type and id are sent as strings through String.valueOf; an id of
                        // 42, for example, becomes "42".
                        String valueOf2 = String.valueOf(orderModel2.getItemType());
                        OrderModel orderModel3 = activity.orderModel;
                        if (orderModel3 != null) {
                            // Arguments in order: raw coupon text, an empty second field, item
                            // type, item id.
                            paymentViewModel.discount(activity, new DiscountRequestModel(valueOf, "", valueOf2, String.valueOf(orderModel3.getItemId())));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderModel");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderModel");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
