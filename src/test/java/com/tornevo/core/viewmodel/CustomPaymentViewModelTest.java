/*
 * Tests CustomPaymentViewModel.initiatePayment for three cases: no session stored, an unknown
 * item, and no network. The callbacks go to a recording activity rather than a view. The
 * no-session test waits for hideLoading and compares the whole sequence. The unknown-item test
 * waits for its error text, and the offline test compares at once.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.CustomOrderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.TestServer;

/** The payment link's error branches: no session, unknown item, offline. */
@RunWith(TestServer.Runner.class)
public class CustomPaymentViewModelTest {

    private Application app;
    private CustomPaymentViewModel viewModel;
    /**
     * Built again in setUp for every test, so the calls recorded by one test never reach another.
     */
    private RecordingActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new CustomPaymentViewModel(app);
        // get() returns the activity without running its lifecycle, so only its recording role is
        // used.
        activity = Robolectric.buildActivity(RecordingActivity.class).get();
    }

    @Test
    public void linkWithoutSessionEndsTheSession() {
        // No USER_ID or TOKEN is stored in this test, which is the difference from the
        // unknown-item case.
        viewModel.initiatePayment(activity, new CustomOrderModel(5, "0", 1, "499", "0", "0", "Course"));
        TestServer.await(() -> activity.calls.contains("hideLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "hideLoading"), activity.calls);
    }

    @Test
    public void linkForUnknownItemSaysWhy() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        // A session is stored, and the order's first argument becomes 987654 instead of 5. Waiting
        // for the error text is this test's whole check.
        viewModel.initiatePayment(activity, new CustomOrderModel(987654, "0", 1, "499", "0", "0", "Course"));
        TestServer.await(() -> activity.calls.contains("showMessage:No such item"));
    }

    @Test
    public void offlineLinkSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // There is no wait: the offline message must be recorded before initiatePayment returns.
        viewModel.initiatePayment(activity, new CustomOrderModel(5, "0", 1, "499", "0", "0", "Course"));
        assertEquals(List.of("showMessage:No internet connection"), activity.calls);
    }
}
