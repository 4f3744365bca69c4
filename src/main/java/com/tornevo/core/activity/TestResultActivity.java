/*
 * Builds the result screen from the attempt stored for the selected test. One pass over its
 * sections counts answered questions and sums time spent, giving a row per section and the totals.
 * The attempt's result JSON, when present, adds score and rank, and its section overview replaces
 * the plain rows with a list and a bar chart. For a completed attempt the questions are flattened
 * into one list in section order, and the view model is asked for top scorers and, on a button
 * press, for solutions. showTopScorers and showSolutions are the public entry points that display
 * those lists, and showSolutions reads the flattened list.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jee.one.R;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestOmrOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.SectionResultAdapter;
import app.adapter.TopScorerAdapter;
import app.home.IntegerAxisFormatter;
import app.home.TestFullSolutionFragment;
import app.home.TestResultDialog;
import app.util.AppUtils;

/**
 * The outcome of the selected test's attempt (the test contents open this screen in result mode):
 * the server's score and rank of a submitted attempt, then per section how many questions were
 * answered and the time spent, from the attempt kept on this device (of a submitted one, the
 * server's section-wise result, SectionResultAdapter, with each section's right answers charted). A submitted attempt's solutions
 * open, question by question, in TestFullSolutionFragment; it can be attempted again (TestResultDialog). Extra: "isdeeplink" (Back then returns to the home screen).
 */
public class TestResultActivity extends AppCompatActivity {
    public TestViewModel testViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * Read from the intent. When true, Back starts MainActivity before the normal back handling
     * runs.
     */
    public boolean isDeepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TextView summary = findViewById(R.id.result_summary);
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        // Without a selected test, or without a stored attempt that has sections, only the no-data
        // message shows and no buttons are wired.
        if (test == null) {
            summary.setText(getResources().getString(R.string.no_data_available));
            return;
        }
        ((TextView) findViewById(R.id.test_title)).setText(test.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(test.getTitle());
        }
        TestPaperModel attempt = testSeriesViewModel.getTestAttempt(test);
        if (attempt == null || AppUtils.isEmpty(attempt.getSections())) {
            summary.setText(getResources().getString(R.string.no_data_available));
            return;
        }
        int answered = 0;
        int total = 0;
        long time = 0;
        List<String> rows = new ArrayList<>();
        // A question counts when isAnswered says so, and its consumed time is summed even when it
        // is unanswered. For example, a section with 3 questions, 2 of them answered, taking
        // 40000, 50000 and 0 ms gives "Title: 2 / 3 answered, 1:30 min".
        for (TestSectionModel section : attempt.getSections()) {
            int sectionAnswered = 0;
            long sectionTime = 0;
            List<TestQuestionModel> questions = section.getTestQuestionModelArrayList();
            // A section with a null question list counts as zero questions and adds nothing to the
            // totals.
            int count = questions == null ? 0 : questions.size();
            if (questions != null) {
                for (TestQuestionModel question : questions) {
                    if (isAnswered(question)) {
                        sectionAnswered++;
                    }
                    sectionTime += question.getTimeConsumed();
                }
            }
            answered += sectionAnswered;
            total += count;
            time += sectionTime;
            rows.add(section.getSectionTitle() + ": " + sectionAnswered + " / " + count + " answered, " + minutes(sectionTime));
        }
        JsonObject result = attempt.getResult();
        // The score line appears only when the attempt has a result. Rank is appended only if the
        // result carries it, and the trailing newline puts the answered summary on the next line.
        String score = result == null ? "" : "Score " + result.get("score").getAsString() + " / " + result.get("max_score").getAsString()
                + (result.has("rank") ? ", rank " + result.get("rank").getAsString() : "") + "\n";
        summary.setText(score + "Answered " + answered + " of " + total + " questions in " + minutes(time)
                + (attempt.isCompleted() ? "" : " (not submitted)"));
        // When the overview is present, the list and chart are fed from it and the per-section
        // rows built above go unused, with their ListView hidden.
        if (result != null && result.has("section_overview")) {
            // the server's section-wise result, and each section's right answers in a chart
            ArrayList<SectionOverviewEntity> overview = new Gson().fromJson(result.get("section_overview"),
                    new TypeToken<ArrayList<SectionOverviewEntity>>() { }.getType());
            RecyclerView sectionResults = findViewById(R.id.section_results);
            sectionResults.setLayoutManager(new LinearLayoutManager(this));
            sectionResults.setAdapter(new SectionResultAdapter(overview));
            sectionResults.setVisibility(View.VISIBLE);
            // The chart gets one value per overview entry, in list order. For example, correct
            // counts 12 and 7 give bars [12, 7].
            float[] right = new float[overview.size()];
            for (int i = 0; i < right.length; i++) {
                right[i] = overview.get(i).getCorrect();
            }
            BarChart chart = findViewById(R.id.section_chart);
            chart.setValueFormatter(new IntegerAxisFormatter());
            chart.setData(right);
            chart.setVisibility(View.VISIBLE);
            findViewById(R.id.section_list).setVisibility(View.GONE);
        } else {
            ((ListView) findViewById(R.id.section_list)).setAdapter(
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        }
        // Solutions, reattempt and top scorers are offered only for a completed attempt.
        if (attempt.isCompleted()) {
            // This flattens every section's questions in section order into the field that
            // showSolutions pairs solutions with and opens at index 0.
            questions = new ArrayList<>();
            for (TestSectionModel section : attempt.getSections()) {
                if (section.getTestQuestionModelArrayList() != null) {
                    questions.addAll(section.getTestQuestionModelArrayList());
                }
            }
            Button solutions = findViewById(R.id.view_solutions);
            solutions.setVisibility(View.VISIBLE);
            solutions.setOnClickListener(v -> testViewModel.fetchSolutions(this));
            Button reattempt = findViewById(R.id.reattempt);
            reattempt.setVisibility(View.VISIBLE);
            reattempt.setOnClickListener(v -> new TestResultDialog(this).show());
            testViewModel.fetchTopScorers(this);
        }
    }

