/*
 * Walks the app from a home screen holding only a feed tile to the feed list and on to the
 * full-size picture viewer. Each hop is checked through the intent the previous screen started.
 * The next activity is built from that same intent so its extras reach it, and the stub server
 * started first supplies the posts.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The feed tile: every category's posts, newest first, with their age; a post's card opens its picture full size. */
@RunWith(TestServer.Runner.class)
public class FeedTest {
    @Test
    public void theFeedListsThePostsAndACardOpensItsPicture() {
        TestServer.start();
        // The tile configuration has to be committed before MainActivity is built, since the home
        // lays out its tiles during setup; with a single FEED entry the tiles recycler settles at
        // one child, which the wait below expects.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"FEED\",\"title\":\"Feed\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), started.getComponent().getClassName());

        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class, started).setup().visible().get();
        RecyclerView posts = activity.findViewById(R.id.recycler_view);
        // Both conditions matter: the adapter count confirms all three posts arrived, and a child
        // count above zero means a row is bound, so getChildAt(0) below is not null.
        TestServer.await(() -> posts.getAdapter().getItemCount() == 3 && posts.getChildCount() > 0);
        assertEquals("Mock test 12 results are out", ((TextView) posts.getChildAt(0).findViewById(R.id.feedTitle)).getText().toString());
        assertEquals(true, ((TextView) posts.getChildAt(0).findViewById(R.id.feedAddedOn)).getText().toString().endsWith(" ago"));

        posts.getChildAt(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/feed/1.jpg", started.getStringExtra("image"));
    }
}
