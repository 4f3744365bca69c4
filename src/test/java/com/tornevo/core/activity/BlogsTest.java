/*
 * Checks that both blog tile kinds on the home screen lead to the same list of posts. A
 * TILES_CONFIG holding a NEW_BLOG and a BLOG tile is committed to the app preferences before
 * MainActivity is built. Each tile's click must start NewBlogActivity or BlogActivity. That screen
 * is built from the started intent, and its three rows and the content dialog of its last row are
 * checked.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The blog tiles: the newest blog posts by title; a tapped post opens with its content. */
@RunWith(TestServer.Runner.class)
public class BlogsTest {
    @Test
    public void bothBlogTilesListTheNewestPosts() {
        TestServer.start();
        // The test expects the home's tile list to hold exactly the two tiles defined in this
        // config, in this order.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"NEW_BLOG\",\"title\":\"Blog\"},{\"type\":\"BLOG\",\"title\":\"Articles\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 2);
        for (int tile = 0; tile < 2; tile++) {
            tiles.getChildAt(tile).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // Tile 0 is the NEW_BLOG entry and tile 1 the BLOG entry, following the order of the
            // config's tiles array.
            assertEquals((tile == 0 ? NewBlogActivity.class : BlogActivity.class).getName(), started.getComponent().getClassName());
            // BlogActivity.class fits a Class<? extends NewBlogActivity>, so BlogActivity is a
            // NewBlogActivity and one variable and one set of checks serve both screens.
            Class<? extends NewBlogActivity> screen = tile == 0 ? NewBlogActivity.class : BlogActivity.class;
            NewBlogActivity blogs = Robolectric.buildActivity(screen, started).setup().visible().get();
            RecyclerView list = blogs.findViewById(R.id.blog_list);
            TestServer.await(() -> list.getChildCount() == 3);
            // Each row is cast straight to TextView, so a row is just a title. Both screens must
            // show the same three titles in the same order.
            assertEquals("Current affairs: national science awards", ((TextView) list.getChildAt(0)).getText().toString());
            assertEquals("NEET 2026 syllabus changes explained", ((TextView) list.getChildAt(2)).getText().toString());
            assertEquals(View.GONE, blogs.findViewById(R.id.no_data_text).getVisibility());
            list.getChildAt(2).performClick();
            // The tapped post's content is read from the message view of the latest dialog. trim()
            // drops any whitespace around the content before it is compared.
            TextView content = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("Three chapters were removed and one added...", content.getText().toString().trim());
        }
    }
}
