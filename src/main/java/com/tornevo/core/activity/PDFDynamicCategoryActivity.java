package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyAdapter;
import app.view.callback.StudyMaterialView;

/**
 * The PDF notes of one study material category (extra "category", its title), each row opening its
 * PDF (StudyAdapter); none says so. categoryLayout is shown by
 * devmenu.a_2's default kind; buying by EMI (PaymentClickListener's default kind) dismisses
 * paymentDialog and pays through paymentViewModel with the coupon in couponInput.
 */
public class PDFDynamicCategoryActivity extends BaseViewActivity implements StudyMaterialView {
    public LinearLayout categoryLayout;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel paymentViewModel;
    public EditText couponInput;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        setContentView(R.layout.activity_pdf_dynamic_category, category);
        categoryLayout = findViewById(R.id.category_layout);
        couponInput = findViewById(R.id.coupon_input);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentDialog = new BottomSheetDialog(this);
        recyclerView = list(R.id.recycler_view);
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getNotesList(category, this);
    }

    @Override
    public void onStudyLoaded(List<StudyModel> studies) {
        recyclerView.setAdapter(new StudyAdapter(this, studies));
        showEmpty(studies);
    }

    @Override
    public void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> pdfNotes) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }
}
