/*
 * Loads one folder course by its "id" extra and shows it. A bought course (isPaid "1") opens its
 * contents, and an unbought one goes through upsells, pricing plans, the optional study material
 * and the payment sheet. The purchase path is offerUpSells, then purchaseCourse, then either the
 * plan sheet (onPricingPlanSelected) or the book sheet (showBookSelection), and finally
 * startPayment. openBookPurchase also ends in startPayment. studyMaterialSelected is shared state
 * that startPayment copies into the order, so the step that runs last decides it. The chosen plan
 * travels through sharedPreferences under COURSE_SELECTED_PRICE_PLAN_ID ("-1" when there is none)
 * and COURSE_SELECTED_PRICE_PLAN_MODEL.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;
import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.binding.ComboBookBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.TestNavBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import com.amplifyframework.devmenu.ActionClickListener;
import app.network.ApiClient;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A folder course's details, opened with its "id" (from a home pop-up, a slider banner or the free
 * videos list), and its purchase: the pricing plan, the study material choice
 * (studyMaterialSelected; with the book, openBookPurchase after the address page) and the payment
 * sheet (paymentsBinding in paymentDialog) with its coupon, EMI, custom order and checkout. No view
 * model in the tree fetches a folder course by id, so the screen asks the API itself.
 */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity
        implements DiscountCouponView, CoursePricingAdapter.PricingPlanListener {
    public static final int REQUEST_CODE = 1011;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public AlertDialog upSellDialog;
    public SharedPreferences sharedPreferences;
    /**
     * Handed to AppUtils.upSellView together with the course; offerUpSells replaces it with a
     * fresh map each time the upsell dialog opens, so ticks from an earlier opening are not kept.
     */
    public Map<String, String> upSellSelectedItems = new ArrayMap<>();
    /**
     * 0 without the book, 1 with it; startPayment writes it into the order as the string "0" or
     * "1", so it must be set before that call.
     */
    public int studyMaterialSelected;
    /**
     * Kept so onPricingPlanSelected can close the plan sheet; it stays null when the course has no
     * pricing plans.
     */
    private BottomSheetDialog pricingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_new_course_detail);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String id = getIntent().getStringExtra("id");
        // A missing "id" extra is sent as an empty string rather than null.
        ApiClient.getInstance(this).getApi().getFolderCourseById(id == null ? "" : id).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                // A null body, a null data list and an empty one all end in showCourse(null); when
                // there are several courses, only the first is shown.
                List<CourseModel> courses = response.body() == null ? null : response.body().getData();
                showCourse(AppUtils.isListEmpty(courses) ? null : courses.get(0));
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                ((TextView) findViewById(R.id.no_data_text)).setText(R.string.no_internet_connection);
                // The empty-state text is switched to the no-internet message before showCourse
                // reveals it.
                showCourse(null);
            }
        });
    }

    /**
     * With null, only the no-data text shows and the buy button is hidden, so no purchase can
     * start without a loaded course.
     */
    private void showCourse(CourseModel course) {
        if (course == null) {
            findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
            findViewById(R.id.buy_button).setVisibility(View.GONE);
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(course.getCourseName());
        }
        Glide.with(this).load(course.getCourseThumbnail()).into((ImageView) findViewById(R.id.course_image));
        ((TextView) findViewById(R.id.course_name)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppUtils.formatPrice(course.getPrice()));
        ((TextView) findViewById(R.id.course_description)).setText(course.getCourseDescription());
        TextView buyButton = findViewById(R.id.buy_button);
        // The constant is compared first, so a null isPaid counts as not bought and leads to the
        // upsell path.
        if ("1".equals(course.getIsPaid())) {
            // The course is handed to FolderCourseTabContentsActivity through this activity's view
            // model, not as an intent extra, so setSelectedCourse must run before startActivity.
            FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
            buyButton.setText(R.string.view_course);
            buyButton.setOnClickListener(v -> {
                folderCourseViewModel.setSelectedCourse(course);
                startActivity(new android.content.Intent(this, FolderCourseTabContentsActivity.class));
            });
        } else {
            buyButton.setOnClickListener(v -> offerUpSells(course));
        }
    }

    /** The course's upsells, to tick; "continue" (ClickDispatcher4 4) keeps them and buys the course. */
    private void offerUpSells(CourseModel course) {
        // With no upsells the dialog is skipped and the purchase starts at once.
        if (AppUtils.isListEmpty(course.getUpSellModelList())) {
            purchaseCourse(course);
            return;
        }
        upSellSelectedItems = new ArrayMap<>();
        // The course price is passed along so the upsell view can work with it beside the ticked
        // items.
        TestNavBinding upSell = AppUtils.upSellView(this, course, upSellSelectedItems, course.getPrice());
        ((Button) upSell.navSecond).setOnClickListener(new ClickDispatcher4(this, course, 4));
        upSellDialog = new AlertDialog.Builder(this).setView(upSell.getRelativeLayout()).create();
        upSellDialog.show();
    }

    /** The course's study material: taken with the course (ClickDispatcher2 8) or left out. */
    private void showBookSelection(CourseModel course) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 8));
        ((Button) book.titleView).setOnClickListener(v -> {
            bookDialog.dismiss();
            // Reset to 0 so a book chosen earlier in this activity does not carry into this order.
            studyMaterialSelected = 0;
            startPayment(course);
        });
        bookDialog.show();
    }

    /**
     * Buys the course: the purchase notification is kept for later, an invalid price stops here,
     * and a course with pricing plans first asks for the plan.
     */
    public final void purchaseCourse(CourseModel course) {
        // When AppUtils.startCoursePurchase returns false, nothing further happens: no plan, book
        // or payment sheet opens.
        if (!AppUtils.startCoursePurchase(this, course, PurchaseType.FolderCourse)) {
            return;
        }
        if (AppUtils.isListEmpty(course.getPricingPlans())) {
            // "-1" marks "no plan", so later steps do not read a plan id left over from an earlier
            // purchase.
            sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
            // A null or non-"1" compulsory flag counts as optional and opens the book choice;
            // compulsory material, or none at all, goes straight to payment.
            if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
                showBookSelection(course);
                return;
            }
            startPayment(course);
            return;
        }
        pricingDialog = AppUtils.showPricingPlans(this, course, this);
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // Guarded because the sheet may already be gone; a plan chosen this way skips the book
        // choice and goes straight to payment.
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        // Both the plan's JSON and its id are saved before startPayment, so they are in place when
        // the payment sheet is built.
        sharedPreferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan))
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId())
                .apply();
        startPayment(course);
    }

    /** Opens the payment sheet for the course, with the study material choice made so far. */
    public final void startPayment(CourseModel course) {
        // Integer.parseInt throws NumberFormatException when the course id is not numeric; the
        // order takes the course price and the book flag as they stand at this call.
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                course.getPrice(), String.valueOf(studyMaterialSelected), "0", course.getCourseName());
        customPaymentViewModel.setCurrentOrderModel(order);
        // The discount is reset before the new sheet is built, so a coupon from an earlier sheet
        // does not carry over.
        paymentViewModel.resetDiscountModel();
        // Each call builds a new dialog and binding, and the coupon callbacks below always act on
        // the newest ones.
        paymentDialog = new BottomSheetDialog(this);
        paymentsBinding = AppUtils.paymentSheet(paymentDialog, new PaymentDetailsModel(course.getPriceKicker(),
                course.getPriceWithoutGst(), course.getCourseThumbnail()), course.getCourseName(), AppUtils.getSelectedPlanPrice(course),
                paymentViewModel.isDiscountEnabled());
        paymentsBinding.applyCouponView.setOnClickListener(new app.home.ClickDispatcher(paymentsBinding, 19));
        ((View) paymentsBinding.submitCouponLayout).setOnClickListener(new ActionClickListener(this, order, 6));
        // The payment listeners get this order object, the same one just given to
        // customPaymentViewModel.
        paymentsBinding.razorpayLayout.setOnClickListener(new ClickDispatcher4(this, order, 3));
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher3(this, course, order, 4));
        paymentDialog.show();
    }

    /** The address is given: the course is paid for together with its book. */
    public final void openBookPurchase(CourseModel course) {
        // Set before startPayment because the order reads it there; after this the book stays
        // selected until the decline button resets it.
        studyMaterialSelected = 1;
        startPayment(course);
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        // Applies the coupon to the sheet made by the latest startPayment call.
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        // A null discount is passed to take the coupon off the sheet.
        applyDiscount(paymentsBinding, null);
    }
}
