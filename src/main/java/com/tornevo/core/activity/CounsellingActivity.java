package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;

import java.util.List;

import app.adapter.CounsellingItemHandler;
import app.billing.PlayBillingHelper;
import app.binding.PaymentsDialogBinding;
import app.listeners.CoursePaymentActivity;
import app.view.callback.CounsellingView;

/**
 * Counselling sessions to book. Picking one (selectedModel, counsellingId) opens its payment sheet
 * (paymentDialog with paymentsBinding): coupon, the gateway's checkout, Play billing or
 * installments. The home screen opens it once counselling is on offer. As a payment screen it
 * answers the payment's view model like the other CoursePaymentActivity screens.
 */
public class CounsellingActivity extends CoursePaymentActivity implements CounsellingView {
    public CounsellingViewModel viewModel;
    public PlayBillingHelper playBillingHelper;
    /** The session being booked and its id. */
    public CounsellingDataModel selectedModel;
    public int counsellingId;
    /** The course and batch the session belongs to (empty when it stands alone). */
    public String courseId = "";
    public String batchId = "";
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    private RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Counselling");
        }
        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        paymentViewModel = viewModel;
        playBillingHelper = new PlayBillingHelper();
        list = findViewById(R.id.counselling_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        viewModel.fetchCounselling(this);
    }

    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> sessions) {
        findViewById(R.id.no_data_text).setVisibility(View.GONE);
        list.setAdapter(new CounsellingItemHandler(this, sessions));
    }

    @Override
    public void onCounsellingEmpty() {
        findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBookingConfirmed() {
    }

    @Override
    public void onBookingError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
