/*
 * Lists the courses of folder level "0" and runs their purchase. openLevel fills the adapter from
 * getFolderCourses. onCourseClicked sends bought courses to their contents and others through
 * offerUpSells and purchaseCourse, then to the pricing dialog or straight to startPayment. The
 * payment sheet's rows are wired to listener objects that hold this activity and a case number.
 * The coupon callbacks act on the sheet's current binding, so startPayment has to run before them.
 * The chosen plan reaches later steps through shared preferences, not arguments.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;
import java.util.Map;

import app.adapter.CourseAdapter3;
import app.adapter.CoursePricingAdapter;
import app.billing.PlayBillingHelper;
import app.binding.PaymentsDialogBinding;
import app.binding.TestNavBinding;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickHandler;
import app.listeners.DialogDismissListener;
import com.amplifyframework.devmenu.ActionClickListener;
import app.listeners.ClickDispatcher4;
import com.amplifyframework.devmenu.a_2;
import app.network.ApiClient;
import app.listeners.FolderLevelClickListener;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The folder level courses tile's screen: the courses of the top folder level; a course's details
 * open its contents, buying it goes through the pricing plan and the payment sheet (paymentsBinding
 * in paymentDialog: coupon, EMI, Play Billing, custom order). The search bar (binding.fifthView)
 * opens the folder search. The home tiles pass "title". No view model in the tree lists folder
 * levels, so the screen asks the API itself.
 */
