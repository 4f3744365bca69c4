package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.AllRecordModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.AllRecordView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Recent classes: a user who watched nothing, a refused offset, offline. */
@RunWith(TestServer.Runner.class)
public class RecordedViewModelTest {

    private StandInServer server;
    private Application app;
    private RecordedViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new RecordedViewModel(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void userWhoWatchedNothingHasNoRecentClasses() {
        Recorder view = new Recorder();
        // -1 passes the start check, and the test expects records rather than a refusal; -2 in the
        // next test is the value that fails it.
        viewModel.getRecentClasses(view, -1);
        TestServer.await(() -> view.calls.contains("showLoading"));
        // showRecords:0 means an empty list was delivered, so the user with no watched classes is
        // expected to get that and never onNoData.
        assertEquals(List.of("onNetworkError", "showLoading", "showRecords:0"), view.calls);
    }

    @Test
    public void offsetBelowAllIsRefused() {
        Recorder view = new Recorder();
        viewModel.getRecentClasses(view, -2);
        TestServer.await(() -> view.calls.contains("showLoading"));
        // The refusal echoes the offset, so -2 in gives "Invalid start: -2" out.
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Invalid start: -2"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        // Offset 0 is valid, so only the missing network can be what stops the request here.
        viewModel.getRecentClasses(view, 0);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements AllRecordView {
        @Override public void refreshRecords() { calls.add("refreshRecords"); }
        @Override public void showRecords(List<? extends AllRecordModel> filteredList) { calls.add("showRecords:" + filteredList.size()); }
    }
}
