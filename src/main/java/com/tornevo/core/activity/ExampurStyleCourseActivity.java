package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.billing.PlayBillingHelper;
import app.binding.ComboBookBinding;
import app.binding.PaymentsDialogBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import app.listeners.InstallmentPaymentClickListener;
import com.amplifyframework.devmenu.a_2;
import app.home.AllCourseFragment;
import app.home.CourseDetailFragment2;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * The paid courses tile in the exam-style layout: the course list (paged), a course's detail and
 * book pages on top (showFragment), and the purchase: the pricing plan (bottomSheetDialog), the
 * study material choice (studyMaterialSelected) and the payment sheet (paymentDialogBinding in
 * paymentDialog: coupon, EMI, Play Billing, checkout). A call-back request goes through
 * callbackDialog. The home tiles may pass "title" and "filter".
 */
public class ExampurStyleCourseActivity extends CustomAppCompatActivity
        implements DiscountCouponView, CoursePricingAdapter.PricingPlanListener {
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentDialogBinding;
    public BottomSheetDialog bottomSheetDialog;
    public AlertDialog upSellDialog;
    public Dialog callbackDialog;
    public SharedPreferences sharedpreferences;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public PlayBillingHelper playBillingHelper;
    public int studyMaterialSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exampur_style_course);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Courses" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        sharedpreferences = AppUtils.getSharedPreferences(this);
        playBillingHelper = new PlayBillingHelper();
        callbackDialog = new Dialog(this);
        callbackDialog.setContentView(R.layout.dialog_call_back);
        callbackDialog.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher4(this, callbackDialog.findViewById(R.id.phone_input), 1));
        findViewById(R.id.call_back_button).setOnClickListener(v -> callbackDialog.show());
        if (savedInstanceState == null) {
            AllCourseFragment fragment = new AllCourseFragment();
            Bundle args = new Bundle();
            args.putString("filter", getIntent().getStringExtra("filter") == null ? "" : getIntent().getStringExtra("filter"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /** Puts a page (a course's detail, its book order or payment page) over the list; Back removes it. */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Puts the book order's payment page over the list (the "with book" choice). */
    public final void openFragment(Fragment fragment) {
        showFragment(fragment);
    }

    /**
     * A course from the list: a bought one opens its contents, any other its detail page over the
     * list (the page reads the course selected in courseViewModel).
     */
    public final void openCourseDetails(CourseModel course, String id, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        if ("1".equals(isPaid)) {
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", id);
            intent.putExtra("testid", testSeriesId);
            intent.putExtra("isPurchased", isPaid);
            startActivity(intent);
        } else {
            showFragment(new CourseDetailFragment2());
        }
    }

    /** Records interest in the course (a lead, with the action's value) and logs the action. */
    public final void logClickEvent(String action, int value, int courseId, boolean isPaid) {
        app.logging.Logger2.debug(action + " course " + courseId + (isPaid ? " (paid)" : ""));
        dashboardViewModel.insertLeads(String.valueOf(courseId), PurchaseType.Course.getKey(), value);
    }

    /** A course's Buy: its pricing plans first where it has them, else the purchase at its own price. */
    public final void buyCourse(CourseModel course) {
        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            initiatePurchase(course, "-1");
        } else {
            bottomSheetDialog = AppUtils.showPricingPlans(this, course, this);
        }
    }

    /** Buys the course on the chosen pricing plan ("-1": the course has none). */
    public final void initiatePurchase(CourseModel course, String planId) {
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
            showBookSelection(course);
            return;
        }
        startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                AppUtils.getSelectedPlanPrice(course), this, studyMaterialSelected, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()));
    }

    /** The course's study material: taken with the course (ClickDispatcher3 1) or left out (ClickDispatcher2 3). */
    private void showBookSelection(CourseModel course) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(new ClickDispatcher3(bookDialog, this, course, 1));
        ((Button) book.titleView).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 3));
        bookDialog.show();
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
        initiatePurchase(course, plan.getId());
    }

    /** Opens the payment sheet from a course's detail page, with the details it stored. */
    public final void startPayment(int itemId, int itemType, String itemName, String price, int studyMaterialSelected,
            int bookSelected) {
        startPayment(itemId, itemType, itemName, price, this, studyMaterialSelected, bookSelected,
                paymentViewModel.getPaymentDetailsModel());
    }

    /**
     * Opens the payment sheet for an item: its name, price, fees and GST, the coupon entry, and
     * the ways to pay that apply (EMI only for an "EMI - " price).
     */
    public final void startPayment(int itemId, int itemType, String itemName, String price, Activity activity,
            int studyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        try {
            Double.parseDouble(price.replace("EMI - ", "").trim());
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        if (details == null) {
            details = new PaymentDetailsModel("0", null, null);
        }
        customPaymentViewModel.setCurrentOrderModel(new CustomOrderModel(itemId, "0", itemType, price,
                String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), itemName));
        customPaymentViewModel.setPaymentDetailsModel(details);
        paymentViewModel.resetDiscountModel();
        paymentDialog = new BottomSheetDialog(activity);
        paymentDialogBinding = AppUtils.paymentSheet(paymentDialog, details, itemName, price, paymentViewModel.isDiscountEnabled());
        AppUtils.wirePlayBilling(paymentDialogBinding, new a_2(this, 13));
        AppUtils.wireCouponEntry(paymentDialogBinding, paymentViewModel, this, itemType, itemId);
        paymentDialogBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentViewModel.callPaymentApi(this, itemId, paymentViewModel.getTransactionPrice(price.replace("EMI - ", "")),
                    activity, itemType, studyMaterialSelected, bookSelected);
        });
        paymentDialogBinding.bharatxLayout.setOnClickListener(new InstallmentPaymentClickListener(this, price, itemId, itemType, 0));
        paymentDialog.show();
    }

    /** The payment after the book address page: the same sheet as startPayment. */
    public final void startPurchase(int itemId, int itemType, String itemName, String price, Activity activity,
            int studyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, itemName, price, activity, studyMaterialSelected, bookSelected, details);
    }

    /** The payment without the book: the same sheet as startPayment. */
    public final void initiateCoursePayment(int itemId, int itemType, String itemName, String price, Activity activity,
            int studyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, itemName, price, activity, studyMaterialSelected, bookSelected, details);
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentDialogBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentDialogBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        applyDiscount(paymentDialogBinding, null);
    }
}
