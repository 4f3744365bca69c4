/*
 * Takes the folder course held by the shared view model to checkout in a fixed order. onCreate
 * shows the course, offerUpSells gathers ticked upsells, purchaseCourse chooses the plan or book
 * branch, and startPayment builds the order and the payment sheet. The steps hand state to each
 * other through fields, not arguments. upSellItems feeds the sheet's totals. studyMaterialSelected
 * goes into the order and into the address page's bundle. The chosen plan is written to shared
 * preferences before startPayment runs. The coupon callbacks redraw the sheet through
 * paymentsBinding, so they rely on startPayment having built it first.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.amplifyframework.devmenu.ActionClickListener;
import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.Map;

import app.adapter.CourseCartAdapter;
import app.adapter.CoursePricingAdapter;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickHandler;
import app.listeners.DialogDismissListener;
import app.binding.ComboBookBinding;
import app.config.FeatureFlags;
import app.binding.PaymentsDialogBinding;
import app.binding.TestNavBinding;
import app.home.PaymentFragment;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * A folder course's details (the course selected in the folder course view model before this screen
 * starts) and its purchase: the upsells (upSellDialog, whose continue is ClickHandler 3), the pricing
 * plan, the study material choice (studyMaterialSelected, or the book address page through
 * openPaymentPage and openBookPurchase) and the payment sheet (paymentsBinding in paymentDialog) with
 * its coupon, EMI and checkout: the sheet's rows are the dispatchers' cases for this screen (coupon
 * entry ClickDispatcher 19, coupon ClickHandler 2, pay ActionClickListener 4, BharatX ClickDispatcher2 5,
 * dismissal DialogDismissListener 2).
 */
