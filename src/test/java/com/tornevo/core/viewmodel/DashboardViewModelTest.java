/*
 * Tests DashboardViewModel's OTP and profile calls for four cases: an OTP resend to an
 * unregistered number, a reset with a wrong OTP, a profile update without a stored session, and an
 * OTP resend while offline. A single recorder implements both OtpView and ResultView, so OTP
 * errors and results land in one list. Server tests wait for showLoading or hideLoading before
 * comparing, and the offline test checks that no request was counted.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.OTPSignInResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.OtpView;
import app.view.callback.ResultView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** OTP and profile: an unknown mobile, a wrong OTP, a profile update without signing in, offline. */
@RunWith(TestServer.Runner.class)
public class DashboardViewModelTest {

    private StandInServer server;
    private Application app;
    private DashboardViewModel viewModel;
    /**
     * A new test-class instance for each test gives every test an empty recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new DashboardViewModel(app);
    }

    @Test
    public void resendToUnknownMobileIsRefused() {
        // "9000000001" is expected to match no account, and the refusal arrives through
        // onOtpError.
        viewModel.resendOtp("9000000001", "text", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onOtpError:No account with this phone number"), view.calls);
    }

    @Test
    public void wrongOtpIsRefused() {
        // The OTP "abc" is expected to be rejected as invalid.
        viewModel.resetPasswordVerifyOTP("kabir.verma@example.com", "abc", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onOtpError:Invalid OTP"), view.calls);
    }

    @Test
    public void profileUpdateNeedsSignIn() {
        // No TOKEN is stored, and the sequence ends in hideLoading with no message, so the test
        // waits for that call.
        viewModel.updateProfileThroughOTPWithEmailAndPassword("3", "9000000002", "Kabir", "Delhi", view,
                "", "secret12", "", "", "");
        TestServer.await(() -> view.calls.contains("hideLoading"));
        // 401: the session is not valid, so the screen signs the user out
        assertEquals(List.of("onNetworkError", "showLoading", "hideLoading"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        // A different number from the first test. Offline, nothing is sent, as the unchanged
        // request count shows.
        viewModel.resendOtp("9876543210", "text", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements OtpView, ResultView {
        @Override public void onOtpSignIn(OTPSignInResponse response) { calls.add("onOtpSignIn"); }
        @Override public void onOtpTimeout() { calls.add("onOtpTimeout"); }
        @Override public void onOtpError(String message) { calls.add("onOtpError:" + message); }
        @Override public void onResult(boolean success, String message) { calls.add("onResult:" + success + ":" + message); }
    }
}