public class FolderLevelCoursesActivity extends CustomAppCompatActivity
        implements CourseAdapter3.CourseListener, DiscountCouponView, CoursePricingAdapter.PricingPlanListener {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final RelativeLayout fifthView;
        public final RecyclerView recyclerView;
        public final TextView noDataText;
        public final ProgressBar progressBar;

        /**
         * Must be built after setContentView. Before that, findViewById returns null and every
         * field would be null.
         */
        Binding(AppCompatActivity activity) {
            fifthView = activity.findViewById(R.id.search_layout);
            recyclerView = activity.findViewById(R.id.recycler_view);
            noDataText = activity.findViewById(R.id.no_data_text);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    public static final int REQUEST_CODE = 1012;
    public Binding binding;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    /**
     * An AlertDialog here, built in offerUpSells from the view that AppUtils.upSellView returns.
     */
    public AlertDialog upSellDialog;
    public SharedPreferences sharedPreferences;
    /**
     * Reset to an empty map each time the upsell dialog opens, then handed to upSellView.
     */
    public Map<String, String> upSellSelectedItems = new ArrayMap<>();
    public CustomPaymentViewModel paymentHelper;
    public PlayBillingHelper playBillingHelper;
    /**
     * Cleared and refilled by openLevel; only that method's callbacks change its list.
     */
    private CourseAdapter3 courseAdapter;
    /**
     * Holds the dialog returned by showPricingPlans, so onPricingPlanSelected can close it.
     */
    private BottomSheetDialog pricingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_level_courses);
        // Comes after setContentView for the reason given on the Binding constructor.
        binding = new Binding(this);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        paymentHelper = customPaymentViewModel;
        playBillingHelper = new PlayBillingHelper();
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Courses" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This activity is passed as the adapter's CourseListener, so taps on a course come back
        // to the on...Clicked methods below.
        courseAdapter = new CourseAdapter3(this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(courseAdapter);
        // FolderLevelClickListener case 0 handles the search bar.
        binding.fifthView.setOnClickListener(new FolderLevelClickListener(this, 0));
        findViewById(R.id.search_icon).setOnClickListener(new a_2(this, 14));
        // "0" is the level loaded at start, and openLevel is called only here.
        openLevel("0");
    }

    /** Shows the courses of one folder level. */
    private void openLevel(String parentId) {
        // Both callbacks hide the bar again, whether the request succeeds or fails.
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this).getApi().getFolderCourses(parentId).enqueue(new Callback<FolderLevelCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderLevelCourseResponseModel> call, Response<FolderLevelCourseResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                List<CourseModel> courses = response.body() == null ? null : response.body().getData();
                // Cleared before adding, so the result replaces the list and is not appended. A
                // null body therefore leaves an empty list and shows the empty text.
                courseAdapter.courses.clear();
                if (courses != null) {
                    courseAdapter.addCourses(courses);
                }
                // The list was changed directly, so the whole adapter is refreshed.
                courseAdapter.notifyDataSetChanged();
                // The text is reset on every success because an earlier failure may have replaced
                // it.
                binding.noDataText.setText(R.string.no_data_available);
                binding.noDataText.setVisibility(courseAdapter.courses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<FolderLevelCourseResponseModel> call, Throwable t) {
                // On failure the earlier list stays as it was, and the no-connection text shows
                // over it.
                binding.progressBar.setVisibility(View.GONE);
                binding.noDataText.setText(R.string.no_internet_connection);
                binding.noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCourseClicked(CourseModel course) {
        // "1" marks a bought course, which opens its contents. Any other value goes to the upsell
        // and purchase path.
        if ("1".equals(course.getIsPaid())) {
            onDetailsClicked(course);
        } else {
            offerUpSells(course);
        }
    }

    /** The course's upsells, to tick; "continue" (ClickDispatcher4 2) keeps them and buys the course. */
    private void offerUpSells(CourseModel course) {
        // With no upsells the course goes straight to purchase.
        if (AppUtils.isListEmpty(course.getUpSellModelList())) {
            purchaseCourse(course);
            return;
        }
        upSellSelectedItems = new ArrayMap<>();
        TestNavBinding upSell = AppUtils.upSellView(this, course, upSellSelectedItems, course.getPrice());
        ((Button) upSell.navSecond).setOnClickListener(new ClickDispatcher4(this, course, 2));
        upSellDialog = new AlertDialog.Builder(this).setView(upSell.getRelativeLayout()).create();
        upSellDialog.show();
    }

    @Override
    public void onDetailsClicked(CourseModel course) {
        // The course is stored before the screen starts, because the contents screen reads it from
        // this view model.
        new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onCourseShared(CourseModel course) {
        // Sharing a course opens its contents, as details does.
        onDetailsClicked(course);
    }

    @Override
    public void onDemoClicked(CourseModel course) {
        // The demo path skips the upsells and goes straight to purchase.
        purchaseCourse(course);
    }

    /**
     * Buys the course: the purchase notification is kept for later, an invalid price stops here,
     * and a course with pricing plans first asks for the plan.
     */
    public final void purchaseCourse(CourseModel course) {
        // startCoursePurchase returns false to stop the purchase here.
        if (!AppUtils.startCoursePurchase(this, course, PurchaseType.FolderCourse)) {
            return;
        }
        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            // "-1" overwrites any earlier plan id. This screen has no book step, so the sheet
            // opens directly.
            sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
            startPayment(course);
            return;
        }
        pricingDialog = AppUtils.showPricingPlans(this, course, this);
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // The null check covers a selection with no dialog stored; isShowing avoids dismissing a
        // dialog that is already gone.
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        // Written before startPayment, so anything that reads the plan during payment sees this
        // one. apply() updates the in-memory values at once.
        sharedPreferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan))
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId())
                .apply();
        startPayment(course);
    }

    /** Opens the payment sheet for the course. */
    private void startPayment(CourseModel course) {
        // parseInt throws NumberFormatException on a non-numeric id. The study material field is
        // always "0" here.
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                course.getPrice(), "0", "0", course.getCourseName());
        // Set before the sheet, so every row's listener works on this same order.
        customPaymentViewModel.setCurrentOrderModel(order);
        // Clears any discount from an earlier sheet before the prices are drawn.
        paymentViewModel.resetDiscountModel();
        paymentDialog = new BottomSheetDialog(this);
        // The total comes from getSelectedPlanPrice, so it follows the plan chosen in
        // onPricingPlanSelected.
        paymentsBinding = AppUtils.paymentSheet(paymentDialog, new PaymentDetailsModel(course.getPriceKicker(),
                course.getPriceWithoutGst(), course.getCourseThumbnail()), course.getCourseName(), AppUtils.getSelectedPlanPrice(course),
                paymentViewModel.isDiscountEnabled());
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher2(this, course, order, 7));
        paymentsBinding.applyCouponView.setOnClickListener(new ClickDispatcher(this, 11));
        paymentsBinding.submitCouponLayout.setOnClickListener(new ClickHandler(this, order, 4));
        paymentsBinding.razorpayLayout.setOnClickListener(new ActionClickListener(this, order, 5));
        // The Play Billing rows are wired through AppUtils and handled by FolderLevelClickListener
        // case 1.
        AppUtils.wirePlayBilling(paymentsBinding, new FolderLevelClickListener(this, 1));
        // DialogDismissListener case 3 runs whenever the sheet closes, however it is closed.
        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 3));
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        // applyDiscount is inherited and redraws the current sheet's prices with the coupon's
        // result.
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        // Passing null redraws the sheet with no discount.
        applyDiscount(paymentsBinding, null);
    }
}
