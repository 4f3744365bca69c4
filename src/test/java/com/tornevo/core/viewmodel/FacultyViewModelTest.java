/*
 * Tests FacultyViewModel.getFaculties for three cases: a course nobody teaches, an empty course
 * id, and no network. Server tests wait for showLoading and then compare the full call list. An
 * empty faculty list comes back through onFacultyLoaded, while a missing id comes back as a
 * message. The offline test compares at once and checks that no request was counted.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.FacultyDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.FacultyView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Faculty: a course nobody teaches, no course, offline. */
@RunWith(TestServer.Runner.class)
public class FacultyViewModelTest {

    private StandInServer server;
    private Application app;
    private FacultyViewModel viewModel;
    /**
     * A new instance for each test gives every test its own empty recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FacultyViewModel(app);
    }

    @Test
    public void courseWithoutFaculty() {
        // Course "999" is expected to have no faculty, so a zero-size list is delivered rather
        // than a message.
        viewModel.getFaculties("999", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onFacultyLoaded:0"), view.calls);
    }

    @Test
    public void missingCourseIsRefused() {
        // An empty course id is expected to be refused with the "Missing course_id" text, after
        // the loading calls.
        viewModel.getFaculties("", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing course_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // Comparing the request count before and after shows that nothing was sent offline.
        int before = server.requests().size();
        viewModel.getFaculties("101", false, view, false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements FacultyView {
        @Override public void onFacultyLoaded(List<FacultyDataModel> faculty) { calls.add("onFacultyLoaded:" + faculty.size()); }
    }
}
