package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.BookAdapter;
import app.view.callback.StudyListView;

/**
 * The external books tile's screen: the books ("1") in BookAdapter's cards, whose demo opens in the
 * PDF viewer and whose button opens an owned book's PDF or its external link (a paid one is bought
 * only from the study material screen). The home tiles pass "title".
 */
public class ExternalBookActivity extends BaseViewActivity implements StudyListView {
    private RecyclerView recyclerView;
    private View noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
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
        load(new ViewModelProvider(this).get(StudyMaterialViewModel.class));
    }

    /** The screen's layout, with a recycler_view and a no_data_text. */
    protected int layout() {
        return R.layout.activity_external_book;
    }

    /** Asks for the list this screen shows (the books). */
    protected void load(StudyMaterialViewModel viewModel) {
        viewModel.getStudyMaterialsByType("1", this);
    }

    /** The adapter that shows the list's items. */
    protected RecyclerView.Adapter<?> adapter(List<StudyModel> list) {
        return new BookAdapter(this, list);
    }

    @Override
    public void onStudyListLoaded(List<StudyModel> list) {
        recyclerView.setAdapter(adapter(list));
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void onStudyEmpty() {
        noDataText.setVisibility(View.VISIBLE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