public class FolderCourseDetailActivity extends CustomAppCompatActivity
        implements DiscountCouponView, CoursePricingAdapter.PricingPlanListener, CourseCartAdapter.OnUpSellCheckedListener {
    public static final int REQUEST_CODE = 1010;
    /**
     * Replaced on each startPayment call; the coupon callbacks at the end of the class act on
     * whichever sheet was built last.
     */
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public BottomSheetDialog upSellDialog;
    /**
     * Set in offerUpSells; onUpSellChecked writes the running total into its navFirst view, so it
     * must exist before any upsell is ticked.
     */
    public TestNavBinding upSellBinding;
    public SharedPreferences sharedpreferences;
    /**
     * Maps an upsell's id to its discount price. Ticking the same upsell twice only overwrites its
     * one entry. startPayment reads this map for the price without GST and for the total.
     */
    public Map<String, String> upSellItems = new ArrayMap<>();
    /**
     * The same object as the inherited customPaymentViewModel, assigned in onCreate.
     */
    public CustomPaymentViewModel paymentHelper;
    /**
     * 0 until openBookPurchase sets it to 1. It is sent as "0" or "1" in the order and as
     * isBookSelected to the address page.
     */
    public int studyMaterialSelected;
    /**
     * Holds the dialog returned by showPricingPlans, so onPricingPlanSelected can close it.
     */
    private BottomSheetDialog pricingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_detail);
        sharedpreferences = AppUtils.getSharedPreferences(this);
        paymentHelper = customPaymentViewModel;
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseModel course = folderCourseViewModel.getSelectedCourse();
        // Up navigation is enabled before the null check, so the empty screen can still be left.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // No course is selected: the empty text shows and the buy button hides, and the course
        // views stay unfilled.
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
        // "1" from getIsPaid marks a course already bought, so the button opens its contents. Any
        // other value, null included, starts the upsell and purchase path.
        if ("1".equals(course.getIsPaid())) {
            buyButton.setText(R.string.view_course);
            buyButton.setOnClickListener(v -> startActivity(new android.content.Intent(this, FolderCourseTabContentsActivity.class)));
        } else {
            buyButton.setOnClickListener(v -> offerUpSells(course));
        }
    }

    /**
     * The course's upsells, ticked to go with it ("Total Price" counts them); "continue" (ClickHandler 3)
     * keeps them under COURSE_UPSELL_ITEMS and buys the course. Without upsells the course is bought at once.
     */
    private void offerUpSells(CourseModel course) {
        // With no upsells the sheet is skipped, and upSellItems is left as it was.
        if (AppUtils.isListEmpty(course.getUpSellModelList())) {
            purchaseCourse(course);
            return;
        }
        // A fresh map each time the sheet opens, so ticks from an earlier opening do not count in
        // this total.
        upSellItems = new ArrayMap<>();
        upSellBinding = TestNavBinding.inflate(getLayoutInflater());
        // The adapter gets its own empty map, not upSellItems; this activity is passed as the
        // listener, and onUpSellChecked keeps upSellItems.
        CourseCartAdapter adapter = new CourseCartAdapter(this, course, new ArrayMap<>());
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(upSellBinding.getRelativeLayout());
        // A touch outside closes the sheet without buying; the ticks stay in upSellItems.
        upSellDialog.setCanceledOnTouchOutside(true);
        ((RecyclerView) upSellBinding.navFourth).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) upSellBinding.navFourth).setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        ((TextView) upSellBinding.navFirst).setText("Total Price : \u20b9 " + course.getPrice());
        ((Button) upSellBinding.navSecond).setOnClickListener(new ClickHandler(this, course, 3));
        upSellDialog.show();
    }

    @Override
    public void onUpSellChecked(CourseUpSellModel upSell, boolean isChecked, CourseModel course) {
        if (isChecked) {
            // A tick stores the discount price under the upsell id. An untick removes that key,
            // and removing an id that was never ticked changes nothing.
            upSellItems.put(upSell.getId(), upSell.getDiscountPrice());
        } else {
            upSellItems.remove(upSell.getId());
        }
        ((TextView) upSellBinding.navFirst).setText("Total Price : \u20b9 " + AppUtils.getTotalPriceWithUpsell(course, upSellItems));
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
            // "-1" overwrites any plan id saved for an earlier course, so later steps see "no
            // plan".
            sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
            // The book sheet opens only when the course has study material that is not compulsory
            // ("1"). Otherwise payment starts with studyMaterialSelected unchanged.
            if (AppUtils.hasStudyMaterial(course) && !"1".equals(course.getStudyMaterialCompulsory())) {
                showBookSelection(course);
                return;
            }
            startPayment(course);
            return;
        }
        // Payment goes on in onPricingPlanSelected, since this activity is passed as the dialog's
        // listener.
        pricingDialog = AppUtils.showPricingPlans(this, course, this);
    }

    /**
     * The course's study material, to take with the course (its delivery address comes first,
     * ClickDispatcher3 3) or to skip (ClickDispatcher2 6).
     */
    private void showBookSelection(CourseModel course) {
        ComboBookBinding book = ComboBookBinding.inflate(getLayoutInflater());
        BottomSheetDialog bookDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bookDialog.setContentView(book.getRootView());
        ((TextView) book.dataMatrix).setText(course.getStudyMaterial().getTitle());
        ((TextView) book.pointBuffer).setText(AppUtils.formatPrice(course.getStudyMaterial().getPrice()));
        ((TextView) book.invertMatrix).setText(AppUtils.formatPrice(course.getStudyMaterial().getDiscountPrice()));
        ((Button) book.chartBounds).setOnClickListener(new ClickDispatcher3(bookDialog, this, course, 3));
        ((Button) book.titleView).setOnClickListener(new ClickDispatcher2(bookDialog, this, course, 6));
        bookDialog.show();
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // The null check covers a selection with no dialog stored; isShowing avoids dismissing a
        // dialog that is already gone.
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        // Written before startPayment, so anything that reads the plan during payment sees this
        // one. apply() updates the in-memory values at once and writes to disk later.
        sharedpreferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan))
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId())
                .apply();
        startPayment(course);
    }

    /** Opens the payment sheet for the course, with the study material choice made so far. */
    public final void startPayment(CourseModel course) {
        // Integer.parseInt throws NumberFormatException if the course id is not numeric. The study
        // material field becomes "1" only after openBookPurchase, and "0" otherwise.
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                course.getPrice(), String.valueOf(studyMaterialSelected), "0", course.getCourseName());
        // Set before the branch, so the payment form and the sheet both work on this same order.
        customPaymentViewModel.setCurrentOrderModel(order);
        // With the payment form on, the order is paid there instead of in the sheet.
        if (FeatureFlags.isPaymentFormEnabled()) {
            // The form gets the course's own price without GST. The sheet below gets the price
            // with upsells included.
            customPaymentViewModel.setPaymentDetailsModel(new PaymentDetailsModel(course.getPriceKicker(),
                    course.getPriceWithoutGst(), course.getCourseThumbnail()));
            startActivity(new android.content.Intent(this, PaymentFormActivity.class));
            return;
        }
        // Clears any discount left from an earlier sheet before the new one shows its prices.
        paymentViewModel.resetDiscountModel();
        paymentDialog = new BottomSheetDialog(this);
        // The sheet's price without GST and its total both include the ticked upsells in
        // upSellItems.
        paymentsBinding = AppUtils.paymentSheet(paymentDialog, new PaymentDetailsModel(course.getPriceKicker(),
                AppUtils.getPriceWithoutGstWithUpsell(course, upSellItems), course.getCourseThumbnail()), course.getCourseName(),
                AppUtils.getTotalPriceWithUpsell(course, upSellItems), paymentViewModel.isDiscountEnabled());
        paymentsBinding.applyCouponView.setOnClickListener(new app.home.ClickDispatcher(paymentsBinding, 19));
        ((View) paymentsBinding.submitCouponLayout).setOnClickListener(new ClickHandler(this, order, 2));
        paymentsBinding.razorpayLayout.setOnClickListener(new ActionClickListener(this, order, 4));
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher2(this, course, order, 5));
        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 2));
        paymentDialog.show();
    }

    /** With the book: the delivery address page comes first, then openBookPurchase. */
    public final void openPaymentPage(CourseModel course) {
        Bundle bundle = new Bundle();
        // parseInt fails on a non-numeric id here too, before the page is built.
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", PurchaseType.FolderCourse.getKey());
        // Carries the current choice, which is 0 unless openBookPurchase has already run.
        bundle.putInt("isBookSelected", studyMaterialSelected);
        bundle.putString("courseName", course.getCourseName());
        bundle.putString("amount", AppUtils.getAmount(course));
        bundle.putSerializable("courseModel", course);
        bundle.putString("activity", "FolderCourseDetailActivity");
        Fragment fragment = new PaymentFragment();
        fragment.setArguments(bundle);
        // The page is added with a back stack entry, not used as a replacement, so Back pops it
        // and shows this screen again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "PAYMENT_PAGE")
                .addToBackStack("PAYMENT_PAGE")
                .commit();
    }

    /** The address is given: the course is paid for together with its book. */
    public final void openBookPurchase(CourseModel course) {
        // Set before startPayment so the order carries "1". It stays 1 for any later payment from
        // this activity.
        studyMaterialSelected = 1;
        startPayment(course);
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
