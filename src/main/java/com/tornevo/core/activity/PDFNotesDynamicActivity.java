package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.List;

import app.adapter.PdfNotesAdapter;

import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.NotesCategoryView;
import app.view.callback.StudyMaterialView;

/**
 * The PDF notes tile's screen (extra "title"): the PDF notes categories; a category (PdfNotesAdapter)
 * opens this screen again with its "id" and name as "title", which lists that category's notes, each
 * opening in the PDF viewer (PdfNotesClickListener). optionsLayout is shown by
 * devmenu.ClickDispatcher#21; a purchase's confirm button (PdfNotesDialogClickListener) dismisses
 * paymentDialog and calls proceedToPayment.
 */
public class PDFNotesDynamicActivity extends AppCompatActivity implements NotesCategoryView, StudyMaterialView {
    public LinearLayout optionsLayout;
    public BottomSheetDialog paymentDialog;
    private PaymentViewModel paymentViewModel;
    private RecyclerView notesRecycler;
    private TextView noDataText;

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
        noDataText = findViewById(R.id.no_data_text);
        notesRecycler = findViewById(R.id.notes_recycler);
        notesRecycler.setLayoutManager(new LinearLayoutManager(this));
        PDFNotesDynamicViewModel notesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        String categoryId = getIntent().getStringExtra("id");
        if (categoryId == null) {
            notesViewModel.getPDFNotesDynamic(this, false);
        } else {
            notesViewModel.getNotes2List(this, categoryId);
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

    @Override
    public void onNotesLoaded(List<PDFNotesDynamicDataModel> list) {
        notesRecycler.setAdapter(new PdfNotesAdapter(list, this));
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> pdfNotes) {
        notesRecycler.setAdapter(new PdfNotesAdapter(this, pdfNotes));
        noDataText.setVisibility(pdfNotes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> list) {
    }

    @Override
    public void onNotesMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onNoteCategoryClick(NoteCategoryModel category) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onStudyLoaded(List<StudyModel> studies) {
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
