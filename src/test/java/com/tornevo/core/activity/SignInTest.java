/*
 * Drives the sign-in screens through their views and checks the outcome against the
 * StandInServer's stored users and OTP rows. Each test starts the server, builds an activity with
 * Robolectric, clicks its buttons, and then checks the toast or the next started activity. Results
 * that depend on a server round trip are checked through TestServer.await, using
 * peekNextStartedActivity so the intent is not consumed. A later getNextStartedActivity then takes
 * that intent, either to assert on it or to build the next screen, so one flow can span several
 * activities.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import in.aabhasjindal.otptextview.OtpTextView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Signing in with a password and with an OTP, each checked by the stand-in server against its users. */
@RunWith(TestServer.Runner.class)
public class SignInTest {
    /** The session as the screens' view models keep it (the first Application of the run). */
    private static SharedPreferences session(AndroidViewModel viewModel) {
        // Reads the default preferences of the Application the view model holds, not of the
        // activity, because that is where the screens write USER_ID and TOKEN.
        return PreferenceManager.getDefaultSharedPreferences(viewModel.getApplication());
    }

    @Test
    public void passwordSignInFromTheOtpScreenKeepsTheSessionAndOpensHome() {
        // Each test starts the server before building any activity, so the first request a screen
        // makes already finds it.
        TestServer.start();
        OTPSignInActivity otp = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        // The password link on the OTP screen only starts SignInActivity; that intent is then used
        // to build the screen under test.
        otp.findViewById(R.id.password_login_text).performClick();
        Intent intent = shadowOf(otp).getNextStartedActivity();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();

        activity.findViewById(R.id.sign_in_button).performClick();
        // Both fields are empty, so the check fails before any request is made and the toast can
        // be asserted at once, with no await.
        assertEquals(activity.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.email_input)).setText("aarav.sharma@example.com");
        ((EditText) activity.findViewById(R.id.password_input)).setText("wrong-pass");
        activity.findViewById(R.id.sign_in_button).performClick();
        // A known account with the wrong password is rejected by the server, and the message it
        // returns is shown as the toast.
        TestServer.await(() -> "Wrong email, phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity gives null here because a failed sign-in starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.password_input)).setText("aarav@2024");
        activity.findViewById(R.id.sign_in_button).performClick();
        // Peeking leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The id and token that the server holds for this account are the values saved as the
        // session.
        assertEquals("1", session(activity.authenticationViewModel).getString("USER_ID", ""));
        assertEquals("5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61", session(activity.authenticationViewModel).getString("TOKEN", ""));
        // the user's referral credits, for the checkout
        assertEquals("150", AppUtils.getPreferences(activity).getString("AVAILABLE_REFERRAL_CREDITS", null));
    }

    @Test
    public void otpSignInSendsTheOtpAndTheRightOneSignsIn() {
        StandInServer server = TestServer.start();
        // This screen is built directly, not from an intent, so it runs with no extras.
        OTPSignInActivity activity = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.email_or_phone_input);
        input.setText("98765");
        activity.findViewById(R.id.send_otp_button).performClick();
        // A five-digit number is rejected on the device before any request, so the toast is
        // asserted without waiting.
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());

        input.setText("9123456780");
        activity.findViewById(R.id.send_otp_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The number typed is handed to the OTP screen as the mobileNumber extra.
        assertEquals("9123456780", intent.getStringExtra("mobileNumber"));
        // Looks up the OTP row the server stored for user 2 with the login purpose; if it is
        // missing, nothing was sent.
        JsonObject first = server.first("otps", "user_id", "2", "purpose", "login");
        assertNotNull(first);
        JsonObject sent = first;

        OTPAuthenticationActivity auth = Robolectric.buildActivity(OTPAuthenticationActivity.class, intent).setup().get();
        // a resent OTP replaces the first one
        auth.findViewById(R.id.resend_otp_button).performClick();
        TestServer.await(() -> "OTP sent again by text".equals(ShadowToast.getTextOfLatestToast()));
        // Querying with the first code's value now finds nothing, which shows that the resend
        // replaced the row instead of adding a second one.
        assertNull(server.first("otps", "user_id", "2", "otp", first.get("otp").getAsString(), "purpose", "login"));
        sent = server.first("otps", "user_id", "2", "purpose", "login");
        // The first child of the OtpTextView is the EditText that takes the typed code.
        EditText otpField = (EditText) ((OtpTextView) auth.findViewById(R.id.otp_view)).getChildAt(0);
        // Prefixing an x to the stored code makes sure the code sent does not match.
        otpField.setText("x" + sent.get("otp").getAsString());
        auth.findViewById(R.id.verify_otp_button).performClick();
        TestServer.await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        otpField.setText(sent.get("otp").getAsString());
        auth.findViewById(R.id.verify_otp_button).performClick();
        TestServer.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        // The session is read through dashboardViewModel, which is the view model this screen
        // writes it through.
        assertEquals("2", session(auth.dashboardViewModel).getString("USER_ID", ""));
        assertEquals("8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22", session(auth.dashboardViewModel).getString("TOKEN", ""));
        // The OTP sign-in screen is still alive underneath, and its back button finishes it.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebsiteLinkOpensItsEmptyLinkAndTheCallLinkTheDialer() {
        TestServer.start();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // the link the code gives is empty: nothing opens
        activity.findViewById(R.id.website_text).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.call_text).performClick();
        // The call link starts an ACTION_DIAL intent at once, with no server round trip.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The URI holds only the tel scheme, so the dialer opens with no number filled in.
        assertEquals("tel:", dial.getDataString());
    }

    @Test
    public void googleSignInReachesFirebaseWhichSignsNoOneIn() {
        TestServer.start();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.google_sign_in_button).performClick();
        // The Google sign-in button starts the sign-in intent and does not wait for a result.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertNotNull(signIn);

        // Google's sign-in screen answers with the account picked; the Firebase stand-in refuses its credential
        Intent picked = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("riya.verma@example.com", "com.google")));
        // receiveResult hands the picked account to the activity as though the sign-in screen had
        // returned it.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, picked);
        // Idling the main looper runs the callbacks posted after Firebase refuses the credential,
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.social_auth_failed), ShadowToast.getTextOfLatestToast());
        // The progress dialog is the last dialog shown, and it has been dismissed after the
        // failure.
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());
        assertNull(activity.firebaseUser);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
