package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.List;

import app.adapter.TeacherCourseAdapter;
import app.binding.PaymentsDialogBinding;
import app.home.TeacherCourseFragment;
import app.listeners.ClickDispatcher4;
import app.listeners.TeacherApplyCouponListener;
import app.listeners.TeacherDetailsClickListener;
import app.listeners.TeacherDiscountClickListener;
import app.listeners.TeacherPaymentListener;
import app.listeners.CoursePaymentActivity;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import app.view.callback.TeacherPaidCourseView;

/**
 * A teacher's page: the teacher's name, details shown on request, and the teacher's courses
 * (TeacherCourseFragment) with the teacher's paid courses above them (TeacherCourseAdapter, whose
 * rows show a course's details here), and a call-back request (callbackDialog, whose phone check is
 * ClickDispatcher4#10). A course is bought through a payment sheet (bottomDialog, item type 6)
 * whose coupon PaymentViewModel checks; the coupon views are the sheet's; a paid course's "buy" opens
 * such a sheet for the course (item type 1). Extras: "id" (the
 * teacher) and "name".
 */
public class TeacherDetailsActivity extends CoursePaymentActivity implements DiscountCouponView, TeacherPaidCourseView {
    public TeacherDetailsActivity context;
    /** The activity that hosts the payment sheet: this one. */
    public TeacherDetailsActivity hostActivity;
    /** The payment view model, under the names the coupon and price code use. */
    public PaymentViewModel viewModel;
    public PaymentViewModel discountHelper;
    public String teacherId;
    public View detailsLayout;
    public Dialog callbackDialog;
    private RecyclerView paidCourseList;
    public BottomSheetDialog bottomDialog;
    public PaymentsDialogBinding paymentsBinding;
    public int itemType;
    public TextView applyCouponView;
    public LinearLayout couponLayout;
    public EditText couponTextView;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        context = this;
        hostActivity = this;
        viewModel = paymentViewModel;
        discountHelper = paymentViewModel;
        teacherId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.teacher_name)).setText(name);
        if (name != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
        detailsLayout = findViewById(R.id.details_layout);
        findViewById(R.id.teacher_name).setOnClickListener(new TeacherDetailsClickListener(this));
        callbackDialog = new Dialog(this);
        callbackDialog.setContentView(R.layout.dialog_call_back);
        callbackDialog.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher4(this, callbackDialog.findViewById(R.id.phone_input), 10));
        findViewById(R.id.call_back_button).setOnClickListener(v -> callbackDialog.show());
        paidCourseList = findViewById(R.id.paid_course_list);
        paidCourseList.setLayoutManager(new LinearLayoutManager(this));
        courseViewModel.fetchAllCoursesByTeacherId(this, teacherId);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TeacherCourseFragment(teacherId))
                    .commit();
        }
    }

    /**
     * Opens the course picked last in the teacher's list (courseViewModel's selected Google Drive
     * course) on its contents screen, as bought when its price is "0".
     */
    public final void showCourseDetails() {
        GoogleDriveCourseModel course = courseViewModel.getSelectedGDCourse();
        if (course != null) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("isPurchased", "0".equals(course.getPrice()) ? "1" : "0");
            startActivity(intent);
        }
    }

    /**
     * Shows the details of the teacher's course picked last (courseViewModel's selected teacher
     * course) in the details layout: its name, price and features.
     */
    public final void openTeacherCourseDetails() {
        TeacherPaidCourseModel course = courseViewModel.getSelectedTeacherCourse();
        if (course == null) {
            return;
        }
        StringBuilder details = new StringBuilder(course.getCourseName() == null ? "" : course.getCourseName());
        details.append("\n").append(getResources().getString(R.string.rs)).append(" ").append(course.getPrice());
        for (String feature : new String[]{course.getCourseFeature1(), course.getCourseFeature2(),
                course.getCourseFeature3(), course.getCourseFeature4(), course.getCourseFeature5()}) {
            if (feature != null && !feature.isEmpty()) {
                details.append("\n").append(feature);
            }
        }
        ((TextView) findViewById(R.id.teacher_details)).setText(details);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The payment sheet of one of the teacher's paid courses (a course, item type 1): its coupon
     * is checked for that course (TeacherDiscountClickListener) and the gateway's checkout takes
     * the order.
     */
    public final void buyPaidCourse(TeacherPaidCourseModel course) {
        int courseId = Integer.parseInt(course.getId());
        discountHelper.resetDiscountModel();
        // the course at its own price: no pricing plan picked on another screen
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
        bottomDialog = new BottomSheetDialog(hostActivity);
        PaymentsDialogBinding sheet = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentsBinding = sheet;
        AppUtils.setPaymentDetails(sheet, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                course.getCourseThumbnail()), course.getCourseName(), TeacherPaymentListener.price(course.getPrice()));
        bottomDialog.setContentView(sheet.rootView);
        bottomDialog.setCanceledOnTouchOutside(true);
        itemType = PurchaseType.Course.getKey();
        applyCouponView = (TextView) bottomDialog.findViewById(R.id.apply_coupon);
        couponLayout = (LinearLayout) bottomDialog.findViewById(R.id.coupon_layout);
        couponTextView = (EditText) bottomDialog.findViewById(R.id.coupon_text);
        submitCouponLayout = (LinearLayout) bottomDialog.findViewById(R.id.submit_coupon);
        couponMessageLayout = (LinearLayout) bottomDialog.findViewById(R.id.coupon_message_layout);
        couponIcon = (ImageView) bottomDialog.findViewById(R.id.coupon_icon);
        couponMessageView = (TextView) bottomDialog.findViewById(R.id.coupon_message);
        applyCouponView.setVisibility(discountHelper.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        applyCouponView.setOnClickListener(new TeacherApplyCouponListener(this, 1));
        submitCouponLayout.setOnClickListener(new TeacherDiscountClickListener(this, courseId));
        bottomDialog.findViewById(R.id.razorpay_layout).setOnClickListener(v -> {
            bottomDialog.dismiss();
            discountHelper.initiatePayment(this, TeacherPaymentListener.price(course.getPrice()), courseId, itemType,
                    couponTextView.getText().toString().trim());
        });
        bottomDialog.show();
    }

    /** The coupon is being checked: the last message goes. */
    @Override
    public void onCouponError() {
        if (couponMessageLayout != null) {
            couponMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentsBinding, response);
    }

    /** The server refused the coupon. */
    @Override
    public void onCouponCleared() {
        applyDiscount(paymentsBinding, null);
    }

    /** The teacher's paid courses. */
    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> courses) {
        paidCourseList.setAdapter(new TeacherCourseAdapter(this, this, courses, this));
    }

    /** A paid course's button or card: its details show on this page. */
    @Override
    public void showPaidCourse(TeacherPaidCourseModel course) {
        setSelectedTeacherCourse(course);
        openTeacherCourseDetails();
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        courseViewModel.setSelectedTeacherCourse(course);
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
