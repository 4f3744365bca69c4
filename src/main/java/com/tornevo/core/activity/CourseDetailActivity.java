package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.binding.PaymentsBinding;
import app.home.CourseDetailFragment2;
import app.view.callback.DiscountCouponView;

/**
 * A course's detail page (CourseDetailFragment2, for the course chosen before opening it) with its
 * purchase: the book order (shown over the page in fragment_container) and the payment sheet
 * (paymentDialog with paymentsBinding), where a coupon is applied and the order paid.
 */
public class CourseDetailActivity extends CustomAppCompatActivity implements DiscountCouponView {
    /** This screen, as the coupon request's listener and the toasts' context. */
    public CourseDetailActivity context;
    /** Checks coupons for this course. */
    public PaymentViewModel viewModel;
    public CourseModel courseModel;
    /** The item being bought: type, id, quantity and whether its book is taken. */
    public int itemType;
    public int itemId;
    public int quantity;
    public int bookSelected;
    public BottomSheetDialog paymentDialog;
    public PaymentsBinding paymentsBinding;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        context = this;
        viewModel = paymentViewModel;
        fragmentManager = getSupportFragmentManager();
        courseModel = courseViewModel.getSelectedCourseModel();
        if (getSupportActionBar() != null && courseModel != null) {
            getSupportActionBar().setTitle(courseModel.getCourseName());
        }
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new CourseDetailFragment2()).commit();
        }
    }

    /** The detail page's buy button: the payment sheet at the price already worked out. */
    public void startPayment(int itemId, int itemType, String title, String price, int studyMaterialSelected,
            int bookSelected) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.bookSelected = bookSelected;
        this.quantity = 1;
        paymentViewModel.resetDiscountModel();
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.getRoot());
        ((View) paymentsBinding.payButton).setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentViewModel.callPaymentApi(this, itemId, paymentViewModel.getTransactionPrice(price), this, itemType,
                    studyMaterialSelected, bookSelected);
        });
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        ((TextView) paymentsBinding.discountText).setText(response.getCouponCode());
        ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.VISIBLE);
        ((View) paymentsBinding.applyCouponLayout).setVisibility(View.GONE);
        ((View) paymentsBinding.couponLayout).setVisibility(View.GONE);
    }

    @Override
    public void onCouponError() {
        ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.GONE);
    }

    @Override
    public void onCouponCleared() {
        ((TextView) paymentsBinding.discountText).setText("");
        ((View) paymentsBinding.discountAppliedLayout).setVisibility(View.GONE);
        ((View) paymentsBinding.applyCouponLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
