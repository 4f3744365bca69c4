/*
 * Tests CustomDoubtsViewModel. One test adds a doubt to course 109 and then lists that course.
 * Others ask for the comments of an unknown doubt, remove a comment with no comment id, and add a
 * comment while offline. The add-then-list test uses two recorders so the call sequence of each
 * step is checked on its own. Server tests wait for showLoading and then compare full call lists.
 * The offline test checks the message at once and checks that the request count is unchanged.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.DoubtView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Doubts: one added is listed in its course; doubt comments: an unknown doubt, a removal without a comment id, offline. */
@RunWith(TestServer.Runner.class)
public class CustomDoubtsViewModelTest {

    private StandInServer server;
    private Application app;
    private CustomDoubtsViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new CustomDoubtsViewModel(app);
    }

    @Test
    public void addedDoubtIsListedInItsCourse() {
        // Only this test stores a USER_ID, and it does so before the doubt is added.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "2").commit();
        // A separate recorder for the add, so its calls are not mixed with the listing's calls
        // below.
        Recorder added = new Recorder();
        viewModel.addDoubt(added, "109", "Why is the sky blue?", "", "");
        TestServer.await(() -> added.calls.contains("showLoading"));
        // showMessage2 is recorded without its text, so this checks only that the add reported
        // back through that callback.
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage2"), added.calls);
        Recorder listed = new Recorder();
        // The same course, 109, is listed. An expected count of one means the course holds only
        // the doubt added above.
        viewModel.getDoubtList(listed, "109", false);
        TestServer.await(() -> listed.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showDoubts:1"), listed.calls);
    }

    @Test
    public void unknownDoubtHasNoComments() {
        Recorder view = new Recorder();
        // Doubt "77" is expected to have no comments and to return an empty list rather than an
        // error.
        viewModel.getDoubtComments(view, "77");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showComments:0"), view.calls);
    }

    @Test
    public void removalWithoutCommentIsRefused() {
        Recorder view = new Recorder();
        // An empty comment id is expected to be refused with the "Missing comment_id" text.
        viewModel.removeDoubtComment(view, "");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing comment_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Comparing the request count before and after shows that the offline comment was never
        // sent.
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.addNewDoubtComment(view, new AddDoubtCommentModel("1001", "Thank you", "1", "Aarav Sharma", "", ""));
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements DoubtView {
        @Override public void setLoading(boolean isLoading) { calls.add("setLoading:" + isLoading); }
        @Override public void showTeachers(List<TeacherModel> teacherModels) { calls.add("showTeachers"); }
        @Override public void showExams(List<DoubtExamDataModel> exams) { calls.add("showExams"); }
        @Override public void showDoubts(List<DoubtListDataModel> doubts) { calls.add("showDoubts:" + doubts.size()); }
        @Override public void showComments(List<DoubtCommentDataModel> comments) { calls.add("showComments:" + comments.size()); }
        @Override public void showMessage2(String msg) { calls.add("showMessage2"); }
        @Override public void showEmptyState() { calls.add("showEmptyState"); }
    }
}
