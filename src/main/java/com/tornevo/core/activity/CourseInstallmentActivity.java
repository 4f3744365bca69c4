/*
 * Reads a course saved as JSON in preferences and lists its installments through
 * InstallmentAdapter. The pay button builds a bottom sheet for the installments in
 * selectedInstallments. The amount is the rounded installment amount times the number picked. The
 * online button passes that amount to paymentViewModel with the course id and the Course purchase
 * type. This class only reads selectedInstallments and never adds to it. The adapter is given the
 * activity itself, and selectedInstallments and lastPaidInstallment are public fields on it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jee.one.R;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InstallmentAdapter;
import app.billing.PlayBillingHelper;
import app.listeners.CoursePaymentActivity;
import app.util.AppUtils;

/**
 * Pays a course's installments: the course the opener stored under COURSE_INSTALLMENT_MODEL
 * lists its installments (only consecutive unpaid ones can be picked, after the last paid one);
 * "Pay" offers the gateway's checkout for the picked ones, or Play billing.
 */
public class CourseInstallmentActivity extends CoursePaymentActivity {
    /**
     * Null when nothing is stored under the key or the JSON fails to parse. showPaymentOptions can
     * only run once this is non-null and has installments, because the pay listener is set after
     * that check.
     */
    public CourseModel courseModel;
    public List<CourseInstallationModel> selectedInstallments = new ArrayList<>();
    /** The number of the last installment already paid (0: none). */
    public int lastPaidInstallment;
    public PlayBillingHelper playBillingHelper;
    /**
     * Replaced on every pay tap. The online button dismisses the current sheet before it starts
     * the payment.
     */
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        playBillingHelper = new PlayBillingHelper();
        try {
            // Gson returns null for a null string, so a missing key leaves courseModel null, the
            // same as malformed JSON caught below.
            courseModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        } catch (JsonParseException e) {
            courseModel = null;
        }
        TextView title = findViewById(R.id.course_title);
        View noData = findViewById(R.id.no_data_text);
        RecyclerView list = findViewById(R.id.installment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Returns before the title and the pay listener are set, so on this path the pay button
        // does nothing.
        if (courseModel == null || AppUtils.isListEmpty(courseModel.getInstallationModels())) {
            noData.setVisibility(View.VISIBLE);
            return;
        }
        noData.setVisibility(View.GONE);
        list.setAdapter(new InstallmentAdapter(this, courseModel.getInstallationModels()));
        title.setText(courseModel.getCourseName());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Installments");
        }
        findViewById(R.id.pay_button).setOnClickListener(v -> showPaymentOptions());
    }

    /** The payment options for the picked installments: the gateway's checkout or Play billing. */
    private void showPaymentOptions() {
        if (selectedInstallments.isEmpty()) {
            Toast.makeText(this, "Select the installments to pay", Toast.LENGTH_SHORT).show();
            return;
        }
        long amount;
        try {
            // Rounds one installment to whole rupees first, then multiplies: "499.5" with two
            // picked gives 500 × 2 = 1000. A null or non-numeric amount throws
            // NullPointerException or NumberFormatException, and both are caught as
            // RuntimeException.
            amount = Math.round(Double.parseDouble(courseModel.getInstallmentAmount())) * selectedInstallments.size();
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.error_payment_init, Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp10);
        sheet.setPadding(padding, padding, padding, padding);
        Button payOnline = new Button(this);
        payOnline.setText("Pay ₹ " + amount);
        // The amount is captured when the sheet is built. Changing the picks afterwards needs
        // another pay tap to recompute it.
        payOnline.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            paymentViewModel.initiatePayment(this, amount, Integer.parseInt(courseModel.getId()),
                    PurchaseType.Course.getKey(), "");
        });
        Button playBilling = new Button(this);
        playBilling.setText("Google Play");
        playBilling.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 8));
        sheet.addView(payOnline);
        sheet.addView(playBilling);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheet);
        bottomSheetDialog.show();
    }
}
