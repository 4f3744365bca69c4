package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.listeners.ClickHandler2;
import app.view.callback.TestSectionView;

/**
 * The sections of the test picked on the course contents (a test with a section selector): it
 * loads them with the paper through TestViewModel, lists them (optional ones marked) and is then
 * ready to start the test (ClickHandler2, kind 8); a pull loads them again (ResultDispatcher, kind
 * 11). Extra: "isQuizTestSeries", passed on to the test screen.
 */
public class TestSectionActivity extends BaseViewActivity implements TestSectionView {
    public Context context;
    public TestViewModel testViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public String testSeriesId;
    public boolean isTestReady;
    public boolean isQuizTestSeries;
    public List<TestSectionServerModel> sections = new ArrayList<>();
    public ListView sectionList;
    public SwipeRefreshLayout swipeRefresh;
    public Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        context = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        sectionList = findViewById(R.id.section_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        startButton = findViewById(R.id.start_button);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        if (test == null) {
            closeWithoutTest();
            return;
        }
        testSeriesId = test.getTestSeriesId();
        ((TextView) findViewById(R.id.test_title)).setText(test.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(test.getTitle());
        }
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 11));
        startButton.setOnClickListener(new ClickHandler2(this, 8));
        testViewModel.fetchTestSection(this);
    }

    /** The sections and the paper are in: the paper's sections are listed and the test can start. */
    @Override
    public void onSectionsLoaded(List<TestSectionServerModel> list) {
        swipeRefresh.setRefreshing(false);
        if (list.isEmpty()) {
            closeWithoutTest();
            return;
        }
        sections = list;
        List<String> titles = new ArrayList<>();
        for (int position = 0; ; position++) {
            testViewModel.setCurrentTestSectionId(position);
            TestSectionModel section = testViewModel.getSelectedTestSection();
            if (section == null) {
                break;
            }
            boolean optional = position < list.size() && "1".equals(list.get(position).getIsOptional());
            int questions = section.getTestQuestionModelArrayList() == null ? 0 : section.getTestQuestionModelArrayList().size();
            titles.add(section.getSectionTitle() + " (" + questions + " questions)" + (optional ? " - optional" : ""));
        }
        testViewModel.setCurrentTestSectionId(0);
        sectionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        isTestReady = !titles.isEmpty();
        startButton.setEnabled(isTestReady);
    }

    /** There is no test to show: the screen says so and closes. */
    private void closeWithoutTest() {
        Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSectionSaved(TestSectionServerModel model) {
        sections.add(model);
    }

    @Override
    public void setSectionLocked(boolean isLocked) {
        startButton.setEnabled(isTestReady && !isLocked);
    }

    @Override
    public void setSectionProgress(boolean isProgressed) {
        swipeRefresh.setRefreshing(isProgressed);
    }

    /** Before the test starts every section can be opened. */
    @Override
    public boolean isSectionOpen(TestSectionServerModel section) {
        return isTestReady;
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        swipeRefresh.setRefreshing(true);
    }
}
