package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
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
import app.view.callback.NotesCategoryView;
import app.view.callback.StudyMaterialView;

/**
 * The PDF notes tile's screen (extra "title"): the PDF notes categories; a category (PdfNotesAdapter)
 * opens this screen again with its "id" and name as "title", which lists that category's notes, each
 * opening in the PDF viewer (PdfNotesClickListener). optionsLayout is shown by
 * devmenu.ClickDispatcher#21; a purchase's confirm button (PdfNotesDialogClickListener) dismisses
 * paymentDialog and calls proceedToPayment.
 */
public class PDFNotesDynamicActivity extends BaseViewActivity implements NotesCategoryView, StudyMaterialView {
    public LinearLayout optionsLayout;
    public BottomSheetDialog paymentDialog;
    private PaymentViewModel paymentViewModel;
    private RecyclerView notesRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_notes_dynamic, getIntent().getStringExtra("title"));
        optionsLayout = findViewById(R.id.options_layout);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentDialog = new BottomSheetDialog(this);
        notesRecycler = list(R.id.notes_recycler);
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
        showEmpty(list);
    }

    @Override
    public void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> pdfNotes) {
        notesRecycler.setAdapter(new PdfNotesAdapter(this, pdfNotes));
        showEmpty(pdfNotes);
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
}
