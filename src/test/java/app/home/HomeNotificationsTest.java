/*
 * Seeds stored marketing notifications as a JSON array in the app's preferences, launches the home
 * and checks the strip that pages through them. The entries mix expiry times a day ahead with one
 * that ran out long ago, and types other than the course offers. The counts therefore show what is
 * filtered: four entries leave two cards in the first test, and two leave one in the second. The
 * card helper forces a measure and layout on the pager so its inner list has a child to read. A
 * dismissal is checked both on the pager's adapter and in the stored string.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.AppUtils;
import stubs.server.TestServer;

/** H8: the stored marketing notifications that are still running show on the home; one dismissed is gone for good. */
@RunWith(TestServer.Runner.class)
public class HomeNotificationsTest {
    @Test
    public void runningCourseOffersShowAndADismissedOneIsNotShownAgain() {
        TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // One day ahead is 86,400,000 milliseconds; an expiry_on of 1000 is one second after the
        // epoch, so that entry has long run out.
        long later = System.currentTimeMillis() + 86_400_000L;
        // as the offers arrive: a course and a folder course still running, one run out, one of a test series
        AppUtils.getPreferences(Appx.instance).edit().putString("MARKETING_NOTIFICATIONS", "["
                + "{\"id\":\"101\",\"title\":\"JEE Main 2026 batch\",\"mrp\":\"5000\",\"price\":\"3999\",\"type\":\"1\",\"expiry_on\":" + (later + 1000) + "},"
                + "{\"id\":\"202\",\"title\":\"NEET folder batch\",\"mrp\":\"\",\"price\":\"\",\"type\":\"10\",\"expiry_on\":" + later + "},"
                + "{\"id\":\"103\",\"title\":\"Last week's offer\",\"type\":\"1\",\"expiry_on\":1000},"
                + "{\"id\":\"11\",\"title\":\"Mock test series\",\"type\":\"2\",\"expiry_on\":" + later + "}]").commit();

        MainActivity activity = Home.launch();
        View strip = activity.findViewById(R.id.unpurchased_course_layout);
        ViewPager2 pager = (ViewPager2) ((ViewGroup) strip.findViewById(R.id.pager)).getChildAt(0);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // the two running course offers, the one that runs out first leading
        assertEquals(2, pager.getAdapter().getItemCount());
        View first = card(pager);
        assertEquals("NEET folder batch", ((TextView) first.findViewById(R.id.title)).getText().toString());

        // buy: the offered course's own page
        first.findViewById(R.id.buy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), started.getComponent().getClassName());
        // The buy button opens the course page keyed by the offer's id, here 202, even though that
        // offer's mrp and price are empty.
        assertEquals("202", started.getStringExtra("id"));

        // dismissed: it leaves the strip and the stored list
        first.findViewById(R.id.delete).performClick();
        assertEquals(1, pager.getAdapter().getItemCount());
        // The stored string is searched for the quoted id so "202" does not match inside another
        // value; 101 must still be there after the removal.
        assertFalse(AppUtils.getPreferences(Appx.instance).getString("MARKETING_NOTIFICATIONS", "").contains("\"202\""));
        assertTrue(AppUtils.getPreferences(Appx.instance).getString("MARKETING_NOTIFICATIONS", "").contains("\"101\""));
    }

    @Test
    public void theFinanceHomeShowsTheRunningCourseOffersAndADismissedOneIsGone() {
        // For the finance home, the served configuration also sets MARKETING_NOTIFICATIONS_IN_HOME
        // to 1, and no user is signed in.
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\",\"MARKETING_NOTIFICATIONS_IN_HOME\":\"1\"}}");
        long later = System.currentTimeMillis() + 86_400_000L;
        AppUtils.getPreferences(Appx.instance).edit().putString("MARKETING_NOTIFICATIONS", "["
                + "{\"id\":\"101\",\"title\":\"JEE Main 2026 batch\",\"type\":\"1\",\"expiry_on\":" + later + "},"
                + "{\"id\":\"103\",\"title\":\"Last week's offer\",\"type\":\"1\",\"expiry_on\":1000}]").commit();
        try {
            MainActivity activity = Home.launch();
            View strip = activity.findViewById(R.id.unpurchased_course_layout);
            ViewPager2 pager = (ViewPager2) ((ViewGroup) strip.findViewById(R.id.pager)).getChildAt(0);
            assertEquals(View.VISIBLE, strip.getVisibility());
            assertEquals(1, pager.getAdapter().getItemCount());
            View offer = card(pager);
            assertEquals("JEE Main 2026 batch", ((TextView) offer.findViewById(R.id.title)).getText().toString());

            // dismissed: the strip, now empty, is hidden
            offer.findViewById(R.id.delete).performClick();
            // With its only offer dismissed, the strip becomes GONE rather than showing an empty
            // pager.
            assertEquals(View.GONE, strip.getVisibility());
        } finally {
            // Restored in finally because this class has no @After hook.
            Home.restore();
        }
    }

    private static View card(ViewPager2 pager) {
        // Forces an exact 1080 by 600 measure and layout so the pager's inner list lays out its
        // current page before a child is read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        // ViewPager2 holds its pages in a RecyclerView as its first child; getChildAt(0) there is
        // the page now shown, or null when the adapter is empty.
        RecyclerView list = (RecyclerView) ((ViewGroup) pager).getChildAt(0);
        return list.getChildAt(0);
    }
}
