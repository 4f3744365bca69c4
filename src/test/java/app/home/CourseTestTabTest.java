/*
 * Checks the Test tab of a bought course in MyCourseActivity: one test lists the course's single
 * test series and opens it on a tap, the other shows the no-data text for a course whose test id
 * is -1. Both first record a purchase through PurchasedCourseTest.buyCourse with a configuration
 * whose paid_course section sets PC_TEST. They then build the activity from an intent carrying
 * courseid, testid and isPurchased as strings. The Test tab is found by its label and the
 * ViewPager moved to it before any list is read.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.server.TestServer;

/** The test tab of a bought course (LiveVideoAdapter, TestSeriesAdapter2). */
@RunWith(TestServer.Runner.class)
public class CourseTestTabTest {

    @Test
    public void testTabListsTheCourseTestSeriesAndATapOpensTheSeries() {
        PurchasedCourseTest.buyCourse("{\"course\":{},\"paid_course\":{\"PC_TEST\":\"1\"}}");
        // as CourseAdapter5 opens a bought course: its test series id goes along
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class).putExtra("courseid", "101")
                .putExtra("testid", "11").putExtra("isPurchased", "1");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        // Tabs are added after asynchronous loading, so their count is awaited before the label
        // search.
        TestServer.await(() -> tabs.getTabCount() > 0);
        int test = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The last tab labelled Test wins; test stays -1 if none matches, which the next
            // assertion rejects.
            if ("Test".contentEquals(tabs.getTabAt(i).getText())) test = i;
        }
        assertTrue(test >= 0);
        ((ViewPager) activity.findViewById(R.id.fragment_viewpager)).setCurrentItem(test);

        // course 101's one series, with its free and premium tests counted from the tests it holds
        RecyclerView series = activity.findViewById(R.id.item_list);
        // The await needs exactly one child row in the series list.
        TestServer.await(() -> series.getChildCount() == 1);
        View row = series.getChildAt(0);
        assertEquals("JEE Main Full Mock Series", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("2 Free test + 2 Premium tests", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        // The server's recorded requests are reached through TestServer.start; a GET of
        // test_seriesbycourseid must be among them.
        assertTrue(TestServer.start().requests().stream().anyMatch(r -> r.startsWith("GET get/test_seriesbycourseid")));

        row.performClick();
        // Tapping the row starts SliderTestSeriesActivity, and the intent's testid, 11, is passed
        // on as its id extra.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderTestSeriesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("id"));
    }

    @Test
    public void aCourseWithoutTestSeriesSaysSoOnItsTestTab() {
        PurchasedCourseTest.buyCourse("{\"course\":{},\"paid_course\":{\"PC_TEST\":\"1\"}}");
        // course 103's test series id is "-1" (none), which still shows the tab
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class).putExtra("courseid", "103")
                .putExtra("testid", "-1").putExtra("isPurchased", "1");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        TestServer.await(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Test".contentEquals(tabs.getTabAt(i).getText())) ((ViewPager) activity.findViewById(R.id.fragment_viewpager)).setCurrentItem(i);
        }
        // The tab's fragment is found by type among purchasedCourseFragment's child fragments, and
        // the wait holds until its noDataText is visible.
        TestServer.await(() -> activity.purchasedCourseFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LiveVideoAdapter && ((LiveVideoAdapter) f).noDataText.getVisibility() == View.VISIBLE));
        LiveVideoAdapter tab = (LiveVideoAdapter) activity.purchasedCourseFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveVideoAdapter).findFirst().get();
        // With no series the list itself is hidden.
        assertEquals(View.GONE, tab.seriesList.getVisibility());
    }
}
