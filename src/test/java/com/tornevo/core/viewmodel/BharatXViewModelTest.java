package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.BharatXDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.BharatXView;
import stubs.server.TestServer;

/** The pay-later transaction's error branches: no session, unknown item, offline. */
@RunWith(TestServer.Runner.class)
public class BharatXViewModelTest {

    private Application app;
    private BharatXViewModel viewModel;
    /**
     * JUnit makes a new test-class instance for each test, so every test starts with an empty
     * recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new BharatXViewModel(app);
    }

    @Test
    public void transactionWithoutSessionEndsTheSession() {
        // This test stores no USER_ID or TOKEN, unlike the next one, and that difference is what
        // selects the no-session branch.
        viewModel.initiatePayment(view, 1200, 1, 5, "");
        TestServer.await(() -> view.calls.contains("hideLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "hideLoading"), view.calls);
    }

    @Test
    public void transactionForUnknownItemSaysWhy() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // Same call as the first test, but with a session stored and 987654 as the fourth
        // argument. Waiting for the error text is this test's whole check; no full call list is
        // compared.
        viewModel.initiatePayment(view, 1200, 1, 987654, "");
        TestServer.await(() -> view.calls.contains("onError:No such item"));
    }

    @Test
    public void offlineTransactionSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        viewModel.initiatePayment(view, 1200, 1, 5, "");
        // There is no wait here: the offline message must already be in the list when
        // initiatePayment returns.
        assertEquals(List.of("onError:No internet connection"), view.calls);
    }

    /**
     * Each callback is recorded as its name, with any message after a colon, so a single list
     * comparison checks both order and text.
     */
    static class Recorder extends RecordingView implements BharatXView {
        @Override public void onBharatXLoaded(BharatXDataModel bharatXData) { calls.add("onBharatXLoaded"); }
        @Override public void onError(String msg) { calls.add("onError:" + msg); }
    }
}
