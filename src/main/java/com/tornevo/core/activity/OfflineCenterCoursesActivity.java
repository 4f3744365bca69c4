package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.BaseActivity;

/**
 * The courses of one offline centre (extra "centerName", its title; no view model in the tree loads
 * a centre's courses yet, so courses_recycler waits for its adapter). A chosen course's details show
 * in offlineCenterFragmentLayout (courseDetailFragment, through fragmentManager and
 * fragmentTransaction); buying opens paymentDialog, whose coupon is couponInput, and pays through
 * paymentViewModel: with or without the study material (ClickDispatcher2#12), or by EMI
 * (PaymentClickListener#2).
 */
public class OfflineCenterCoursesActivity extends BaseActivity {
    public Context context;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment courseDetailFragment;
    public ProgressBar progressBar;
    public int studyMaterialSelected;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    public EditText couponInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        context = this;
        fragmentManager = getSupportFragmentManager();
        progressBar = findViewById(R.id.progress_bar);
        couponInput = findViewById(R.id.coupon_input);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentDialog = new BottomSheetDialog(this);
        String centerName = getIntent().getStringExtra("centerName");
        if (centerName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(centerName);
        }
    }

    /** A course was chosen: its details take the screen, so the list's loading bar goes. */
    public void onCourseSelected() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Orders the course (with the study material when studyMaterialSelected is 1) with the coupon
     * typed in couponInput; the checkout opens on activity.
     */
    public void initiateCoursePayment(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity,
            int studyMaterialSelected) {
        progressBar.setVisibility(View.VISIBLE);
        paymentViewModel.callPaymentApi(activity, courseId, course.getInstallmentAmount(), activity,
                PurchaseType.Course.getKey(), studyMaterialSelected, 0);
    }
}
