/*
 * Starts the test server and opens the movers screen with the "Top Losers" type extra. It checks
 * that the list fills with three rows and that the action bar shows that type as its title. Then
 * it fires the swipe-to-refresh listener and waits for exactly one more movers request.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The market's whole list of top losers (nothing in the tree opens it: it is started with the extra its name asks for). */
@RunWith(TestServer.Runner.class)
public class TopMoversTest {

    @Test
    public void theLosersListAndPullingDownFetchesThemAgain() {
        StandInServer server = TestServer.start();
        TopGainerOrLooserActivity activity = Robolectric.buildActivity(TopGainerOrLooserActivity.class,
                new Intent().putExtra("type", "Top Losers")).setup().visible().get();
        ListView list = activity.stockList;
        // The list is filled asynchronously from the server's answer, so the adapter is awaited
        // before rows are counted.
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Top Losers", activity.getSupportActionBar().getTitle().toString());

        // Counting the movers requests before the refresh makes the later check relative: whatever
        // the first load sent, the refresh must add exactly one more.
        long before = server.requests().stream().filter(r -> r.startsWith("GET get-sen-nifty-stocks")).count();
        // The listener is read from the SwipeRefreshLayout's private mListener field and called
        // directly in place of a pull-down gesture, so this line depends on that field keeping its
        // name.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.swipeRefresh, "mListener").onRefresh();
        TestServer.await(() -> server.requests().stream().filter(r -> r.startsWith("GET get-sen-nifty-stocks")).count() == before + 1);
    }
}
