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

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyAdapter;
import app.util.UserSession;
import app.view.callback.StudyListView;

/**
 * The time table tile's screen (PDF_TIMETABLE): the PDFs of the "timetable" section
 * (StudyMaterialViewModel.getPdfSection), each row opening its PDF (StudyAdapter); none says so.
 * SyllabusActivity lists another section the same way.
 * The home tiles may pass "title".
 */
public class TableActivity extends AppCompatActivity implements StudyListView {
    private RecyclerView recyclerView;
    private View noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getPdfSection(section(), this);
    }

    /** The section whose PDFs this screen lists. */
    protected String section() {
        return "timetable";
    }

    @Override
    public void onStudyListLoaded(List<StudyModel> list) {
        recyclerView.setAdapter(new StudyAdapter(this, list));
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void onStudyEmpty() {
        recyclerView.setAdapter(new StudyAdapter(this, new ArrayList<>()));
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

    @Override
    public void onNoData() {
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
