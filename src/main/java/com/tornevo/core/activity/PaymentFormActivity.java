package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.binding.PaymentsDialogBinding;
import app.listeners.CoursePaymentActivity;
import app.listeners.PaymentFormClickListener;
import app.util.AppUtils;

/**
 * The payment form of a custom order: the order that the course screens keep through
 * setCurrentOrderModel (orderModel) with its price; Pay opens paymentDialog, the payment sheet
 * (paymentsBinding), whose options pay through customPaymentViewModel (PaymentFormClickListener#0),
 * or by EMI through bharatXViewModel (devmenu.ClickDispatcher#22), or show the payment options
 * (PaymentFormClickListener's default kind).
 */
public class PaymentFormActivity extends CoursePaymentActivity {
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public CustomOrderModel orderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_form);
        orderModel = customPaymentViewModel.getCurrentOrderModel();
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.rootView);
        TextView itemText = findViewById(R.id.item_name_text);
        TextView priceText = findViewById(R.id.price_text);
        Button payButton = findViewById(R.id.pay_button);
        if (orderModel == null) {
            itemText.setText(R.string.no_data_available);
            payButton.setVisibility(View.GONE);
            return;
        }
        itemText.setText(orderModel.getItemName());
        String price = paymentViewModel.getTransactionPrice(orderModel.getPrice().replace("EMI - ", ""));
        priceText.setText(AppUtils.formatPrice(price));
        PaymentDetailsModel details = customPaymentViewModel.getPaymentDetailsModel();
        if (details != null) {
            try {
                AppUtils.setPaymentDetails(paymentsBinding, details, orderModel.getItemName(), Double.parseDouble(price));
            } catch (NumberFormatException e) {
                app.logging.Logger2.debug("Price is not a number: " + price);
            }
        }
        ((View) paymentsBinding.razorpayLayout).setOnClickListener(new PaymentFormClickListener(this, 0));
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher(this, 22));
        paymentsBinding.bharatxLayout.setVisibility(View.VISIBLE);
        // the order goes with the coupon applied before: this sheet takes none
        paymentsBinding.applyCouponView.setVisibility(View.GONE);
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        payButton.setOnClickListener(v -> paymentDialog.show());
    }
}
