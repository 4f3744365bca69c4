/*
 * Shows the single pending order from customPaymentViewModel and opens a payment sheet for it.
 * With no order, onCreate shows the empty state and stops before the checkout button is wired.
 * Each checkout click builds a new BottomSheetDialog and binding and stores them in the two
 * fields. The coupon callbacks then act on that latest sheet.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amplifyframework.devmenu.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.binding.PaymentsDialogBinding;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.listeners.DialogDismissListener;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * The cart (the home screen's cart button): the order last put up for payment, with its price, and
 * its payment sheet (paymentsBinding in paymentDialog: coupon, EMI through BharatX, custom order
 * through paymentHelper), whose rows are the dispatchers' cases for the cart (ClickDispatcher 15,
 * ClickHandler 7, ActionClickListener 9, ClickDispatcher4 7, DialogDismissListener 4).
 */
public class NewCartActivity extends CustomAppCompatActivity implements DiscountCouponView {
    public static final int REQUEST_CODE = 1014;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public CustomPaymentViewModel paymentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Cart");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // paymentHelper is the same object as the inherited customPaymentViewModel.
        paymentHelper = customPaymentViewModel;
        CustomOrderModel order = customPaymentViewModel.getCurrentOrderModel();
        // Without an order, onCreate returns early, so the title, price and checkout listener are
        // never set.
        if (order == null) {
            findViewById(R.id.order_layout).setVisibility(View.GONE);
            findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) findViewById(R.id.item_title)).setText(order.getItemName());
        ((TextView) findViewById(R.id.item_price)).setText(AppUtils.formatPrice(order.getPrice()));
        // The lambda keeps the order read here, so later checkouts use the same order object.
        findViewById(R.id.checkout_button).setOnClickListener(v -> showPaymentSheet(order));
    }

    /** Opens the payment sheet for the order in the cart. */
    private void showPaymentSheet(CustomOrderModel order) {
        // The discount model is reset before each new sheet, so the sheet starts without the state
        // of an earlier coupon.
        paymentViewModel.resetDiscountModel();
        PaymentDetailsModel details = customPaymentViewModel.getPaymentDetailsModel();
        if (details == null) {
            // With no details available, a fallback object built from "0" and two nulls is used,
            // so paymentSheet always gets a non-null details model.
            details = new PaymentDetailsModel("0", null, null);
        }
        // Every checkout replaces paymentDialog and paymentsBinding. Coupon callbacks that arrive
        // afterwards update only the newest sheet.
        paymentDialog = new BottomSheetDialog(this);
        paymentsBinding = AppUtils.paymentSheet(paymentDialog, details, order.getItemName(), order.getPrice(),
                paymentViewModel.isDiscountEnabled());
        // Each listener takes this activity, and where needed the order, plus a case number that
        // selects its action.
        paymentsBinding.applyCouponView.setOnClickListener(new ClickDispatcher(this, 15));
        ((View) paymentsBinding.submitCouponLayout).setOnClickListener(new ClickHandler(this, order, 7));
        ((View) paymentsBinding.razorpayLayout).setOnClickListener(new ActionClickListener(this, order, 9));
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher4(this, order, 7));
        // Dismissing the sheet runs case 4 of DialogDismissListener for this activity.
        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 4));
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        applyDiscount(paymentsBinding, null);
    }
}
