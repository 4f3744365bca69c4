/*
 * Checks the route from the launcher to the main screen for a signed-in user, then the main
 * screen's header buttons: the cart, a main_facebook button with no link configured, and the
 * social-links dialog. The second test loads the configuration through CourseRepository first. A
 * small recursive helper finds the list inside the dialog's view tree.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.CourseRepository;
import app.util.AppUtils;

import stubs.server.TestServer;

@RunWith(TestServer.Runner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsAndShowsItsScreen() {
        TestServer.start();
        // a signed-in user: the launcher opens the main screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        OnBoardingActivity launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // A one-element array lets the lambda keep the intent it finds, since locals captured by a
        // Java lambda must be effectively final.
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the launcher's own intent so any extras it set are kept.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(Appx.instance);
        assertEquals("Jee One", ((TextView) activity.findViewById(R.id.main_title)).getText().toString());
        assertNotNull(activity.findViewById(R.id.main_frame));
    }

    @Test
    public void headerButtonsOpenTheCartAndTheSocialLinks() {
        TestServer.start();
        // as the launcher does, the configuration is refreshed before the main screen
        boolean[] fetched = {false};
        // The callback sets a one-element array for the same lambda reason; waiting on it makes
        // sure the configuration is stored before MainActivity is built.
        CourseRepository.fetchConfiguration(() -> fetched[0] = true);
        TestServer.await(() -> fetched[0]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.main_cart).performClick();
        assertEquals(NewCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the links come with the home's configuration; they list no Facebook page, so that button opens nothing
        TestServer.await(() -> AppUtils.getPreferences(Appx.instance).contains("SOCIAL_LINKS"));
        activity.findViewById(R.id.main_facebook).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.main_social).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's list is found by searching its decor view for the first RecyclerView; four
        // items are the links the configuration holds.
        RecyclerView links = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(4, links.getAdapter().getItemCount());
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, else the first one
     * found among its children in order, or null when the subtree holds none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
