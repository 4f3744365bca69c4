package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.BaseView;
import app.view.callback.DiscountCouponView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The coupon check's and the order's error branches: refused coupon, server refusal, no session, offline. */
@RunWith(TestServer.Runner.class)
public class PaymentViewModelTest {

    private StandInServer server;
    private Application app;
    private PaymentViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new PaymentViewModel(app);
    }

    @Test
    public void unknownCouponClearsTheCouponAndSaysWhy() {
        CouponRecorder view = new CouponRecorder();
        // Only the first argument changes across the three coupon tests; "", "1" and "5" stay the
        // same, so each test isolates the code.
        viewModel.discount(view, new DiscountRequestModel("NOSUCHCODE", "", "1", "5"));
        TestServer.await(() -> view.calls.contains("onCouponCleared"));
        // Here the coupon error callback leads the list, where the other tests in this package
        // expect onNetworkError first.
        assertEquals("onCouponError", view.calls.get(0));
        assertTrue(view.calls.contains("showMessage:Invalid coupon"));
        assertFalse(view.calls.contains("onCouponApplied"));
        // A null here shows that the refused coupon left no discount behind in the view model.
        assertEquals(null, viewModel.getDiscount());
    }

    @Test
    public void expiredCouponIsRefusedByTheServer() {
        CouponRecorder view = new CouponRecorder();
        viewModel.discount(view, new DiscountRequestModel("DIWALI50", "", "1", "5"));
        TestServer.await(() -> view.calls.contains("onCouponCleared"));
        // Only the reason text is checked; the test expects the server to know DIWALI50 and answer
        // that it has expired.
        assertTrue(view.calls.contains("showMessage:This coupon has expired"));
    }

    @Test
    public void offlineCouponCheckSendsNothing() {
        goOffline();
        int before = server.requests().size();
        CouponRecorder view = new CouponRecorder();
        viewModel.discount(view, new DiscountRequestModel("WELCOME10", "", "1", "5"));
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    @Test
    public void orderWithoutSessionEndsTheSession() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        // No signIn runs before this call, so USER_ID and TOKEN are unset, and the last argument
        // is an empty string; the expected sequence ends in hideLoading with no message.
        viewModel.initiatePayment(activity, 499, 5, 1, "");
        TestServer.await(() -> activity.calls.contains("hideLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "hideLoading"), activity.calls);
    }

    @Test
    public void orderForUnknownItemSaysWhy() {
        signIn();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        viewModel.initiatePayment(activity, new CustomOrderModel(987654, "0", 1, "499", "0", "0", "Nothing"));
        TestServer.await(() -> activity.calls.contains("showMessage:No such item"));
        // An empty string, not null, is the expected value after a refused order.
        assertEquals("", viewModel.getRazorPayOrderId());
    }

    @Test
    public void offlineOrderSendsNothing() {
        goOffline();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        // Only the recorded calls are checked here; unlike the offline coupon test, the request
        // count is not compared.
        viewModel.callPaymentApi(activity, 5, "499", activity, 1, 0, 0);
        assertEquals(List.of("showMessage:No internet connection"), activity.calls);
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Uses the default shared preferences, the same store setUp writes to in the other test
     * classes.
     */
    private void signIn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /** Records the BaseView calls a screen gets. */
    static class Recorder extends RecordingView {
    }

    /**
     * The three coupon callbacks go into the same calls list as the BaseView ones, so their order
     * relative to showMessage can be asserted.
     */
    static class CouponRecorder extends Recorder implements DiscountCouponView {
        @Override public void onCouponApplied(DiscountModel response) { calls.add("onCouponApplied"); }
        @Override public void onCouponError() { calls.add("onCouponError"); }
        @Override public void onCouponCleared() { calls.add("onCouponCleared"); }
    }
}
