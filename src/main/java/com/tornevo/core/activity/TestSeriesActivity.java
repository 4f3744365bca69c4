package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.home.TestPdfFragment;
import app.home.TestSubjectiveFragment;
import app.view.callback.PlaybackView;
import app.view.callback.TestSeriesView;
import fragment.UpSellCheckChangeListener;

/**
 * The test series tile's screen: every test series, and once one is picked, its PDF tests
 * (TestPdfFragment, which reads the picked series back from TestSeriesViewModel); buying it opens its
 * subject screen; pulled down, the list loads every series again (ResultDispatcher#17). Extras: "title",
 * and "CTET" to list only the CTET series.
 */
public class TestSeriesActivity extends BaseViewActivity implements TestSeriesView, PlaybackView {
    public TestSeriesViewModel testSeriesViewModel;
    public boolean isCtet;
    public List<TestSeriesModel> testSeriesList = new ArrayList<>();
    public ListView listView;
    public TextView noDataText;
    public ProgressBar progressBar;
    public View fragmentContainer;
    public SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        isCtet = getIntent().getBooleanExtra("CTET", false);
        listView = findViewById(R.id.test_series_list);
        noDataText = findViewById(R.id.no_data_text);
        progressBar = findViewById(R.id.progress_bar);
        fragmentContainer = findViewById(R.id.fragment_container);
        listView.setOnItemClickListener((parent, view, position, id) -> onTestSeriesSelected(testSeriesList.get(position)));
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                fragmentContainer.setVisibility(View.GONE);
            }
        });

        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        refreshLayout = findViewById(R.id.test_series_refresh);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(new UpSellCheckChangeListener(testSeriesViewModel, this), 17));
        List<TestSeriesModel> kept = testSeriesViewModel.getAllTestSeries();
        if (!kept.isEmpty()) {
            onTestSeriesLoaded(kept);
        }
        testSeriesViewModel.fetchAllTestSeries(this);
    }

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {
        testSeriesList = new ArrayList<>();
        for (TestSeriesModel series : list) {
            if (!isCtet || (series.getExamName() != null && series.getExamName().toUpperCase().contains("CTET"))) {
                testSeriesList.add(series);
            }
        }
        List<String> titles = new ArrayList<>();
        for (TestSeriesModel series : testSeriesList) {
            titles.add(series.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        noDataText.setVisibility(testSeriesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTestSeriesEmpty() {
        if (testSeriesList.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the series' PDF tests over the list; a series of subjective tests opens those. */
    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        testSeriesViewModel.setSelectedTestSeries(model);
        fragmentContainer.setVisibility(View.VISIBLE);
        boolean subjective = model.getTestSubjective() != null && !model.getTestSubjective().isEmpty();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, subjective ? new TestSubjectiveFragment() : new TestPdfFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * The PDF tests' "buy now" (TestPdfFragment hands over the series id, purchase type, title and
     * price): the picked series opens on its subject screen, which takes its payment.
     */
    @Override
    public void onDownloadProgress(int itemId, int itemType, String title, String price) {
        startActivity(new Intent(this, TestSeriesSubjectActivity.class).putExtra("type", "test"));
    }

    /** No video plays on this screen. */
    @Override
    public void onPlaybackUpdate(int currentTime, int duration, String videoId, String url) {
    }

    @Override
    public void onPlaybackError(int code, String message) {
        showMessage(message);
    }

    @Override
    public void onDownloadError(String error) {
        showMessage(error);
    }

    /** This screen lists test series only; quiz series have their own screen. */
    @Override
    public void onQuizSelected(QuizTestSeriesDataModel model) {
    }

    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void onRetry() {
        testSeriesViewModel.fetchAllTestSeries(this);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
