package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyAdapter;
import app.util.UserSession;
import app.view.callback.StudyListView;

/**
 * A home tile's list of PDFs (the syllabus, mock test PDFs, previous years' papers): the section
 * named by the tile's type, from get/pdfsection, each row opening its PDF (StudyAdapter); none
 * says so. The home tiles pass "title".
 */
public abstract class PdfSectionActivity extends AppCompatActivity implements StudyListView {
    private final int layout;
    private final String section;
    private RecyclerView recyclerView;
    private View noDataText;

    protected PdfSectionActivity(int layout, String section) {
        this.layout = layout;
        this.section = section;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getPdfSection(section, this);
    }

    @Override
    public void onStudyListLoaded(List<StudyModel> list) {
        recyclerView.setAdapter(new StudyAdapter(this, list));
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void onStudyEmpty() {
        noDataText.setVisibility(View.VISIBLE);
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

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
