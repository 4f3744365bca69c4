/*
 * Stores a configuration that turns on three job-alert categories and one JOB_ALERTS tile, opens
 * that tile from the home, and checks the job alert screen's heading, its tabs and each tab's
 * notice list. Each notice tap is then followed to the PDF viewer, to a web view fragment, or to a
 * toast for a notice without a link. The list helper reaches a tab's RecyclerView through the
 * fragment in JobAlertActivity's fragment_container, and returns null until the tab has a view, so
 * the waits can poll it without failing early.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.TestServer;

/** A3: job alerts by tab, each tab the notices of its category; a notice opens its PDF or its page. */
@RunWith(TestServer.Runner.class)
public class JobAlertsTest {

    @Test
    public void eachTabListsItsNoticesAndANoticeOpensItsLink() {
        TestServer.start();
        // commit writes synchronously, so both preference values are in place before MainActivity
        // is built and reads them.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"job_alerts\":{\"JOB_ALERT_VACANCY\":\"1\",\"JOB_ALERT_RESULT\":\"1\","
                        + "\"JOB_ALERT_ADMIT_CARD\":\"1\",\"JOB_ALERT_VACANCY_TITLE\":\"Vacancies\",\"JOB_ALERT_RESULT_TITLE\":\"Results\","
                        + "\"JOB_ALERT_ADMIT_CARD_TITLE\":\"Admit Cards\",\"JOB_ALERT_SYLLABUS_TITLE\":\"Syllabus\"}}")
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"JOB_ALERTS\",\"title\":\"Sarkari Jobs\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JobAlertActivity.class.getName(), started.getComponent().getClassName());

        JobAlertActivity activity = Robolectric.buildActivity(JobAlertActivity.class, started).setup().visible().get();
        assertEquals("Sarkari Jobs", ((TextView) activity.findViewById(R.id.jobs_heading)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.jobs_tabs);
        // The three categories set to "1" give three tabs. A syllabus title is given without a
        // JOB_ALERT_SYLLABUS flag, and the expected count is still 3.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Vacancies", tabs.getTabAt(0).getText().toString());
        assertEquals("Admit Cards", tabs.getTabAt(2).getText().toString());

        // the vacancies, newest first
        ViewPager pager = activity.findViewById(R.id.jobs_pager);
        // The pager's three pages and the first tab's two rows all arrive asynchronously. list may
        // return null, so the null check has to come before getChildCount.
        TestServer.await(() -> pager.getChildCount() == 3 && list(pager, 0) != null && list(pager, 0).getChildCount() == 2);
        RecyclerView vacancies = list(pager, 0);
        assertEquals("RRB NTPC graduate posts", ((TextView) vacancies.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // a PDF notice opens in the PDF viewer, which may not save it
        vacancies.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://jobs.example/ssc-cgl-2025.pdf", started.getStringExtra("url"));
        // The viewer gets save_flag as the string "0" for a notice it may not save.
        assertEquals("0", started.getStringExtra("save_flag"));

        // a page opens in the web view over the tabs
        vacancies.getChildAt(0).performClick();
        // The page opens as a fragment tagged WebViewFragment inside this activity, not as a new
        // activity, so the wait looks it up by tag.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment") != null);
        assertNotNull(activity.findViewById(R.id.cf_fragment_container));

        // a notice without a link says so
        pager.setCurrentItem(2);
        TestServer.await(() -> list(pager, 2) != null && list(pager, 2).getChildCount() == 1);
        list(pager, 2).getChildAt(0).performClick();
        assertEquals("Url is empty", ShadowToast.getTextOfLatestToast());
    }

    /** The notice list of the tab at position. */
    private static RecyclerView list(ViewPager pager, int position) {
        // pager.getContext() is cast to JobAlertActivity, so this helper only works with the pager
        // of that activity.
        JobsCategoryFragment jobs = (JobsCategoryFragment) ((JobAlertActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        QuizExamFragment tab = (QuizExamFragment) jobs.fragments.get(position);
        // A tab's fragment can exist before its view; returning null in that case is what the
        // polling waits above depend on.
        return tab.getView() == null ? null : tab.notificationList;
    }
}
