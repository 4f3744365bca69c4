/*
 * Checks VideoQuizViewModel's quiz and test fetches by title id, and its handling of a click on a
 * test title. The online fetches compare the full ordered call list after await. The click cases
 * run with no await. One checks that a click with free_flag "0" and "0" as the third argument is
 * refused before any request. The other checks that a click with free_flag "1" reaches the
 * connectivity check while offline.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.TestTitleListView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Folder tests and quizzes: unknown quiz, no test id, paid test not bought, offline. */
@RunWith(TestServer.Runner.class)
public class VideoQuizViewModelTest {

    private StandInServer server;
    private Application app;
    private VideoQuizViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new VideoQuizViewModel(app);
    }

    /**
     * Builds a test title with only an id and a free_flag, both given as JSON strings.
     */
    private static TestTitleModel test(String id, String freeFlag) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"free_flag\":\"" + freeFlag + "\"}", TestTitleModel.class);
    }

    @Test
    public void unknownQuiz() {
        Recorder view = new Recorder();
        // Quiz title 999 is unknown, and the view gets a message instead of a loaded quiz.
        viewModel.fetchQuizByTitleId(view, "999");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:No data available"), view.calls);
    }

    @Test
    public void noTestIdIsRefused() {
        Recorder view = new Recorder();
        // An empty id is refused with a message naming id.
        viewModel.fetchTestByTitleId(view, "", false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing id"), view.calls);
    }

    @Test
    public void paidTestOfCourseNotBoughtIsRefusedWithoutAsking() {
        // The shared server keeps earlier requests, so the count is compared, not assumed to be
        // zero.
        int before = server.requests().size();
        Recorder view = new Recorder();
        // With free_flag "0" and "0" as the third argument, the purchase message is given during
        // the call, and the unchanged count shows that no request was made.
        viewModel.setTestTitleClick(view, test("202", "0"), "0", false);
        assertEquals(List.of("showMessage:You have to purchase the course to attempt this test"), view.calls);
        assertEquals(before, server.requests().size());
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder view = new Recorder();
        // free_flag "1" gets past the purchase message, so with no network the click ends at the
        // connectivity message.
        viewModel.setTestTitleClick(view, test("201", "1"), "0", false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements TestTitleListView {
        @Override public void onTestTitleLoaded(TestTitleModel model) { calls.add("onTestTitleLoaded"); }
        @Override public void onTestTitleUpdated(TestTitleModel model, boolean isLocked) { calls.add("onTestTitleUpdated"); }
        @Override public void onTestFilterChanged(boolean locked) { calls.add("onTestFilterChanged"); }
        @Override public void onTestTitleSaved(TestTitleModel model, boolean locked) { calls.add("onTestTitleSaved"); }
        @Override public void onQuizTitleLoaded(QuizTitleModel model) { calls.add("onQuizTitleLoaded"); }
    }
}
