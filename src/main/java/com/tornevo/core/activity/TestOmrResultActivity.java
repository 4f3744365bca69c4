package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TestOmrResultOverviewModel;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.adapter.TestOmrAttemptAdapter;
import app.home.TestOmrResultFragment;
import app.view.callback.OmrView;

/**
 * The submitted answer sheet of the OMR test selected on the PDF test list: it asks the server for
 * the user's submitted sheet, shows how many questions were answered and, below, the score
 * overview the server worked out (TestOmrResultFragment) and each question's outcome with its
 * solution (TestOmrAttemptAdapter); without one the score is announced as still to come.
 */
public class TestOmrResultActivity extends BaseViewActivity implements OmrView {
    public TestOmrViewModel testOmrViewModel;
    public TextView titleText;
    public TextView summaryText;
    public TextView messageText;
    public ProgressBar progressBar;
    /** Each question's outcome (TestOmrAttemptAdapter). */
    public RecyclerView attemptList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_omr_result);
        titleText = findViewById(R.id.test_title);
        summaryText = findViewById(R.id.attempt_summary);
        messageText = findViewById(R.id.result_message);
        progressBar = findViewById(R.id.progress_bar);
        attemptList = findViewById(R.id.attempt_list);
        attemptList.setLayoutManager(new LinearLayoutManager(this));
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel test = testOmrViewModel.getSelectedTestPdfModel();
        if (test != null) {
            titleText.setText(test.getTitle());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(test.getTitle());
            }
        }
        testOmrViewModel.getTestOmrWithUrl(this, false);
    }

    /** true: the submitted sheet is in (the view model's current sheet). */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            TestOmrModel sheet = testOmrViewModel.getTestOMRModel();
            if (sheet != null) {
                showOmr(sheet);
            }
        } else {
            // Nothing submitted yet: the test is still to be taken.
            messageText.setText(getResources().getString(R.string.no_data_available));
        }
    }

    @Override
    public void showOmr(TestOmrModel omr) {
        int answered = 0;
        int total = omr.getTestAttempt() == null ? 0 : omr.getTestAttempt().size();
        if (omr.getTestAttempt() != null) {
            for (TestOmrAttemptModel answer : omr.getTestAttempt()) {
                if (answer.getState() == TestOmrAttemptState.ATTEMPTED && answer.getOptionSelected() != null
                        && !answer.getOptionSelected().isEmpty()) {
                    answered++;
                }
            }
        }
        summaryText.setText("Answered " + answered + " of " + total + " questions");
        TestOmrResultOverviewModel overview = testOmrViewModel.getResultOverview();
        if (overview == null) {
            messageText.setText(getResources().getString(R.string.result_would_be_declared_soon));
            return;
        }
        TestOmrResultFragment fragment = new TestOmrResultFragment();
        fragment.testModel = omr;
        fragment.resultModel = overview;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        if (overview.getAttemptResult() != null) {
            TestOmrAttemptAdapter adapter = new TestOmrAttemptAdapter();
            attemptList.setAdapter(adapter);
            adapter.addAttempts(overview.getAttemptResult());
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void reset() {
        testOmrViewModel.getTestOmrWithUrl(this, false);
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
}
