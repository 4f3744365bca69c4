/*
 * Walks a forgotten-password reset from start to finish. The sign-in screen's link opens the reset
 * screen, which checks its input, asks the server for an OTP, verifies it and starts the change
 * password screen for the matched user. The reset screen has two steps: the address entry in
 * secondaryLayout and the OTP entry in primaryLayout, which take turns being shown. On success the
 * change screen closes, and the server's users row holds the new password.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A forgotten password: the reset OTP from the sign-in screen's link, then the new password on the change password screen. */
@RunWith(TestServer.Runner.class)
public class PasswordTest {
    @Test
    public void forgotPasswordSendsAnOtpAndTheVerifiedUserSetsANewPassword() {
        StandInServer server = TestServer.start();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.forgot_password_text).performClick();
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.send_otp_button).performClick();
        // An empty field is caught on the device, so the toast can be read at once with no wait on
        // the server.
        assertEquals(activity.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.email_edit_text)).setText("nobody@example.com");
        activity.findViewById(R.id.send_otp_button).performClick();
        // An address the server does not know is reported inline in errorTextView, not as a toast.
        TestServer.await(() -> activity.binding.errorTextView.getVisibility() == View.VISIBLE);
        assertEquals("No account with this email or phone number", activity.binding.errorTextView.getText().toString());

        ((EditText) activity.findViewById(R.id.email_edit_text)).setText("diya.patel@example.com");
        activity.findViewById(R.id.send_otp_button).performClick();
        TestServer.await(() -> activity.binding.primaryLayout.getVisibility() == View.VISIBLE);
        // back on the OTP step returns to the first step
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(View.VISIBLE, activity.binding.secondaryLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.primaryLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.send_otp_button).performClick();
        TestServer.await(() -> activity.binding.primaryLayout.getVisibility() == View.VISIBLE);
        // The app never shows the OTP, so the test reads it from the server's otps row for user 2
        // with purpose reset.
        JsonObject otp = server.first("otps", "user_id", "2", "purpose", "reset");
        ((EditText) activity.findViewById(R.id.otp_input)).setText(otp.get("otp").getAsString());
        activity.findViewById(R.id.verify_otp_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        // The verified user's id travels in the Intent, so the change screen knows whose password
        // to set.
        assertEquals("2", change.userId);
        ((EditText) change.findViewById(R.id.primary_view)).setText("Diya@2026");
        ((EditText) change.findViewById(R.id.confirm_view)).setText("Diya@2025");
        change.findViewById(R.id.change_password_button).performClick();
        // Entries that differ between the two fields give the not-matching toast.
        assertEquals(change.getString(R.string.password_not_matching), ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.primary_view)).setText("Diya5");
        ((EditText) change.findViewById(R.id.confirm_view)).setText("Diya5");
        // A matching pair can still be refused by the screen's password validation, with its own
        // toast.
        change.findViewById(R.id.change_password_button).performClick();
        assertEquals(change.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.primary_view)).setText("Diya@2026");

        ((EditText) change.findViewById(R.id.confirm_view)).setText("Diya@2026");
        change.findViewById(R.id.change_password_button).performClick();
        // The screen finishing marks success. The stored password and the logged POST then confirm
        // that the change went through post/changepassword.
        TestServer.await(change::isFinishing);
        assertEquals("Diya@2026", server.first("users", "id", "2").get("password").getAsString());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST post/changepassword")));
    }
}
