package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SheetClickListener;
import app.binding.PaymentsDialogBinding;
import app.home.CourseDetailFragment;
import app.listeners.ClickDispatcher2;
import app.listeners.PaymentClickListener;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import app.view.callback.OfflineCenterView;

/**
 * The courses of one offline centre (extra "centerName", its title), listed by SheetClickListener
 * from OfflineCenterViewModel. A chosen course's details (the app's course detail page, for the course
 * picked in courseViewModel) show in offlineCenterFragmentLayout (courseDetailFragment, through
 * fragmentManager and fragmentTransaction), or on CourseExploreActivity. Buying a paid course, or a
 * free one with its book, opens paymentDialog for the course last tapped (selectedCourse), whose
 * coupon is couponInput, and pays through paymentViewModel: the whole course (ClickDispatcher2#12,
 * without the study material) or by EMI (PaymentClickListener#2, the installment amount). A free
 * course without a book is ordered at once (onCourseClick). No call in the tree tells which of a
 * centre's courses the user has bought, so courseIds stays empty.
 */
public class OfflineCenterCoursesActivity extends CustomAppCompatActivity implements OfflineCenterView, DiscountCouponView,
        SheetClickListener.CourseSelectListener, SheetClickListener.SelectionListener, SheetClickListener.CourseListener {
    public Context context;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment courseDetailFragment;
    public ProgressBar progressBar;
    public int studyMaterialSelected;
    public BottomSheetDialog paymentDialog;
    public EditText couponInput;
    private final List<String> courseIds = new ArrayList<>();
    private OfflineCenterCourseModel selectedCourse;
    private PaymentsDialogBinding paymentDialogBinding;
    private RecyclerView coursesRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        context = this;
        fragmentManager = getSupportFragmentManager();
        progressBar = findViewById(R.id.progress_bar);
        String centerName = getIntent().getStringExtra("centerName");
        if (centerName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(centerName);
        }
        coursesRecycler = findViewById(R.id.courses_recycler);
        coursesRecycler.setLayoutManager(new LinearLayoutManager(this));
        progressBar.setVisibility(View.VISIBLE);
        new ViewModelProvider(this).get(OfflineCenterViewModel.class).getCourses(centerName, this);
    }

    @Override
    public void onCoursesLoaded(List<OfflineCenterCourseModel> courses) {
        progressBar.setVisibility(View.GONE);
        coursesRecycler.setAdapter(new SheetClickListener(this, courses, courseIds, this, this, this));
    }

    /** The centres show on OfflineCenterActivity. */
    @Override
    public void onCentersLoaded(List<OfflineCenterModel> centers) {
    }

    /** The course whose buy / view button was tapped: the payment sheet is for it. */
    @Override
    public void onCourseSelected(OfflineCenterCourseModel model) {
        selectedCourse = model;
    }

    @Override
    public void selectOfflineCourse(OfflineCenterCourseModel course) {
        courseViewModel.setSelectedCourse(new CourseModel(course));
        courseDetailFragment = new CourseDetailFragment();
    }

    @Override
    public void onCourseClick(int courseId, String courseName, OfflineCenterCourseModel course, SheetClickListener.CourseListener listener,
            int studyMaterialSelected) {
        initiateCoursePayment(courseId, courseName, course, this, studyMaterialSelected);
    }

    @Override
    public void onPaidCourseClick(String courseId, String testSeriesId) {
        showPaymentSheet();
    }

    @Override
    public void onBookCourseClick(OfflineCenterCourseModel course) {
        showPaymentSheet();
    }

    /**
     * The payment sheet of selectedCourse, without a coupon or plan from an earlier sheet: its coupon, then
     * the whole course, or EMI where it has an installment amount. A price that can't be read opens no sheet.
     */
    private void showPaymentSheet() {
        try {
            Double.parseDouble(selectedCourse.getPrice());
        } catch (NullPointerException | NumberFormatException e) {
            Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        paymentViewModel.resetDiscountModel();
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
        paymentDialog = new BottomSheetDialog(this);
        paymentDialogBinding = AppUtils.paymentSheet(paymentDialog, new PaymentDetailsModel(selectedCourse.getPriceKicker(),
                selectedCourse.getPriceWithoutGst(), null), selectedCourse.getCourseName(), selectedCourse.getPrice(),
                paymentViewModel.isDiscountEnabled());
        couponInput = (EditText) paymentDialogBinding.couponTextView;
        AppUtils.wireCouponEntry(paymentDialogBinding, paymentViewModel, this, PurchaseType.Course.getKey(),
                Integer.parseInt(selectedCourse.getId()));
        paymentDialogBinding.razorpayLayout.setOnClickListener(new ClickDispatcher2(paymentDialog, this, selectedCourse, 12));
        String installment = selectedCourse.getInstallmentAmount();
        boolean emi = !AppUtils.isNullOrEmpty(installment) && !"-1".equals(installment) && !"0".equals(installment);
        paymentDialogBinding.bharatxLayout.setVisibility(emi ? View.VISIBLE : View.GONE);
        paymentDialogBinding.bharatxLayout.setOnClickListener(new PaymentClickListener(this, selectedCourse,
                Integer.parseInt(selectedCourse.getId()), PurchaseType.Course.getKey(), 2));
        paymentDialog.show();
    }

    /** The coupon is being checked. */
    @Override
    public void onCouponError() {
        paymentDialogBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentDialogBinding, response);
    }

    /** The server refused the coupon: it goes with no order. */
    @Override
    public void onCouponCleared() {
        applyDiscount(paymentDialogBinding, null);
        couponInput.setText("");
    }

    /** A course was chosen: its details take the screen, so the list's loading bar goes. */
    public void onCourseSelected() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Orders the course (with the study material when studyMaterialSelected is 1) with the coupon
     * applied from couponInput; the checkout opens on activity.
     */
    public void initiateCoursePayment(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity,
            int studyMaterialSelected) {
        paymentViewModel.callPaymentApi(activity, courseId, course.getInstallmentAmount(), activity,
                PurchaseType.Course.getKey(), studyMaterialSelected, 0);
    }

    @Override
    public void showMessage(String msg) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
