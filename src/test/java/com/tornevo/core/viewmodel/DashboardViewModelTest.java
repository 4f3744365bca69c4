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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.OtpView;
import app.view.callback.ResultView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** OTP and profile: an unknown mobile, a wrong OTP, a profile update without signing in, offline. */
@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {

    private StandInServer server;
    private Application app;
    private DashboardViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new DashboardViewModel(app);
    }

    @Test
    public void resendToUnknownMobileIsRefused() {
        viewModel.resendOtp("9000000001", "text", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onOtpError:No account with this phone number"), view.calls);
    }

    @Test
    public void wrongOtpIsRefused() {
        viewModel.resetPasswordVerifyOTP("kabir.verma@example.com", "abc", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onOtpError:Invalid OTP"), view.calls);
    }

    @Test
    public void profileUpdateNeedsSignIn() {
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
        viewModel.resendOtp("9876543210", "text", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder implements OtpView, ResultView {
        final List<String> calls = new ArrayList<>();

        @Override public void onOtpSignIn(OTPSignInResponse response) { calls.add("onOtpSignIn"); }
        @Override public void onOtpTimeout() { calls.add("onOtpTimeout"); }
        @Override public void onOtpError(String message) { calls.add("onOtpError:" + message); }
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