    /** The test's top scorers, with their rank and marks. */
    public void showTopScorers(List<TopScorerItem> scorers) {
        RecyclerView list = findViewById(R.id.top_scorers);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TopScorerAdapter(this, scorers));
    }

    /** The submitted paper's questions, in order, for its full solution. */
    private List<TestQuestionModel> questions;

    /**
     * The solutions are in: the full solution opens at the first question (one solution a question,
     * by id), each question showing its right answer.
     */
    public void showSolutions(List<TestQuestionSolutionModel> list) {
        // Questions are taken in order, and each is paired with the solution that has the same
        // question id. With duplicate ids the last match wins. A question with no match, or with a
        // null id, gets an empty TestQuestionSolutionModel, so solutions stays index-aligned with
        // questions.
        ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
        for (TestQuestionModel question : questions) {
            TestQuestionSolutionModel found = null;
            for (TestQuestionSolutionModel solution : list) {
                if (question.getQuestionId() != null && question.getQuestionId().equals(solution.getQuestionId())) {
                    found = solution;
                }
            }
            solutions.add(found == null ? new TestQuestionSolutionModel() : found);
            // The matched answer is written onto the question, or null when nothing matched,
            // replacing what the question held.
            question.setAnswer(found == null ? null : found.getAnswer());
        }
        // With no questions there is no first entry to open.
        if (questions.isEmpty()) {
            return;
        }
        // The fragment opens at index 0 with both full lists, and it is added to the back stack so
        // Back returns to the result.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new TestFullSolutionFragment(questions.get(0), solutions.get(0), questions, 0, solutions))
                .addToBackStack(null)
                .commit();
    }

    /** Shows that the result is being loaded again. */
    public void showResultLoading() {
        ((TextView) findViewById(R.id.result_summary)).setText(getResources().getString(R.string.please_wait));
    }

    /** A question is answered when an answer was typed or an option picked. */
    private static boolean isAnswered(TestQuestionModel question) {
        // A typed answer counts first. Otherwise any selected option counts, and a question with
        // neither, or with no option list, is unanswered.
        if (!AppUtils.isEmpty(question.getAnswer())) {
            return true;
        }
        if (question.getTestOptionModelArrayList() != null) {
            for (TestOmrOptionModel option : question.getTestOptionModelArrayList()) {
                if (option.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Formats milliseconds as whole minutes and zero-padded seconds, dropping leftover
     * milliseconds. For example, 125999 ms gives "2:05 min".
     */
    private static String minutes(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%d:%02d min", seconds / 60, seconds % 60);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed still runs afterwards. If a solution fragment is on the back stack
        // it is popped; otherwise this screen finishes, leaving MainActivity in front.
        if (isDeepLink) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
