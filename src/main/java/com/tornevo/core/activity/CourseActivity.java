package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.ComboBookBinding;
import app.listeners.PlanIdPredicate;
import app.binding.PaymentsBinding;
import app.home.CourseWithSliderFragment;
import app.listeners.ClickDispatcher2;
import app.listeners.CoursePaymentActivity;
import app.listeners.DialogDismissListener;
import app.listeners.PaymentClickListener;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import databinding.ActivityBinding;

/**
 * The paid courses: the course tabs (CourseWithSliderFragment: all courses, combos, categories...)
 * for the home tile's "filter" extra ("title" names the screen; the free-course tile's
 * "is_paid_free_course" selects nothing the course lists know). A course the user owns opens;
 * buying goes through the pricing plans, the book selection and the upsell sheet to the payment
 * sheet (couponBinding).
 */
public class CourseActivity extends CoursePaymentActivity implements DiscountCouponView {
    public ActivityBinding binding;
    private String filter;
    /** 1 when the book (study material) is taken with the course. */
    public int studyMaterialSelected;
    public SharedPreferences sharedpreferences;
    public Dialog upsellDialog;
    public Map<String, String> upsellItems = new HashMap<>();
    public FilterHelper filterHelper;
    /** The filter sheet, while it is open. */
    public Dialog filterDialog;
    /** The payment sheet; couponBinding is its content. */
    public Dialog paymentDialog;
    public PaymentsBinding couponBinding;
    /** Prices with the applied coupon and referral credits taken off. */
    public PaymentViewModel priceCalculator;
    /** Creates the orders of combos and courses. */
    public PaymentViewModel paymentHelper;
    /** The screen that hears how a payment went. */
    public CourseActivity paymentKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_course, null));
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        filter = intent.getStringExtra("filter");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Courses" : title);
        }
        sharedpreferences = preferences;
        priceCalculator = paymentViewModel;
        paymentHelper = paymentViewModel;
        paymentKey = this;
        filterHelper = new FilterHelper(this);
        if (savedInstanceState == null) {
            showCourses(filter);
        }
    }

    /** The course tabs for a filter (null or empty: every course). */
    private void showCourses(String courseFilter) {
        Fragment fragment = new CourseWithSliderFragment();
        Bundle args = new Bundle();
        args.putString("filter", courseFilter == null ? "" : courseFilter);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /** Replaces the course tabs with a step of the purchase (payment, address...), Back returns. */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Shows a page (a book's order details...) over the course tabs, Back returns. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Opens a course the user has paid for. */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** The course's pricing plans; the one picked is bought. */
    public void showPricingPlans(CourseModel course) {
        List<CoursePricingPlansModel> plans = course.getPricingPlans();
        String[] names = new String[plans.size()];
        for (int i = 0; i < plans.size(); i++) {
            CoursePricingPlansModel plan = plans.get(i);
            names[i] = plan.getValidity() + " " + plan.getValidity_type() + " - ₹ " + plan.getPrice();
        }
        new AlertDialog.Builder(this)
                .setTitle(course.getCourseName())
                .setItems(names, (dialog, which) -> showPurchaseDialog(course, plans.get(which).getId()))
                .show();
    }

    /** Buys a course on the pricing plan planId ("-1": the course's own price). */
    public void showPurchaseDialog(CourseModel course, String planId) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        CoursePricingPlansModel plan = course.getPricingPlans() == null ? null
                : (CoursePricingPlansModel) course.getPricingPlans().stream().filter(new PlanIdPredicate(planId)).findFirst().orElse(null);
        String price = plan == null ? AppUtils.getCoursePrice(course) : plan.getPrice();
        studyMaterialSelected = 0;
        if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
            showBookSelection(course, price);
            return;
        }
        startPurchase(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), price,
                this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                        course.getCourseThumbnail()));
    }

    /** The course's study material: taken with the course (ClickDispatcher2 2: its address first) or left out. */
    private void showBookSelection(CourseModel course, String price) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 2));
        ((Button) book.titleView).setOnClickListener(v -> {
            bookDialog.dismiss();
            startPurchase(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), price,
                    this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                            course.getCourseThumbnail()));
        });
        bookDialog.show();
    }

    /** The course detail page's buy button: the price is already worked out. */
    public void startPayment(int itemId, int itemType, String title, String price, int studyMaterial, int bookSelected) {
        showPaymentSheet(itemId, itemType, title, price, studyMaterial, bookSelected, null);
    }

    /** Payment from the upsell sheet or once the delivery address is in. */
    public void startPurchase(int itemId, int itemType, String title, String price, Activity activity,
            int isExtended, int bookSelected, PaymentDetailsModel details) {
        showPaymentSheet(itemId, itemType, title, price, studyMaterialSelected, bookSelected, details);
    }

    /** The payment sheet: the price with the applied coupon, the pay button and, when the price is an EMI, its button. */
    private void showPaymentSheet(int itemId, int itemType, String title, String price, int studyMaterial,
            int bookSelected, PaymentDetailsModel details) {
        paymentViewModel.resetDiscountModel();
        couponBinding = PaymentsBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(couponBinding.getRoot());
        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 0));
        if (details != null) {
            try {
                AppUtils.bindPaymentDetails(couponBinding, details, title, Double.parseDouble(price.replace("EMI - ", "")));
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        AppUtils.wireCouponEntry(couponBinding, paymentViewModel, this, itemType, itemId);
        ((View) couponBinding.payButton).setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentHelper.callPaymentApi(paymentKey, itemId, priceCalculator.getTransactionPrice(price.replace("EMI - ", "")),
                    this, itemType, studyMaterial, bookSelected);
        });
        boolean emi = price.startsWith("EMI - ");
        ((View) couponBinding.emiButton).setVisibility(emi ? View.VISIBLE : View.GONE);
        if (emi) {
            ((View) couponBinding.emiButton).setOnClickListener(new PaymentClickListener(this, price, itemId, itemType, 1));
        }
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        if (couponBinding != null) {
            ((TextView) couponBinding.discountText).setText(response.getCouponCode());
            ((View) couponBinding.discountAppliedLayout).setVisibility(View.VISIBLE);
            ((View) couponBinding.applyCouponLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponError() {
        if (couponBinding != null) {
            ((View) couponBinding.discountAppliedLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponCleared() {
        if (couponBinding != null) {
            ((View) couponBinding.discountAppliedLayout).setVisibility(View.GONE);
            ((View) couponBinding.applyCouponLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        binding.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The course filter of the tabs. */
    public static final class FilterHelper {
        private final CourseActivity activity;

        FilterHelper(CourseActivity activity) {
            this.activity = activity;
        }

        /** Shows every course again. */
        public void clearFilters() {
            activity.filter = "";
            activity.showCourses("");
        }
    }
}
