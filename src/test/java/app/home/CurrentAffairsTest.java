/*
 * Covers the current-affairs screens reached from the home tiles: the hub's tabs as the
 * configuration sets them, the daily list and where a post opens, the server pop-up, a session the
 * pop-up request refuses, an empty daily list, the bytes list, and the hub with no tab enabled.
 * openFromTile writes a configuration and a one-tile layout into preferences, launches
 * MainActivity and clicks the tile. It then builds CurrentAffairsActivity from the intent the
 * click started, since Robolectric only records started activities. Tests that change a server
 * route or table undo it in a finally block so other tests see the usual data.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A1, A2, N1: the current-affairs hub with its configured tabs and pop-ups, the daily list, opening a post, and the bytes tile. */
@RunWith(TestServer.Runner.class)
public class CurrentAffairsTest {

    /**
     * basicConfig is spliced raw into the JSON as the basic section, so it must itself be a JSON
     * object; the tile span, theme and the single CURRENT_AFFAIRS tile are fixed here.
     */
    private static CurrentAffairsActivity openFromTile(String basicConfig) {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":" + basicConfig + "}")
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"CURRENT_AFFAIRS\",\"title\":\"Current Affairs\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        // Waits for the one tile to be laid out before clicking it.
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Confirms the tile leads to the hub before the intent is used to build it.
        assertEquals(CurrentAffairsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CurrentAffairsActivity.class, started).setup().visible().get();
    }

    @Test
    public void theDailyTabListsTheDailyPostsAndOpensThem() {
        // With the monthly position set to 0 the Monthly tab comes first and Daily second, so page
        // 1 is the daily list.
        CurrentAffairsActivity activity = openFromTile(
                "{\"CURRENT_AFFAIRS_DAILY\":\"1\",\"CURRENT_AFFAIRS_MONTHLY\":\"1\",\"CURRENT_AFFAIRS_MONTHLY_POSITION\":\"0\"}");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Monthly", tabs.getTabAt(0).getText().toString());
        assertEquals("Daily", tabs.getTabAt(1).getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);

        // The list is looked up inside the lambda on each check because its view may not exist
        // until the daily page is created.
        TestServer.await(() -> {
            RecyclerView list = activity.findViewById(R.id.daily_rcv);
            return list != null && list.getVisibility() == View.VISIBLE && list.getChildCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.daily_rcv);
        // only the daily (type 1) posts, newest first
        assertEquals("ISRO launches its new weather satellite", ((TextView) list.getChildAt(0).findViewById(R.id.article_title)).getText().toString());

        // a post that is a PDF opens in the PDF viewer, which may save it
        list.getChildAt(1).findViewById(R.id.article_layout).performClick();
        // Child 1, the older post since the list is newest first, links to a PDF, so its click
        // starts PdfViewerActivity with url, title and save_flag extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example/ca/2025-11-08.pdf", started.getStringExtra("url"));
        assertEquals("RBI keeps the repo rate unchanged", started.getStringExtra("title"));
        assertEquals("1", started.getStringExtra("save_flag"));

        // any other link opens in the web view
        list.getChildAt(0).findViewById(R.id.article_layout).performClick();
        // goBack is read with a false default, so the assertion needs the activity to have set it
        // true.
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example/ca/isro-weather-satellite", started.getStringExtra("url"));
        assertTrue(started.getBooleanExtra("goBack", false));

        // the server's pop-up shows over the hub five seconds after it came
        TestServer.await(() -> activity.popUpIndex == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("Daily current-affairs quiz at 8 pm", ((TextView) popUp.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSessionThePopUpsRefuseSignsTheUserOut() {
        StandInServer server = TestServer.start();
        // Every pop-up request is answered with a 401.
        server.route("GET", "get/popupslider", r -> {
            throw new StandInServer.Failure(401, "Unauthorized");
        });
        try {
            // A signed-in session is written first, so the sign-out shows as the user id becoming
            // empty.
            android.preference.PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                    .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
            CurrentAffairsActivity activity = openFromTile("{\"CURRENT_AFFAIRS_DAILY\":\"1\"}");
            // The refused session finishes the hub, empties the user id and starts MainActivity.
            TestServer.await(activity::isFinishing);
            assertEquals("", new app.util.UserSession(activity).getUserId());
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Re-registers the news routes, replacing the failing pop-up route so it does not
            // affect other tests.
            stubs.server.NewsRoutes.register(server);
        }
    }

    @Test
    public void theDailyTabWithNoDailyPostsSaysSo() {
        StandInServer server = TestServer.start();
        // The type-1 posts are taken out of the current_affairs table here and put back in
        // finally, so other tests still find them.
        com.google.gson.JsonArray daily = server.where("current_affairs", "type", "1");
        for (com.google.gson.JsonElement post : daily) server.table("current_affairs").remove(post);
        try {
            CurrentAffairsActivity activity = openFromTile("{\"CURRENT_AFFAIRS_DAILY\":\"1\"}");
            // Passes once the no-data view shows the no_data_available string; the daily list must
            // then be hidden.
            TestServer.await(() -> {
                TextView noData = activity.findViewById(R.id.dailyNoData);
                return noData != null && activity.getString(R.string.no_data_available).equals(noData.getText().toString());
            });
            assertEquals(View.GONE, activity.findViewById(R.id.daily_rcv).getVisibility());
        } finally {
            server.table("current_affairs").addAll(daily);
        }
    }

    @Test
    public void theBytesTileListsTheBytesInTheUsersLanguage() {
        TestServer.start();
        // Same tile route as openFromTile but with the bytes tile and no configuration model
        // written.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"CURRENT_AFFAIRS_BYTES\",\"title\":\"Bytes\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CurrentAffairsByteActivity.class.getName(), started.getComponent().getClassName());

        CurrentAffairsByteActivity activity = Robolectric.buildActivity(CurrentAffairsByteActivity.class, started).setup().visible().get();
        // The bytes list fills asynchronously, so the wait needs two rows before the first row's
        // title is checked.
        TestServer.await(() -> {
            RecyclerView list = activity.findViewById(R.id.item_list);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.item_list);
        assertEquals("India wins the Asia Cup hockey final", ((TextView) list.getChildAt(0).findViewById(R.id.ca_item_name)).getText().toString());
    }

    @Test
    public void withNoTabConfiguredTheHubSaysSo() {
        // An empty basic section enables no tab, so the main layout is hidden and the no-data view
        // shown instead.
        CurrentAffairsActivity activity = openFromTile("{}");
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());
        View noData = activity.findViewById(R.id.no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(String.valueOf(((TextView) noData.findViewById(R.id.no_data_text)).getText()).contains("No Current Affairs"));
    }
}
