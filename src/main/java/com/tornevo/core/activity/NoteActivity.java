/*
 * Lists the study material categories that have notes. onCreate asks PDFNotesDynamicViewModel for
 * the data and passes this activity as its NotesCategoryView. onCategoriesLoaded reduces each
 * category record to its name and hands the names to NoteCategoryAdapter, which also gets this
 * activity. A chosen category then opens PDFDynamicCategoryActivity. showLoading and
 * onNetworkError switch the progress bar, and messages appear as short toasts.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.NoteCategoryAdapter;
import app.view.callback.NotesCategoryView;

/**
 * The notes tile's screen: the study material categories that have notes. The home tiles pass
 * "title".
 */
public class NoteActivity extends BaseViewActivity implements NotesCategoryView {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            // A missing "title" extra falls back to "Notes".
            getSupportActionBar().setTitle(title == null ? "Notes" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The provider keeps one view model per activity across rotation, but onCreate still asks
        // for the data again each time it runs.
        PDFNotesDynamicViewModel notesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        notesViewModel.getPDFNotesDynamic(this, true);
    }

    @Override
    public void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> list) {
        // Names are copied in list order with duplicates kept: records with categories A, B and A
        // give [A, B, A].
        List<String> categories = new ArrayList<>();
        for (StudyMaterialUniqueCategoryData data : list) {
            categories.add(data.getCategory());
        }
        // Each callback replaces the adapter instead of updating the old one.
        recyclerView.setAdapter(new NoteCategoryAdapter(categories, this));
        // An empty list still installs an empty adapter, and the no-data text then shows in its
        // place.
        noDataText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen shows only categories, so note lists that arrive here are ignored.
     */
    @Override
    public void onNotesLoaded(List<PDFNotesDynamicDataModel> list) {
    }

    @Override
    public void onNotesMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A category opens its PDFs, as a category row does. */
    @Override
    public void onNoteCategoryClick(NoteCategoryModel category) {
        Intent intent = new Intent(this, PDFDynamicCategoryActivity.class);
        // Only the category name is passed to the next screen, under the "category" extra.
        intent.putExtra("category", category.getCategory());
        startActivity(intent);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of navigating to a parent activity.
        finish();
        return true;
    }
}
