package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import com.amplifyframework.devmenu.ActionClickListener;

import app.binding.PaymentsDialogBinding;
import app.home.CourseCategoryFragment;
import app.view.callback.DiscountCouponView;

/**
 * The Google Drive courses tile's screen: the course categories, then a category's courses. An
 * unbought course opens the payment sheet (paymentDialog, built from dialog_payments: its coupon
 * views are kept here, itemType 6, discountHelper checks coupons); a bought one opens its contents
 * (openCourseWithPrice). A call-back request goes through phoneDialog.
 */
public class GoogleDriveCourseActivity extends CustomAppCompatActivity implements DiscountCouponView {
    public static final int REQUEST_CODE = 1015;
    public PaymentViewModel discountHelper;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public Dialog phoneDialog;
    public int itemType;
    public TextView applyCouponView;
    public TextView couponMessageView;
    public LinearLayout couponLayout;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public EditText couponTextView;
    public ImageView couponIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Courses" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        discountHelper = paymentViewModel;
        phoneDialog = new Dialog(this);
        phoneDialog.setContentView(R.layout.dialog_call_back);
        phoneDialog.findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, phoneDialog.findViewById(R.id.phone_input), 7));
        findViewById(R.id.call_back_button).setOnClickListener(v -> phoneDialog.show());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new CourseCategoryFragment())
                    .commit();
        }
    }

    /** Opens a course the user may watch (price "0": bought or free) on its contents screen. */
    public final void openCourseWithPrice(String id, String price) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("isPurchased", "0".equals(price) ? "1" : "0");
        startActivity(intent);
    }

    /** Opens the course picked last in the list (courseViewModel's selected Google Drive course). */
    public final void showCourseDetails() {
        GoogleDriveCourseModel course = courseViewModel.getSelectedGDCourse();
        if (course != null) {
            openCourseWithPrice(course.getId(), course.getPrice());
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        couponMessageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCouponCleared() {
        applyDiscount(paymentsBinding, null);
    }
}
