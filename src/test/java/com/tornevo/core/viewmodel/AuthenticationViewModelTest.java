/*
 * Checks AuthenticationViewModel's error paths against the test server and Robolectric's
 * connectivity shadow. Each test calls one view-model method with a Recorder as its callback view.
 * It then compares the recorded calls, each a method name and its arguments joined by colons, with
 * one expected entry. Server-backed cases await the first recorded call; offline cases assert at
 * once, because the error is recorded before the method returns.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.SignUpModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.UserSession;
import app.view.callback.ResultView;
import app.view.callback.SignUpView;
import stubs.server.TestServer;

/** Sign-up and one-time password error branches: refused by the server, unknown user, offline. */
@RunWith(TestServer.Runner.class)
public class AuthenticationViewModelTest {

    private Application app;
    private AuthenticationViewModel viewModel;
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty Recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new AuthenticationViewModel(app);
    }

    @Test
    public void signUpWithRegisteredEmailIsRefused() {
        viewModel.signUpWithExtraFields2("diya.patel@example.com", "another1", "9000000777", "Diya P", "", "Gujarat",
                "Surat", "", "", "", view);
        // The server's answer arrives asynchronously, so the test waits for the first recorded
        // call.
        TestServer.await(() -> !view.calls.isEmpty());
        assertEquals(List.of("onSignUpError:This email is already registered"), view.calls);
        // A refused sign-up must leave no user id in the session.
        assertEquals("", new UserSession(app).getUserId());
    }

    @Test
    public void offlineSignUpSendsNothing() {
        goOffline();
        viewModel.signUpWithExtraFields2("new.person@example.com", "secret12", "9000000778", "New Person", "", "", "",
                "", "", "", view);
        // No await is needed here: with no active network the error is recorded during the call
        // itself.
        assertEquals(List.of("onSignUpError:No internet connection"), view.calls);
    }

    @Test
    public void otpForUnknownUserIsRefused() {
        viewModel.getOTP("9000000779", view);
        TestServer.await(() -> !view.calls.isEmpty());
        assertEquals(List.of("onResult:false:No account with this email or phone number"), view.calls);
    }

    @Test
    public void offlinePasswordResetSendsNothing() {
        goOffline();
        viewModel.verifyEmailForOtp("aarav.sharma@example.com", view);
        assertEquals(List.of("onResult:false:No internet connection"), view.calls);
    }

    private void goOffline() {
        // The shadow reports no connection when the active network info is null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Each callback adds one string to the inherited calls list; for example, onResult(false, "x")
     * is recorded as "onResult:false:x".
     */
    static class Recorder extends RecordingView implements SignUpView, ResultView {
        @Override public void onSignUpSuccess(SignUpModel response) { calls.add("onSignUpSuccess"); }
        @Override public void onSignUpError(String message) { calls.add("onSignUpError:" + message); }
        @Override public void onResult(boolean success, String message) { calls.add("onResult:" + success + ":" + message); }
    }
}
