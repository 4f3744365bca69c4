package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.AllTestSeriesActivity2;
import com.tornevo.core.activity.CourseFilterActivity;
import com.tornevo.core.activity.LiveClassTypeItemsActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H6: the rows home shows its sections, pulls them again, pages the live classes and opens "view all" lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void rowsShowRefreshPageAndOpenTheirLists() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        MainActivity activity = Home.launch();
        RecyclerView live = activity.findViewById(R.id.featured_video_recycler);
        RecyclerView testSeries = activity.findViewById(R.id.test_series_recycler);
        TestServer.await(() -> live.getAdapter() != null && live.getAdapter().getItemCount() == 5
                && testSeries.getAdapter() != null && testSeries.getAdapter().getItemCount() > 0);

        // pull to refresh: every row is fetched again from the start
        long before = count(server, "GET get/live_classv2?{start=0");
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.findViewById(R.id.swipe_refresh), "mListener");
        refresh.onRefresh();
        TestServer.await(() -> count(server, "GET get/live_classv2?{start=0") == before + 1);

        // scrolled to three before the row's end: the next page, from the classes held
        live.scrollBy(live.getWidth(), 0);
        TestServer.await(() -> count(server, "GET get/live_classv2?{start=5") == 1);

        activity.findViewById(R.id.featured_video_view).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveClassTypeItemsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("live_class", started.getStringExtra("type"));

        activity.findViewById(R.id.sub_course_view).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseFilterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConstants.LAYOUT_SUBSCRIPTION, started.getStringExtra("type"));
        assertEquals("-1", started.getStringExtra("courseid"));

        activity.findViewById(R.id.test_series_view).performClick();
        assertEquals(AllTestSeriesActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static long count(StandInServer server, String request) {
        return server.requests().stream().filter(r -> r.startsWith(request)).count();
    }
}
