package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.TestPaperView;
import app.view.callback.TestSeriesSubjectView;
import app.view.callback.TestSeriesView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Test series fetches: unknown series, refused id, offline. */
@RunWith(TestServer.Runner.class)
public class TestSeriesViewModelTest {

    private StandInServer server;
    private Application app;
    private TestSeriesViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new TestSeriesViewModel(app);
    }

    @Test
    public void unknownSeriesHasNoSubjects() {
        Recorder view = new Recorder();
        // Series 999 is unknown to the server and gets an empty subject list, recorded as
        // onSubjectsLoaded:0.
        viewModel.fetchTestSeriesSubject(view, "999");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onSubjectsLoaded:0"), view.calls);
    }

    @Test
    public void seriesIdThatIsNoNumberIsRefused() {
        Recorder view = new Recorder();
        // The series to refresh is set on the view model first. refreshTestSeries takes only the
        // view and works from this selection, here with the id "abc".
        viewModel.setSelectedTestSeries(new Gson().fromJson("{\"id\":\"abc\",\"title\":\"Broken\"}", TestSeriesModel.class));
        viewModel.refreshTestSeries(view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        // contains is used instead of the full list, so other calls around the message do not fail
        // the test. The list itself is the failure message. The expected text carries -1 for the
        // id "abc".
        assertTrue(view.calls.toString(), view.calls.contains("showMessage:Invalid id: -1"));
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        // Fetching all series while offline gives only the connectivity message, during the call
        // itself.
        viewModel.fetchAllTestSeries(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements TestSeriesView, TestSeriesSubjectView, TestPaperView {
        @Override public void onRetry() { calls.add("onRetry"); }
        @Override public void onTestSeriesEmpty() { calls.add("onTestSeriesEmpty"); }
        @Override public void onTestSeriesSelected(TestSeriesModel model) { calls.add("onTestSeriesSelected"); }
        @Override public void onQuizSelected(QuizTestSeriesDataModel model) { calls.add("onQuizSelected"); }
        @Override public void onTestSeriesLoaded(List<TestSeriesModel> list) { calls.add("onTestSeriesLoaded"); }
        @Override public void onQuizListLoaded(List<QuizTestSeriesDataModel> list) { calls.add("onQuizListLoaded"); }
        @Override public void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list) { calls.add("onSubjectsLoaded:" + list.size()); }
        @Override public void onTestTitleSelected(TestTitleModel testTitle) { calls.add("onTestTitleSelected"); }
        @Override public void onTestTitleOpened(TestTitleModel testTitle) { calls.add("onTestTitleOpened"); }
        @Override public void onQuizOpened(QuizTestSeriesDataModel quizModel) { calls.add("onQuizOpened"); }
        @Override public void onTestSeriesOpened(TestSeriesModel testSeries) { calls.add("onTestSeriesOpened"); }
        /**
         * Records only that busy changed, not the value, so a test cannot tell busy from idle.
         */
        @Override public void setBusy(boolean busy) { calls.add("setBusy"); }
        /**
         * These two return fixed answers rather than recording anything: no paper is loaded, and
         * no test title is locked.
         */
        @Override public TestPaperModel loadTestPaper(TestTitleModel testTitle) { return null; }
        @Override public boolean isTestLocked(TestTitleModel testTitleModel) { return false; }
        @Override public void showTestTitle(TestTitleModel testTitleModel, boolean flag) { calls.add("showTestTitle"); }
        @Override public void updateTestTitle(TestTitleModel testTitleModel, boolean flag) { calls.add("updateTestTitle"); }
        @Override public void onTestContentLoaded(List<TestTitleModel> titles, List<TestPdfModel> notes, List<TestSubjectiveModel> subjective) { calls.add("onTestContentLoaded"); }
        @Override public void onQuestionJump(int index) { calls.add("onQuestionJump"); }
        @Override public void onSubjectiveSubmitted(TestSubjectiveModel testSubjectiveModel) { calls.add("onSubjectiveSubmitted"); }
    }
}
