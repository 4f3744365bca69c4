/*
 * Drives a new user's first screens under Robolectric against the test server: onboarding's next
 * and skip controls start the opening screen and finish onboarding, and the opening screen's login
 * button picks OTP or password sign-in from the stored configuration. Each test calls
 * TestServer.start() first. Started intents are read back from the shadow's queue, so each
 * getNextStartedActivity call takes the next one in order. The third test writes
 * CONFIGURATION_MODEL to preferences and removes it in its finally block, so the tests after it
 * see no configuration.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TestServer;

/** The start path of a new user: the onboarding pages, the opening screen, then sign-in (OTP unless the settings say otherwise). */
@RunWith(TestServer.Runner.class)
public class StartPathTest {
    @Test
    public void aNewUserTurnsTheOnboardingPagesThenSignsInFromTheOpeningScreen() {
        TestServer.start();
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.pager);
        onBoarding.findViewById(R.id.next_button).performClick();
        onBoarding.findViewById(R.id.next_button).performClick();
        // Two taps from page 0 land on page 2 and start nothing, so the third tap below is the one
        // that leaves the pager.
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(onBoarding).getNextStartedActivity());

        // past the last page: the opening screen, and onboarding is done
        onBoarding.findViewById(R.id.next_button).performClick();
        // The intent is kept so the opening screen below is built from exactly what onboarding
        // started.
        Intent opening = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(OpeningActivity.class.getName(), opening.getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());

        // the social button lists the links the opening screen fetched
        OpeningActivity openingActivity = Robolectric.buildActivity(OpeningActivity.class, opening).setup().get();
        // The links arrive from the server asynchronously; TestServer.await polls until the
        // dashboard view model holds at least one, and only then is the button tapped.
        TestServer.await(() -> !openingActivity.dashboardViewModel.getSocialLinks().isEmpty());
        openingActivity.findViewById(R.id.social_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // no app settings loaded: the login button opens the OTP sign-in
        openingActivity.findViewById(R.id.login_button).performClick();
        Intent signIn = shadowOf(openingActivity).getNextStartedActivity();
        assertEquals(OTPSignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The OTP screen is started with the extra "activity" set to "SignInActivity".
        assertEquals("SignInActivity", signIn.getStringExtra("activity"));
    }

    @Test
    public void skipGoesStraightToTheOpeningScreen() {
        TestServer.start();
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Skip is pressed on the first page, with no paging first, and still starts the opening
        // screen.
        onBoarding.findViewById(R.id.skip_layout).performClick();
        assertEquals(OpeningActivity.class.getName(), shadowOf(onBoarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());
    }

    @Test
    public void withOtpLoginOffTheLoginButtonOpensThePasswordSignIn() {
        TestServer.start();
        // The stored configuration sets OTP_LOGIN to "0". commit() writes synchronously, so the
        // activity built next reads it.
        app.util.AppUtils.getPreferences(com.tornevo.core.Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"authentication\":{\"OTP_LOGIN\":\"0\"}}").commit();
        try {
            OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
            opening.findViewById(R.id.login_button).performClick();
            assertEquals(SignInActivity.class.getName(), shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
            // On the password path the opening screen also finishes itself.
            assertTrue(opening.isFinishing());
        } finally {
            // Removed in finally so that a failed assertion cannot leave OTP sign-in turned off
            // for the tests that follow.
            app.util.AppUtils.getPreferences(com.tornevo.core.Appx.instance).edit().remove("CONFIGURATION_MODEL").commit();
        }
    }
}
