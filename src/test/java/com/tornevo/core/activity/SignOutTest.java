/*
 * Checks sign-out through the menu and through a session the server rejects, each test first
 * writing a session into the default preferences by hand. MainActivity or the profile form is
 * built on top of that session, the action is triggered, and the main looper is advanced or waited
 * on so delayed work runs. Every check then confirms that TOKEN has been emptied and that
 * SignInActivity was started with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.AppUtils;
import stubs.server.TestServer;

/** Signing out: the session and the user's local data go, and the user is back at sign-in on a new task. */
@RunWith(TestServer.Runner.class)
public class SignOutTest {
    private static void signIn(String token) {
        // Writes the session into the current Application's default preferences before the
        // activity is built, so the screen starts signed in; commit makes the write synchronous.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "1")
                .putString("TOKEN", token).putString("EMAIL", "aarav.sharma@example.com").commit();
    }

    private static void assertSignedOut(MainActivity activity) {
        // Moves the main looper clock forward 600 ms so that sign-out work posted with a delay has
        // run before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SharedPreferences session = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("", session.getString("TOKEN", ""));
        assertEquals("", session.getString("USER_ID", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask because the intent may carry other flags as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signOutFromTheMenuClearsTheSessionAndOpensSignIn() {
        TestServer.start();
        signIn("5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Puts some local course data in place so the sign-out has user data to clear.
        AppUtils.getPreferences(activity).edit().putString("MY_COURSES", "[]").commit();
        shadowOf(activity).clickMenuItem(R.id.menu_sign_out);
        assertSignedOut(activity);
    }

    @Test
    public void aUserSignedInWithGoogleIsSignedOutOfGoogleToo() {
        TestServer.start();
        signIn("5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a Google sign-in (which the Firebase stand-in never lets through) leaves this mark
        AppUtils.getPreferences(activity).edit().putBoolean("GOOGLE_SIGN_IN", true).commit();
        shadowOf(activity).clickMenuItem(R.id.menu_sign_out);
        assertSignedOut(activity);
        // The default passed to getBoolean is true, so a removed key still reads true; the wait
        // ends only once sign-out has stored false explicitly.
        TestServer.await(() -> !AppUtils.getPreferences(activity).getBoolean("GOOGLE_SIGN_IN", true));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsTheUserOutOfTheProfileForm() {
        TestServer.start();
        // The server does not know this token, so the first authenticated request is refused.
        signIn("expired-token");
        OTPSignUpActivity activity = Robolectric.buildActivity(OTPSignUpActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.name_input)).setText("Aarav S");
        ((android.widget.EditText) activity.findViewById(R.id.phone_input)).setText("9876543210");
        ((android.widget.EditText) activity.findViewById(R.id.district_input)).setText("Jaipur");
        ((android.widget.EditText) activity.findViewById(R.id.password_input)).setText("Aarav@2025");
        // Picks an item from the state spinner by index, so the form's required state is filled.
        activity.binding.stateSpinner.setSelection(23);
        activity.findViewById(R.id.submit_button).performClick();
        // Submitting with the refused token ends with SignInActivity on a cleared task, not with
        // the home screen.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("TOKEN", ""));
    }
}
