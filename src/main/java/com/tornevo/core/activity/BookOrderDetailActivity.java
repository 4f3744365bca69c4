package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.binding.PaymentsBinding;
import app.listeners.CoursePaymentActivity;
import app.view.callback.DiscountCouponView;

/**
 * A book's order page. Extra "courseModel": the book (a CourseModel). The delivery address form
 * (hosted in address_container with the arguments "activity" = "BookOrderDetailActivity" and
 * "courseModel") leads to the payment sheet (paymentsBinding), where a coupon can be applied and
 * the order paid.
 */
public class BookOrderDetailActivity extends CoursePaymentActivity implements DiscountCouponView {
    public static final int REQUEST_CODE = 1001;
    /** Reads the featured discount picked on the book's page. */
    public PaymentViewModel discountViewModel;
    /** The payment sheet of the current order; inflated anew for each order. */
    public PaymentsBinding paymentsBinding;
    private CourseModel courseModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_order_detail);
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Order Details");
        }
        if (courseModel != null) {
            ((TextView) findViewById(R.id.book_title)).setText(courseModel.getCourseName());
            ((TextView) findViewById(R.id.book_price)).setText("₹ " + courseModel.getPrice());
            ImageView image = findViewById(R.id.book_image);
            Glide.with(this).load(courseModel.getCourseThumbnail()).into(image);
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        if (paymentsBinding == null) {
            return;
        }
        ((TextView) paymentsBinding.discountText).setText(response.getCouponCode());
        ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.VISIBLE);
        ((View) paymentsBinding.applyCouponLayout).setVisibility(View.GONE);
        ((View) paymentsBinding.couponLayout).setVisibility(View.GONE);
    }

    @Override
    public void onCouponError() {
        if (paymentsBinding != null) {
            ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponCleared() {
        if (paymentsBinding != null) {
            ((TextView) paymentsBinding.discountText).setText("");
            ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.GONE);
            ((View) paymentsBinding.applyCouponLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
