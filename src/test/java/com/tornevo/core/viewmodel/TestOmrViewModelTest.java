package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.OmrView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** OMR tests: a test never submitted, a reattempt without a user, a submission offline. */
@RunWith(TestServer.Runner.class)
public class TestOmrViewModelTest {

    private StandInServer server;
    private Application app;
    private TestOmrViewModel viewModel;
    /**
     * Each test passes this to the view model and gets a new one from setUp.
     */
    private TestPdfModel pdf;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new TestOmrViewModel(app);
        // Id 301 with 5 questions, 30 as time and 4 options, all given as JSON strings.
        pdf = new Gson().fromJson("{\"id\":\"301\",\"questions\":\"5\",\"time\":\"30\",\"option_count\":\"4\"}", TestPdfModel.class);
    }

    @Test
    public void testNeverSubmittedIsToBeTaken() {
        // Only this test stores a USER_ID. Each test runs on its own Application, so the reattempt
        // test below runs without one.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
        Recorder view = new Recorder();
        // With no submission on the server, the call ends by turning loading off and shows no OMR.
        viewModel.checkAttempts(pdf, true, view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "setLoading:false"), view.calls);
        // Besides the callbacks, the view model's status must be START after the answer.
        assertEquals(TestOmrTestStatus.START, viewModel.getTestStatus());
    }

    @Test
    public void reattemptWithoutUserIsRefused() {
        Recorder view = new Recorder();
        // No USER_ID is stored in this test, and the request is refused with a message naming
        // user_id.
        viewModel.reattemptTestOmr(pdf, view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing user_id"), view.calls);
    }

    @Test
    public void offlineSubmissionSendsNothing() {
        // submitTest takes no model, so the model to submit is set on the view model first.
        viewModel.setTestOMRModel(new TestOmrModel(pdf));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.submitTest(view);
        // Only the connectivity message is recorded, and it is recorded during the call, without
        // waiting.
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements OmrView {
        @Override public void close() { calls.add("close"); }
        @Override public void reset() { calls.add("reset"); }
        @Override public void setLoading(boolean isLoading) { calls.add("setLoading:" + isLoading); }
        @Override public void showOmr(TestOmrModel omr) { calls.add("showOmr"); }
    }
}
