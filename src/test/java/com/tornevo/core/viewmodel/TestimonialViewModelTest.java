package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.ResultView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Posting a testimonial: no rating, an unknown user, offline. */
@RunWith(TestServer.Runner.class)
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
        // Rating 0 is below the accepted 1 to 5, and the refusal comes back as onResult false with
        // that text.
        viewModel.postTestimonial("2", 0, "Clear lectures", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onResult:false:Give a rating from 1 to 5"), view.calls);
    }

    @Test
    public void unknownUserIsRefused() {
        // User 999 with a valid rating is refused as unknown.
        viewModel.postTestimonial("999", 4, "Clear lectures", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onResult:false:No such user"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        // User 2 with rating 4 is a valid post, so the connectivity message is the only reason
        // nothing is sent.
        viewModel.postTestimonial("2", 4, "Clear lectures", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements ResultView {
        /**
         * Records both the success flag and the message, so a success with the same text would not
         * match these expectations.
         */
        @Override public void onResult(boolean success, String message) { calls.add("onResult:" + success + ":" + message); }
    }
}
