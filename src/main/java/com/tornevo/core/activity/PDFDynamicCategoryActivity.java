package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listeners.BaseActivity;

/**
 * The PDF notes of one study material category (extra "category", its title; no view model in the
 * tree loads a category's notes yet, so it shows the empty state). categoryLayout is shown by
 * devmenu.a_2's default kind; buying by EMI (PaymentClickListener's default kind) dismisses
 * paymentDialog and pays through paymentViewModel with the coupon in couponInput.
 */
public class PDFDynamicCategoryActivity extends BaseActivity {
    public LinearLayout categoryLayout;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    public EditText couponInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_dynamic_category);
        categoryLayout = findViewById(R.id.category_layout);
        couponInput = findViewById(R.id.coupon_input);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentDialog = new BottomSheetDialog(this);
        String category = getIntent().getStringExtra("category");
        if (category != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(category);
        }
    }
}
