package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.adapter.CourseBuyOwner;
import app.binding.ComboBookBinding;
import app.binding.PaymentsBinding;
import app.binding.TestNavBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import com.amplifyframework.devmenu.a_2;
import app.listeners.CoursePaymentActivity;
import app.listeners.CoursePaymentClickListener;
import app.listeners.PaymentClickListener;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;
import app.view.callback.DiscountCouponView;

/**
 * The courses of one exam category (extra "category"; the home tile opens it without one: all
 * courses), in CourseBuyOwner. Courses can be narrowed to one exam with the filter; a tapped course
 * opens on its own page, and its buy button (CourseBuyClickListener) opens a paid-for course or
 * goes to its payment sheet (pricing plan, study material, upsell and coupon first where the
 * course has them).
 */
public class CategorizedCourseActivity extends CoursePaymentActivity
        implements CourseBuyOwner.CourseOpenListener, DiscountCouponView {
    private String category;
    /** 1 when the study material (book) is taken with the course. */
    public int studyMaterialSelected;
    public SharedPreferences sharedPreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellSelectedItems = new HashMap<>();
    public FilterHelper filterHelper;
    public Dialog filterDialog;
    public BottomSheetDialog pricingPlanDialog;
    /** The payment sheet; couponBinding is its content. */
    public Dialog paymentDialog;
    public PaymentsBinding couponBinding;
    /** Prices with the applied coupon and referral credits taken off. */
    public PaymentViewModel priceCalculator;
    /** The screen that hears how a payment went. */
    public CategorizedCourseActivity paymentItem;
    private CourseBuyOwner courseAdapter;
    private final List<CourseModel> shownCourses = new ArrayList<>();
    private List<CourseModel> categoryCourses = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorized_course);
        category = getIntent().getStringExtra("category");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AppUtils.isNullOrEmpty(category) ? "Courses" : category);
        }
        sharedPreferences = preferences;
        priceCalculator = paymentViewModel;
        paymentItem = this;
        filterHelper = new FilterHelper(this);
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView list = findViewById(R.id.course_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseBuyOwner(this, this, shownCourses);
        list.setAdapter(courseAdapter);
        findViewById(R.id.filter_button).setOnClickListener(v -> showFilters());
        findViewById(R.id.back).setOnClickListener(new a_2(this, 5));
        courseViewModel.fetchAllCourses(courseListView);
    }

    /**
     * Answers the course list request. It is not the activity itself: the activity's BaseView
     * methods are the payment flow's (hideLoading ends the session, onNoData reports a purchase).
     */
    private final CourseSelectionView courseListView = new CourseSelectionView() {
        @Override
        public void onCoursesLoaded(List<CourseModel> list) {
            categoryCourses = AppUtils.isNullOrEmpty(category) ? list : courseViewModel.getCategoryCourses(category);
            filterHelper.clearFilters();
        }

        @Override
        public void onCourseSelected(CourseModel model) {
            onCourseClick(model);
        }

        @Override
        public void onCoursesUpdated(List<CourseModel> list) {
            onCoursesLoaded(list);
        }

        @Override
        public void onRetry() {
            courseViewModel.fetchAllCourses(this);
        }

        @Override
        public void onLoadMore() {
        }

        /** The request ended. */
        @Override
        public void showLoading() {
            progressBar.setVisibility(View.GONE);
        }

        /** The session is no longer valid: the activity signs the user out. */
        @Override
        public void hideLoading() {
            CategorizedCourseActivity.this.hideLoading();
        }

        @Override
        public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
        }

        @Override
        public void onFlagUpdated(String flag, Boolean isFlagged) {
        }

        /** A purchase is done: the activity tells of it. */
        @Override
        public void onNoData() {
            CategorizedCourseActivity.this.onNoData();
        }

        /** A request started. */
        @Override
        public void onNetworkError() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void showDialog(String title, String message, int action) {
            showMessage(message);
        }

        @Override
        public void showMessage(String msg) {
            Toast.makeText(CategorizedCourseActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /** Shows the given courses, or the empty text when there are none. */
    private void showCourses(List<CourseModel> courses) {
        shownCourses.clear();
        shownCourses.addAll(courses);
        courseAdapter.notifyDataSetChanged();
        noDataText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The exams of the category's courses; picking one shows only its courses. */
    private void showFilters() {
        LinkedHashSet<String> exams = new LinkedHashSet<>();
        for (CourseModel course : categoryCourses) {
            if (!AppUtils.isNullOrEmpty(course.getExamName())) {
                exams.add(course.getExamName());
            }
        }
        String[] names = exams.toArray(new String[0]);
        filterDialog = new AlertDialog.Builder(this)
                .setTitle("Filter")
                .setItems(names, (dialog, which) -> filterHelper.applyExam(names[which]))
                .setNeutralButton("Clear", null)
                .create();
        filterDialog.show();
        ((AlertDialog) filterDialog).getButton(AlertDialog.BUTTON_NEUTRAL)
                .setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 5));
    }

    /** A course opens on its own page by its id, as a purchase notification opens it. */
    @Override
    public void openCourse(String courseId, Boolean fromNotification) {
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("is_notification", fromNotification);
        startActivity(intent);
    }

    public void onCourseClick(CourseModel course) {
        if ("1".equals(course.getIsPaid())) {
            openPaidCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else {
            buyCourse(course, "-1");
        }
    }

    /** The course's upsells, to tick; "continue" (ClickDispatcher4 0) keeps them and opens the payment sheet. */
    private void offerUpSells(CourseModel course) {
        upSellSelectedItems = new ArrayMap<>();
        TestNavBinding upSell = AppUtils.upSellView(this, course, upSellSelectedItems, AppUtils.getCoursePrice(course));
        ((Button) upSell.navSecond).setOnClickListener(new ClickDispatcher4(this, course, 0));
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(upSell.getRelativeLayout());
        upSellDialog.show();
    }

    /** The course's study material: taken with the course (ClickDispatcher3 0) or left out (ClickDispatcher2 1). */
    private void showBookSelection(CourseModel course) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(new ClickDispatcher3(bookDialog, this, course, 0));
        ((Button) book.titleView).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 1));
        bookDialog.show();
    }

    /** Opens a course the user has paid for. */
    public void openPaidCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** Buys a course on the pricing plan planId ("-1": the course's own price). */
    public void buyCourse(CourseModel course, String planId) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
            showBookSelection(course);
            return;
        }
        if (!AppUtils.isListEmpty(course.getUpSellModelList())) {
            offerUpSells(course);
            return;
        }
        studyMaterialSelected = 0;
        initiateCoursePayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                course, this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                        course.getCourseThumbnail()));
    }

    /** The course detail page's buy button: the price is already worked out. */
    public void startPayment(int itemId, int itemType, String title, String price, int studyMaterial, int bookSelected) {
        showPaymentSheet(itemId, itemType, title, price, null, null);
    }

    /** Payment with the book chosen on the book-selection sheet. */
    public void startPayment(int itemId, int itemType, String title, CourseModel course, Activity activity,
            int studyMaterial, int bookSelected, PaymentDetailsModel details) {
        showPaymentSheet(itemId, itemType, title, AppUtils.getSelectedPlanPrice(course).replace("EMI - ", ""), course, details);
    }

    /** Payment without the book. */
    public void initiateCoursePayment(int itemId, int itemType, String title, CourseModel course, Activity activity,
            int isExtended, int studyMaterial, PaymentDetailsModel details) {
        showPaymentSheet(itemId, itemType, title, AppUtils.getSelectedPlanPrice(course).replace("EMI - ", ""), course, details);
    }

    /** Payment once the delivery address is in. */
    public void startPurchase(int itemId, int itemType, String title, String price, FragmentActivity activity,
            int isExtended, int bookSelected, PaymentDetailsModel details) {
        showPaymentSheet(itemId, itemType, title, price, null, details);
    }

    /** Payment after the upsell sheet, at the price with the chosen upsell items. */
    public void showPaymentOptions(int itemId, int itemType, String title, String price, Activity activity,
            int isExtended, int bookSelected, PaymentDetailsModel details) {
        showPaymentSheet(itemId, itemType, title, price, null, details);
    }

    /**
     * The payment sheet: the price (with the applied coupon), the pay button and, for a course
     * with installments, the EMI button.
     */
    private void showPaymentSheet(int itemId, int itemType, String title, String price, CourseModel course,
            PaymentDetailsModel details) {
        paymentViewModel.resetDiscountModel();
        couponBinding = PaymentsBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(couponBinding.getRoot());
        if (details != null) {
            try {
                AppUtils.bindPaymentDetails(couponBinding, details, title, Double.parseDouble(price));
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        AppUtils.wireCouponEntry(couponBinding, paymentViewModel, this, itemType, itemId);
        ((View) couponBinding.payButton).setOnClickListener(
                new CoursePaymentClickListener(this, itemId, itemType, title, price, this, 0));
        String installment = course == null ? null : course.getInstallmentAmount();
        boolean emi = !AppUtils.isNullOrEmpty(installment) && !"-1".equals(installment) && !"0".equals(installment);
        ((View) couponBinding.emiButton).setVisibility(emi ? View.VISIBLE : View.GONE);
        if (emi) {
            ((View) couponBinding.emiButton).setOnClickListener(new PaymentClickListener(this, course, itemId, itemType, 0));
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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The exam filter of the course list. */
    public static final class FilterHelper {
        private final CategorizedCourseActivity activity;

        FilterHelper(CategorizedCourseActivity activity) {
            this.activity = activity;
        }

        /** Shows only the courses of one exam. */
        void applyExam(String exam) {
            List<CourseModel> filtered = new ArrayList<>();
            for (CourseModel course : activity.categoryCourses) {
                if (exam.equals(course.getExamName())) {
                    filtered.add(course);
                }
            }
            activity.showCourses(filtered);
        }

        /** Shows every course of the category again. */
        public void clearFilters() {
            activity.showCourses(activity.categoryCourses);
        }
    }
}
