/*
 * Tests CourseQuizViewModel.getCourseQuiz for three cases: a course with no quizzes, an empty
 * course id, and no network. Each test builds its own recorder. The two server cases wait for
 * showLoading and then compare the whole call list. The offline case compares at once and also
 * checks that the server's request count is unchanged.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.QuizTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.QuizListView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A course's quizzes: a course without any, no course given, offline. */
@RunWith(TestServer.Runner.class)
public class CourseQuizViewModelTest {

    private StandInServer server;
    private Application app;
    private CourseQuizViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new CourseQuizViewModel(app);
    }

    @Test
    public void courseWithoutQuizzes() {
        // The recorder is made inside each test rather than held in a field.
        Recorder view = new Recorder();
        // Course "999" is expected to return an empty quiz list, delivered through
        // showFilteredQuizzes rather than as an error message.
        viewModel.getCourseQuiz(view, "999");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showFilteredQuizzes:0"), view.calls);
    }

    @Test
    public void noCourseIsRefused() {
        Recorder view = new Recorder();
        // An empty course id is expected to bring the "Missing courseid" text, after the same two
        // loading calls.
        viewModel.getCourseQuiz(view, "");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing courseid"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Comparing the request count before and after shows that nothing was sent while offline.
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.getCourseQuiz(view, "101");
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements QuizListView {
        /**
         * Only the size is recorded, so the tests check how many quizzes arrived, not which ones.
         */
        @Override public void showFilteredQuizzes(List<? extends QuizTitleModel> filteredList) { calls.add("showFilteredQuizzes:" + filteredList.size()); }
    }
}
