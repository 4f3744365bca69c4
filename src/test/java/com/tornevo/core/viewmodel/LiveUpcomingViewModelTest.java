package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.UpcomingLiveModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.UpcomingView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A course's live and upcoming classes: no course given, offline. */
@RunWith(TestServer.Runner.class)
public class LiveUpcomingViewModelTest {

    private StandInServer server;
    private Application app;
    private LiveUpcomingViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new LiveUpcomingViewModel(app);
    }

    @Test
    public void noCourseIsRefused() {
        Recorder view = new Recorder();
        // The empty course id is the case under test; the expected text spells the key courseid,
        // unlike course_id in FolderCourseViewModelTest.
        viewModel.getLiveUpcomingClass("", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing courseid"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        // A non-empty id, "101", keeps the course check from being what stops the request, so the
        // count comparison tests the network check on its own.
        viewModel.getLiveUpcomingClass("101", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements UpcomingView {
        @Override public void setSwipeEnabled(boolean swipeEnable) { calls.add("setSwipeEnabled"); }
        @Override public void onUpcomingLiveSelected(UpcomingLiveModel model) { calls.add("onUpcomingLiveSelected"); }
        @Override public void onRecordsLoaded(List<AllRecordModel> list) { calls.add("onRecordsLoaded"); }
    }
}
