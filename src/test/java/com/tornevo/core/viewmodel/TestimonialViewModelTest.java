package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.ResultView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Posting a testimonial: no rating, an unknown user, offline. */
@RunWith(RobolectricTestRunner.class)
public class TestimonialViewModelTest {

    private StandInServer server;
    private Application app;
    private TestimonialViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new TestimonialViewModel(app);
    }

    @Test
    public void testimonialWithoutRatingIsRefused() {
        viewModel.postTestimonial("2", 0, "Clear lectures", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onResult:false:Give a rating from 1 to 5"), view.calls);
    }

    @Test
    public void unknownUserIsRefused() {
        viewModel.postTestimonial("999", 4, "Clear lectures", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onResult:false:No such user"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        viewModel.postTestimonial("2", 4, "Clear lectures", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder implements ResultView {
        final List<String> calls = new ArrayList<>();

        @Override public void onResult(boolean success, String message) { calls.add("onResult:" + success + ":" + message); }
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
