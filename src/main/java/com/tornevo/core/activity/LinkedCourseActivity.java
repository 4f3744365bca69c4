/*
 * Lists the app's linked courses and drives their purchase. onCreate loads the list from
 * getLinkedCourses into CourseAdapter3. A tap on a course whose isPaid is "1" opens its contents
 * through FolderCourseViewModel. Any other tap goes through the upsell dialog, the plan choice and
 * the study material sheet, and then startPayment builds a CustomOrderModel and shows the payment
 * sheet. The chosen plan is written to shared preferences and the material choice to
 * studyMaterialSelected, both before startPayment runs. Coupon results come back through the
 * DiscountCouponView callbacks and update paymentsBinding.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;
import java.util.Map;

import app.adapter.CourseAdapter3;
import app.adapter.CoursePricingAdapter;
import app.billing.PlayBillingHelper;
import app.binding.ComboBookBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.TestNavBinding;
import app.listeners.ClickDispatcher2;
import com.amplifyframework.devmenu.ActionClickListener;
import app.network.ApiClient;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import com.amplifyframework.devmenu.ClickDispatcher;
import com.amplifyframework.devmenu.a_2;

/**
 * The linked courses tile's screen: the courses linked to the app; a bought course opens its
 * contents, buying one goes through the pricing plan and the payment sheet (paymentsBinding in
 * paymentDialog: coupon, Play Billing, custom order through paymentHandler) with the study
 * material choice (studyMaterialSelected). The home tiles pass "title". No view model in the tree
 * lists linked courses, so the screen asks the API itself.
 */
