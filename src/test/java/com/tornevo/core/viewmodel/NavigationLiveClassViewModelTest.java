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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.LiveClassNavigationView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Featured live classes: a class name without classes, a refused offset, offline. */
@RunWith(RobolectricTestRunner.class)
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
        viewModel.fetchDanceLiveClasses(view, 0, "Astronomy");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showLiveClasses:0"), view.calls);
        assertFalse(viewModel.isDanceClassPresent("Astronomy"));
    }

    @Test
    public void negativeOffsetIsRefused() {
        Recorder view = new Recorder();
        viewModel.fetchNavigationLiveClasses(view, -1);
        TestServer.await(() -> view.calls.contains("showLoading"));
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
    static class Recorder implements LiveClassNavigationView {
        final List<String> calls = new ArrayList<>();

        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void onStatusChanged(int status, String message, int code, int action, int visibility) { calls.add("onStatusChanged"); }
        @Override public void onFlagUpdated(String flag, Boolean isFlagged) { calls.add("onFlagUpdated"); }
        @Override public void onNoData() { calls.add("onNoData"); }
        @Override public void onNetworkError() { calls.add("onNetworkError"); }
        @Override public void showDialog(String title, String message, int action) { calls.add("showDialog:" + message); }
        @Override public void showMessage(String msg) { calls.add("showMessage:" + msg); }
        @Override public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) { calls.add("showLiveClasses:" + liveClasses.size()); }
        @Override public void showProgress(boolean show) { calls.add("showProgress"); }
        @Override public void onRetry() { calls.add("onRetry"); }
    }
}
