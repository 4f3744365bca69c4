package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyAdapter;
import app.listeners.BaseActivity;
import app.util.UserSession;
import app.view.callback.StudyMaterialView;

/**
 * The PDF notes of one study material category (extra "category", its title), each row opening its
 * PDF (StudyAdapter); none says so. categoryLayout is shown by
 * devmenu.a_2's default kind; buying by EMI (PaymentClickListener's default kind) dismisses
 * paymentDialog and pays through paymentViewModel with the coupon in couponInput.
 */
public class PDFDynamicCategoryActivity extends BaseActivity implements StudyMaterialView {
    public LinearLayout categoryLayout;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    public EditText couponInput;
    private RecyclerView recyclerView;
    private View noDataText;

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
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getNotesList(category, this);
    }

    @Override
    public void onStudyLoaded(List<StudyModel> studies) {
        recyclerView.setAdapter(new StudyAdapter(this, studies));
        noDataText.setVisibility(studies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> pdfNotes) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /** The request ended. */
    @Override
    public void showLoading() {
    }

    /** The session is no longer valid (the server answered 401): the user signs in again. */
    @Override
    public void hideLoading() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A purchase is done. */
    @Override
    public void onNoData() {
        Toast.makeText(this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String message, int action) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }
}
