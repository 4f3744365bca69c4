/*
 * Asks FreeCoursesViewModel for the free classes, with this screen as the callback, and shows the
 * exams that come back in a two-column grid through ExamListAdapter. Results arrive only through
 * the FreeClassView callbacks: the exam list fills the grid, and the empty callback shows the
 * no-data text. The progress bar is shown by onNetworkError and hidden by showLoading.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ExamListAdapter;
import app.view.callback.FreeClassView;

/**
 * The free classes tile's screen: the exams that have free classes, each with its number of
 * lessons; an exam opens its subjects. The home tiles pass "title".
 */
public class FreeClassActivity extends BaseViewActivity implements FreeClassView {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_class);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            // Without a "title" extra, the fixed text "Free Classes" is used.
            getSupportActionBar().setTitle(title == null ? "Free Classes" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        FreeCoursesViewModel freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        // Nothing is returned here; the grid fills when onExamClassesLoaded is called back.
        freeCoursesViewModel.getFreeCourses(this);
    }

    @Override
    public void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> list) {
        // The wildcard list is copied into a new ArrayList before it is handed to the adapter, and
        // each load replaces the adapter.
        recyclerView.setAdapter(new ExamListAdapter(this, new ArrayList<>(list)));
        // Toggled on every load, so an empty result shows the no-data text and a later non-empty
        // one hides it again.
        noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFreeClassesLoaded(List<? extends FreeClassModel> list) {
    }

    @Override
    public void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> list) {
    }

    @Override
    public void onStudyEmpty() {
        // Only the text is shown here; any adapter already on the grid stays.
        noDataText.setVisibility(View.VISIBLE);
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
        finish();
        return true;
    }
}
