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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.FacultyView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Faculty: a course nobody teaches, no course, offline. */
@RunWith(RobolectricTestRunner.class)
public class FacultyViewModelTest {

    private StandInServer server;
    private Application app;
    private FacultyViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FacultyViewModel(app);
    }

    @Test
    public void courseWithoutFaculty() {
        viewModel.getFaculties("999", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onFacultyLoaded:0"), view.calls);
    }

    @Test
    public void missingCourseIsRefused() {
        viewModel.getFaculties("", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing course_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        viewModel.getFaculties("101", false, view, false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder implements FacultyView {
        final List<String> calls = new ArrayList<>();

        @Override public void onFacultyLoaded(List<FacultyDataModel> faculty) { calls.add("onFacultyLoaded:" + faculty.size()); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void onStatusChanged(int status, String message, int code, int action, int visibility) { calls.add("onStatusChanged"); }
        @Override public void onFlagUpdated(String flag, Boolean isFlagged) { calls.add("onFlagUpdated"); }
        @Override public void onNoData() { calls.add("onNoData"); }
        @Override public void onNetworkError() { calls.add("onNetworkError"); }
        @Override public void showDialog(String title, String message, int action) { calls.add("showDialog:" + message); }
        @Override public void showMessage(String msg) { calls.add("showMessage:" + msg); }
    }
}
