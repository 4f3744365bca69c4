package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.util.AppUtils;

/**
 * The PDF notes tile's screen (extra "title"; no view model in the tree loads its notes with their
 * details yet, so it shows the empty state). optionsLayout is shown by devmenu.ClickDispatcher#21;
 * a purchase's confirm button (PdfNotesDialogClickListener) dismisses paymentDialog and calls
 * proceedToPayment.
 */
public class PDFNotesDynamicActivity extends AppCompatActivity {
    public LinearLayout optionsLayout;
    public BottomSheetDialog paymentDialog;
    private PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_notes_dynamic);
        optionsLayout = findViewById(R.id.options_layout);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentDialog = new BottomSheetDialog(this);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Pays for the notes courseId on the pricing plan planId (kept as the selected plan, which the
     * order carries); the server creates a new order for it, so the dialog's orderId is only logged.
     */
    public void proceedToPayment(int courseId, int planId, String orderId, String amount) {
        AppUtils.getPreferences(this).edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", String.valueOf(planId)).apply();
        app.logging.Logger2.debug("PDF notes order " + orderId + " for " + amount);
        paymentViewModel.initiatePayment(this, Long.parseLong(amount.trim()), courseId, PurchaseType.Course.getKey(), "");
    }
}
