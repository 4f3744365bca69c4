package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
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
public class NoteActivity extends AppCompatActivity implements NotesCategoryView {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Notes" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PDFNotesDynamicViewModel notesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        notesViewModel.getPDFNotesDynamic(this, true);
    }

    @Override
    public void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> list) {
        List<String> categories = new ArrayList<>();
        for (StudyMaterialUniqueCategoryData data : list) {
            categories.add(data.getCategory());
        }
        recyclerView.setAdapter(new NoteCategoryAdapter(categories, this));
        noDataText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNotesLoaded(List<PDFNotesDynamicDataModel> list) {
    }

    @Override
    public void onNotesMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNoData() {
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {
        noDataText.setText(R.string.no_internet_connection);
        noDataText.setVisibility(View.VISIBLE);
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

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
