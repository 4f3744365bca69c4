package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.LiveClassNavigationView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Featured live classes: a class name without classes, a refused offset, offline. */
@RunWith(TestServer.Runner.class)
public class NavigationLiveClassViewModelTest {

    private StandInServer server;
    private Application app;
    private NavigationLiveClassViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new NavigationLiveClassViewModel(app);
    }

    @Test
    public void classNameWithoutClasses() {
        Recorder view = new Recorder();
        // Offset 0 with the name "Astronomy"; because the recorder writes the size,
        // showLiveClasses:0 means an empty list was delivered rather than no callback at all.
        viewModel.fetchDanceLiveClasses(view, 0, "Astronomy");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showLiveClasses:0"), view.calls);
        // This check runs after the response, so a false result covers the state left by the empty
        // answer and not only a fresh view model.
        assertFalse(viewModel.isDanceClassPresent("Astronomy"));
    }

    @Test
    public void negativeOffsetIsRefused() {
        Recorder view = new Recorder();
        viewModel.fetchNavigationLiveClasses(view, -1);
        TestServer.await(() -> view.calls.contains("showLoading"));
        // The message echoes the offset passed in. Here -1 is already refused, whereas
        // getRecentClasses in RecordedViewModelTest accepts -1 and first refuses -2.
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Invalid start: -1"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.fetchNavigationLiveClasses(view, 0);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements LiveClassNavigationView {
        /**
         * The size goes into the string so the assertion can tell the empty-list case apart.
         */
        @Override public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) { calls.add("showLiveClasses:" + liveClasses.size()); }
        @Override public void showProgress(boolean show) { calls.add("showProgress"); }
        @Override public void onRetry() { calls.add("onRetry"); }
    }
}
