/*
 * Drives the rows home screen through a local server configured with HOME_SCREEN "rows", and
 * checks that its sections load, reload and page, and that their buttons open the right screens.
 * Each test starts the server, overrides the configuration, launches the main activity and waits
 * until the recyclers hold data before clicking. A pull to refresh and a horizontal scroll are
 * checked by counting the GET requests the server has logged. A row's "view all", a course's buy
 * button and a category's view button are each checked through the next started Intent or the
 * latest dialog.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.AllTestSeriesActivity2;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseFilterActivity;
import com.tornevo.core.activity.LiveClassTypeItemsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubeTypeItems2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H6: the rows home shows its sections, pulls them again, pages the live classes and opens "view all" lists. */
@RunWith(TestServer.Runner.class)
public class HomeRowsTest {
    /**
     * Runs after every test so the configuration served here does not carry into the next test.
     */
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void rowsShowRefreshPageAndOpenTheirLists() {
        // Each test begins from the server that TestServer.start returns, and the configuration
        // override below applies to it.
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        // The activity launches only after the override is in place, so the home already reads
        // HOME_SCREEN as "rows" on its first fetch.
        MainActivity activity = Home.launch();
        RecyclerView live = activity.findViewById(R.id.featured_video_recycler);
        RecyclerView testSeries = activity.findViewById(R.id.test_series_recycler);
        // Five live classes form the first page, and the later paging check relies on that count.
        TestServer.await(() -> live.getAdapter() != null && live.getAdapter().getItemCount() == 5
                && testSeries.getAdapter() != null && testSeries.getAdapter().getItemCount() > 0);

        // pull to refresh: every row is fetched again from the start
        long before = count(server, "GET get/live_classv2?{start=0");
        // SwipeRefreshLayout keeps its listener in the field mListener and has no public getter
        // for it, so the field is read by reflection and onRefresh is called directly instead of
        // dragging the view.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.findViewById(R.id.swipe_refresh), "mListener");
        refresh.onRefresh();
        // Exactly one more start=0 request for live classes is expected, which shows that the
        // refresh fetched the row again from its first item.
        TestServer.await(() -> count(server, "GET get/live_classv2?{start=0") == before + 1);

        // scrolled to three before the row's end: the next page, from the classes held
        live.scrollBy(live.getWidth(), 0);
        // The next page's offset equals the number of classes already held: with five shown, the
        // request carries start=5, and it is made exactly once.
        TestServer.await(() -> count(server, "GET get/live_classv2?{start=5") == 1);

        // Each "view all" click below is followed by getNextStartedActivity, which removes that
        // Intent from the queue, so each assertion sees only the screen opened by its own click.
        activity.findViewById(R.id.featured_video_view).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveClassTypeItemsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("live_class", started.getStringExtra("type"));

        activity.findViewById(R.id.sub_course_view).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseFilterActivity.class.getName(), started.getComponent().getClassName());
        // The subscription list opens with courseid "-1" rather than a single course's id.
        assertEquals(AppConstants.LAYOUT_SUBSCRIPTION, started.getStringExtra("type"));
        assertEquals("-1", started.getStringExtra("courseid"));

        activity.findViewById(R.id.test_series_view).performClick();
        assertEquals(AllTestSeriesActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.free_video_view).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeTypeItems2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("exam", started.getStringExtra("type"));
    }

    /**
     * Counts the logged requests that begin with the given text, starting from the full log again
     * on each call, so a wait can poll until the count rises.
     */
    private static long count(StandInServer server, String request) {
        return server.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void aCourseBuyButtonOpensThePaymentSheetWhichChecksTheCoupon() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        MainActivity activity = Home.launch();
        RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
        // At least two courses are needed because the buy button tested is the one at position 1.
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);

        // a course without pricing plans: the payment sheet at its own price
        courses.scrollToPosition(1);
        // scrollToPosition only asks for a layout, so the view holder at position 1 exists only
        // after a later pass, which this wait allows for.
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(1) != null);
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("NEET 2026 Biology Crash Course", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // The store billing button stays hidden on this sheet, so the course is bought at its own
        // price.
        assertEquals(View.GONE, sheet.findViewById(R.id.play_billing).getVisibility());

        // no code: asked for one; a code: checked at the server for this course
        sheet.findViewById(R.id.submit_coupon).performClick();
        // An empty coupon field shows the coupon alert as a toast and sends no request.
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NEET10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // The coupon check passes when any discount_coupon GET logged by the server contains the
        // code typed.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/discount_coupon") && r.contains("NEET10")));
    }

    @Test
    public void categoriesAreFetchedAndOneOpensItsCourses() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        MainActivity activity = Home.launch();
        RecyclerView categories = activity.findViewById(R.id.course_category_recycler);
        // The item count alone is not enough, because the first card's view holder must also be
        // laid out before its button can be clicked.
        TestServer.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0
                && categories.findViewHolderForAdapterPosition(0) != null);
        // The category section is visible only once categories have loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_category_layout).getVisibility());

        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), started.getComponent().getClassName());
        // The category opens by its name, not by an id.
        assertEquals("JEE", started.getStringExtra("category"));
    }
}
