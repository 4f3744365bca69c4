/*
 * Shows the cart's single order and takes it to payment. With no order, the empty text shows in
 * place of the order layout. Checkout opens a payment dialog built fresh each time, whose rows
 * start the gateway payment, submit a coupon or start BharatX. Coupon results update the dialog's
 * coupon message and re-render the order, so the shown price is read again from paymentViewModel.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;

import app.binding.PaymentsDialogBinding;
import app.listeners.CartClickListener;
import app.listeners.CoursePaymentActivity;
import app.view.callback.DiscountCouponView;

/**
 * The cart: the order's item and price, and its payment sheet (pay through the gateway, pay later
 * with BharatX, or apply a coupon first).
 */
public class CartActivity extends CoursePaymentActivity implements DiscountCouponView {
    public MainPaymentViewModel viewModel;
    /** The order in the cart; null while the cart is empty. */
    public OrderModel orderModel;
    /**
     * Both are rebuilt on every checkout tap; the coupon callbacks write into the latest binding
     * and skip the dialog while none has been built.
     */
    public AppCompatDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;
    private TextView itemTitle;
    private TextView itemPrice;
    private View emptyView;
    private View orderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Cart");
        }
        viewModel = new ViewModelProvider(this).get(MainPaymentViewModel.class);
        itemTitle = findViewById(R.id.item_title);
        itemPrice = findViewById(R.id.item_price);
        // The empty-cart view is the layout's common no_data_text.
        emptyView = findViewById(R.id.no_data_text);
        orderView = findViewById(R.id.order_layout);
        findViewById(R.id.checkout_button).setOnClickListener(v -> showPaymentSheet());
        showOrder();
    }

    private void showOrder() {
        if (orderModel == null) {
            emptyView.setVisibility(View.VISIBLE);
            orderView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        orderView.setVisibility(View.VISIBLE);
        // Only a CourseModel item fills the title and price; any other item leaves those views as
        // they were, though the order layout still shows.
        if (orderModel.getItem() instanceof CourseModel) {
            CourseModel course = (CourseModel) orderModel.getItem();
            itemTitle.setText(course.getCourseName());
            // The course price goes through paymentViewModel.getTransactionPrice, so calling
            // showOrder again after a coupon change refreshes it.
            itemPrice.setText("₹ " + paymentViewModel.getTransactionPrice(course.getPrice()));
        }
    }

    /** The payment sheet for the cart's order, starting without a coupon. */
    private void showPaymentSheet() {
        // Checkout on an empty cart does nothing.
        if (orderModel == null) {
            return;
        }
        // Clearing the discount first keeps a coupon applied on an earlier sheet from carrying
        // into this one.
        paymentViewModel.resetDiscountModel();
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new AlertDialog.Builder(this).setView(paymentBinding.rootView).create();
        paymentBinding.razorpayLayout.setOnClickListener(new CartClickListener(this, 0));
        paymentBinding.submitCouponLayout.setOnClickListener(new CartClickListener(this, 1));
        paymentBinding.bharatxLayout.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 4));
        // The BharatX row is shown explicitly, whatever its visibility in the inflated layout.
        paymentBinding.bharatxLayout.setVisibility(View.VISIBLE);
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        if (paymentBinding != null) {
            paymentBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            paymentBinding.couponMessageView.setText(response.getCouponCode());
        }
        showOrder();
    }

    @Override
    public void onCouponError() {
        if (paymentBinding != null) {
            paymentBinding.couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponCleared() {
        // A cleared coupon hides the message as an error does, then re-renders the order price.
        onCouponError();
        showOrder();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