public class LinkedCourseActivity extends CustomAppCompatActivity
        implements CourseAdapter3.CourseListener, DiscountCouponView, CoursePricingAdapter.PricingPlanListener {

    public static final int REQUEST_CODE = 1013;
    private RecyclerView recyclerView;
    private TextView noDataText;
    private ProgressBar progressBar;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public AlertDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    /**
     * Handed to AppUtils.upSellView to collect the upsell choices. offerUpSells replaces it with a
     * new map each time, so choices made for an earlier course do not carry over.
     */
    public Map<String, String> upsellItems = new ArrayMap<>();
    /**
     * Starts at 0, and the material sheet's accept button sets it to 1. startPayment copies the
     * current value into the order as a string, so it must be set before startPayment is called.
     */
    public int studyMaterialSelected;
    public CustomPaymentViewModel paymentHandler;
    public PlayBillingHelper playBillingHelper;
    private CourseAdapter3 courseAdapter;
    private BottomSheetDialog pricingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_course);
        recyclerView = findViewById(R.id.recycler_view);
        noDataText = findViewById(R.id.no_data_text);
        progressBar = findViewById(R.id.progress_bar);
        sharedpreferences = AppUtils.getSharedPreferences(this);
        // paymentHandler is the same object as the base class's customPaymentViewModel, so both
        // names refer to one view model.
        paymentHandler = customPaymentViewModel;
        playBillingHelper = new PlayBillingHelper();
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Linked Courses" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        courseAdapter = new CourseAdapter3(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(courseAdapter);
        loadCourses();
    }

    /** Shows the linked courses, from the first. */
    private void loadCourses() {
        progressBar.setVisibility(View.VISIBLE);
        // "0" asks for the list from its start. loadCourses is the only caller and always passes
        // "0".
        ApiClient.getInstance(this).getApi().getLinkedCourses("0").enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                progressBar.setVisibility(View.GONE);
                List<CourseModel> courses = response.body() == null ? null : response.body().getData();
                // The adapter's list is cleared before it is refilled, so a repeated load replaces
                // the entries instead of appending. A missing body leaves the list empty and shows
                // no_data_available.
                courseAdapter.courses.clear();
                if (courses != null) {
                    courseAdapter.addCourses(courses);
                }
                courseAdapter.notifyDataSetChanged();
                noDataText.setText(R.string.no_data_available);
                noDataText.setVisibility(courseAdapter.courses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                // On failure the adapter is left unchanged and only the connection message is
                // shown.
                progressBar.setVisibility(View.GONE);
                noDataText.setText(R.string.no_internet_connection);
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCourseClicked(CourseModel course) {
        // The literal is placed first, so a null isPaid does not throw and goes down the upsell
        // path.
        if ("1".equals(course.getIsPaid())) {
            onDetailsClicked(course);
        } else {
            offerUpSells(course);
        }
    }

    /** The course's upsells, to tick; "continue" (ActionClickListener 8) keeps them and buys the course. */
    private void offerUpSells(CourseModel course) {
        // Without upsells the dialog is skipped and the purchase starts at once.
        if (AppUtils.isListEmpty(course.getUpSellModelList())) {
            purchaseCourse(course);
            return;
        }
        upsellItems = new ArrayMap<>();
        TestNavBinding upSell = AppUtils.upSellView(this, course, upsellItems, course.getPrice());
        ((Button) upSell.navSecond).setOnClickListener(new ActionClickListener(this, course, 8));
        upSellDialog = new AlertDialog.Builder(this).setView(upSell.getRelativeLayout()).create();
        upSellDialog.show();
    }

    /** The course's study material: taken with the course or left out (ClickDispatcher2 9). */
    private void showBookSelection(CourseModel course) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(v -> {
            // The sheet is closed, then the material is marked as taken, and only then does
            // startPayment build the order from it. Calling startPayment before setting the flag
            // would send "0" instead of "1".
            bookDialog.dismiss();
            studyMaterialSelected = 1;
            startPayment(course);
        });
        ((Button) book.titleView).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 9));
        bookDialog.show();
    }

    @Override
    public void onDetailsClicked(CourseModel course) {
        new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onCourseShared(CourseModel course) {
        // Sharing has no handling of its own and opens the contents in the same way as a details
        // tap.
        onDetailsClicked(course);
    }

    @Override
    public void onDemoClicked(CourseModel course) {
        // A demo tap starts the same purchase flow as buying.
        purchaseCourse(course);
    }

    /**
     * Buys the course: the purchase notification is kept for later, an invalid price stops here,
     * and a course with pricing plans first asks for the plan.
     */
    public final void purchaseCourse(CourseModel course) {
        if (!AppUtils.startCoursePurchase(this, course, PurchaseType.Course)) {
            return;
        }
        // With no pricing plans, the id "-1" marks that no plan was chosen. It also overwrites any
        // plan id that an earlier purchase left in preferences.
        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
            // The material sheet appears only when the course has study material that is not
            // compulsory. For example, a compulsory value of "1" skips the sheet and goes straight
            // to payment with studyMaterialSelected unchanged.
            if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
                showBookSelection(course);
                return;
            }
            startPayment(course);
            return;
        }
        // The dialog is kept so that onPricingPlanSelected can close it. This activity is passed
        // as the plan listener.
        pricingDialog = AppUtils.showPricingPlans(this, course, this);
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        // The plan is stored both whole, as JSON, and by its id, and both are written before
        // startPayment opens the payment sheet.
        sharedpreferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan))
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId())
                .apply();
        startPayment(course);
    }

    /** Opens the payment sheet for the course, with the study material choice made so far. */
    public final void startPayment(CourseModel course) {
        // Integer.parseInt throws NumberFormatException if the course id is not a whole number.
        // For example, id "42" with the material taken gives an order of (42, "0", the Course key,
        // price, "1", "0", name).
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.Course.getKey(),
                course.getPrice(), String.valueOf(studyMaterialSelected), "0", course.getCourseName());
        customPaymentViewModel.setCurrentOrderModel(order);
        // The discount is reset so that a coupon applied on an earlier sheet does not carry over
        // into this price.
        paymentViewModel.resetDiscountModel();
        // A new sheet and binding are made each time, so paymentsBinding always points at the
        // sheet that was opened last.
        paymentDialog = new BottomSheetDialog(this);
        paymentsBinding = AppUtils.paymentSheet(paymentDialog, new PaymentDetailsModel(course.getPriceKicker(),
                course.getPriceWithoutGst(), course.getCourseThumbnail()), course.getCourseName(), AppUtils.getSelectedPlanPrice(course),
                paymentViewModel.isDiscountEnabled());
        paymentsBinding.applyCouponView.setOnClickListener(new ClickDispatcher(this, 13));
        paymentsBinding.submitCouponLayout.setOnClickListener(new ClickDispatcher4(this, order, 5));
        paymentsBinding.razorpayLayout.setOnClickListener(new ClickHandler(this, order, 5));
        AppUtils.wirePlayBilling(paymentsBinding, new a_2(this, 17));
        paymentDialog.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        // All three coupon callbacks use paymentsBinding, so they depend on startPayment having
        // opened a sheet first.
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        applyDiscount(paymentsBinding, null);
    }
}
