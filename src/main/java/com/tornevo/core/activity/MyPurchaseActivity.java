/*
 * Shows the user's purchases in two tabs, purchased courses and test series, and relays coupon
 * results to the payment sheet. onCreate inflates the layout, titles the action bar, takes the
 * inherited payment view model as discountViewModel and loads the shared preferences. It then
 * fills a pager with the two fragments and links it to the tab strip. The three coupon callbacks
 * act on whatever paymentsBinding holds when they arrive; an applied coupon and a cleared one both
 * go through applyDiscount.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.home.MyTestSeriesFragment;
import app.adapter.TitledFragmentAdapter;
import app.binding.MyPurchaseBinding;
import app.binding.PaymentsDialogBinding;
import app.home.PurchasedCoursesFragment;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * The user's purchases, in tabs (the purchased courses list; a course whose validity can be
 * extended opens the payment sheet, paymentsBinding in paymentDialog, with its coupon through
 * discountViewModel). binding.contentLayout is the "no purchases" view.
 */
public class MyPurchaseActivity extends CustomAppCompatActivity implements DiscountCouponView {
    public MyPurchaseBinding binding;
    public PaymentViewModel discountViewModel;
    public SharedPreferences sharedPreferences;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view gets no parent and is not attached. setContentView on the next line is
        // what places it in the window.
        binding = new MyPurchaseBinding(getLayoutInflater().inflate(R.layout.activity_my_purchase, null, false));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("My Purchases");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This is the same instance as the inherited paymentViewModel, not a new view model, so
        // coupon state lives in one place.
        discountViewModel = paymentViewModel;
        sharedPreferences = AppUtils.getSharedPreferences(this);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new PurchasedCoursesFragment(), "Courses");
        adapter.addFragment(new MyTestSeriesFragment(), "Test Series");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Both fragments are added above, so the count is 2 and the strip shows; with a single tab
        // it would be hidden.
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        applyDiscount(paymentsBinding, response);
    }

    @Override
    public void onCouponError() {
        paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        // Null stands in for the discount model when the coupon is cleared.
        applyDiscount(paymentsBinding, null);
    }
}
