package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PurchaseType;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SheetClickListener;
import app.home.CourseDetailFragment2;
import app.binding.PaymentsDialogBinding;
import app.listeners.PaymentClickListener;
import app.view.callback.OfflineCenterView;


/**
 * The courses of one offline centre (extra "centerName", its title), from the server, in
 * courses_recycler (SheetClickListener). A chosen course's details show
 * in offlineCenterFragmentLayout (courseDetailFragment, through fragmentManager and
 * fragmentTransaction); buying opens paymentDialog, whose coupon is couponInput, and pays through
 * paymentViewModel: with or without the study material (ClickDispatcher2#12), or by EMI
 * (PaymentClickListener#2).
 */
public class OfflineCenterCoursesActivity extends CustomAppCompatActivity implements OfflineCenterView,
        SheetClickListener.CourseSelectListener, SheetClickListener.SelectionListener, SheetClickListener.CourseListener {
    public Context context;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment courseDetailFragment;
    public ProgressBar progressBar;
    public int studyMaterialSelected;
    public BottomSheetDialog paymentDialog;
    public EditText couponInput;
    public RecyclerView coursesRecycler;
    public List<OfflineCenterCourseModel> courses = new ArrayList<>();
    public OfflineCenterCourseModel selectedCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        context = this;
        fragmentManager = getSupportFragmentManager();
        progressBar = findViewById(R.id.progress_bar);
        couponInput = findViewById(R.id.coupon_input);
        paymentDialog = new BottomSheetDialog(this);
        String centerName = getIntent().getStringExtra("centerName");
        if (centerName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(centerName);
        }
        coursesRecycler = findViewById(R.id.courses_recycler);
        coursesRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseViewModel.fetchOfflineCenterCourses(centerName, this);
    }

    @Override
    public void onCentersLoaded(List<OfflineCenterModel> centers) {
        // the centres show on the screen before this one
    }

    @Override
    public void onCoursesLoaded(List<OfflineCenterCourseModel> courses) {
        this.courses = courses;
        coursesRecycler.setAdapter(new SheetClickListener(this, courses, courseViewModel.getMyCourseIds(), this, this, this));
    }

    @Override
    public void onCourseSelected(OfflineCenterCourseModel model) {
        selectedCourse = model;
    }

    /**
     * The card's course: a centre's course is one of the app's courses, so its page (courseDetailFragment)
     * shows it as the picked course, when the app holds it.
     */
    @Override
    public void selectOfflineCourse(OfflineCenterCourseModel course) {
        selectedCourse = course;
        CourseModel picked = null;
        for (CourseModel held : courseViewModel.getAllCourse()) {
            if (held.getId().equals(course.getId())) picked = held;
        }
        courseViewModel.setSelectedCourse(picked);
        courseDetailFragment = new CourseDetailFragment2();
    }

    /** A bought or free course opens its contents. */
    @Override
    public void onCourseClick(int courseId, String courseName, OfflineCenterCourseModel course,
            SheetClickListener.CourseListener listener, int studyMaterialSelected) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", String.valueOf(courseId));
        intent.putExtra("testid", course.getTestSeriesId());
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    /** A paid course not bought yet: the payment sheet, paid at once or by EMI. */
    @Override
    public void onPaidCourseClick(String courseId, String testSeriesId) {
        for (OfflineCenterCourseModel course : courses) {
            if (course.getId().equals(courseId)) {
                showPaymentSheet(course);
                return;
            }
        }
    }

    @Override
    public void onBookCourseClick(OfflineCenterCourseModel course) {
        showPaymentSheet(course);
    }

    public void showPaymentSheet(OfflineCenterCourseModel course) {
        int courseId = Integer.parseInt(course.getId());
        PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(binding.rootView);
        String installment = course.getInstallmentAmount();
        binding.bharatxLayout.setVisibility(installment == null || installment.isEmpty() || "-1".equals(installment)
                || "0".equals(installment) ? View.GONE : View.VISIBLE);
        binding.bharatxLayout.setOnClickListener(new PaymentClickListener(this, course, courseId, PurchaseType.Course.getKey(), 2));
        binding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            initiateCoursePayment(courseId, course.getCourseName(), course, this, studyMaterialSelected);
        });
        paymentDialog.show();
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
