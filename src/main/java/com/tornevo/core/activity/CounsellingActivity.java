package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.billing.PlayBillingHelper;
import app.binding.PaymentsDialogBinding;

/**
 * Counselling sessions to book. Picking one (selectedModel, counsellingId) opens its payment sheet
 * (paymentDialog with paymentsBinding): coupon, the gateway's checkout, Play billing or
 * installments. The home screen opens it once counselling is on offer.
 */
public class CounsellingActivity extends AppCompatActivity {
    public CounsellingViewModel viewModel;
    public PaymentViewModel paymentViewModel;
    public PlayBillingHelper playBillingHelper;
    /** The session being booked and its id. */
    public CounsellingDataModel selectedModel;
    public int counsellingId;
    /** The course and batch the session belongs to (empty when it stands alone). */
    public String courseId = "";
    public String batchId = "";
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Counselling");
        }
        viewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper();
        RecyclerView list = findViewById(R.id.counselling_list);
        list.setLayoutManager(new LinearLayoutManager(this));
    }
}
