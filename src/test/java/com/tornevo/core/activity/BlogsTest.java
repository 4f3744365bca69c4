package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The blog tiles: the newest blog posts by title. */
@RunWith(TestServer.Runner.class)
public class BlogsTest {
    @Test
    public void bothBlogTilesListTheNewestPosts() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"NEW_BLOG\",\"title\":\"Blog\"},{\"type\":\"BLOG\",\"title\":\"Articles\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 2);
        for (int tile = 0; tile < 2; tile++) {
            tiles.getChildAt(tile).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals((tile == 0 ? NewBlogActivity.class : BlogActivity.class).getName(), started.getComponent().getClassName());
            Class<? extends NewBlogActivity> screen = tile == 0 ? NewBlogActivity.class : BlogActivity.class;
            NewBlogActivity blogs = Robolectric.buildActivity(screen, started).setup().get();
            ListView list = blogs.findViewById(R.id.blog_list);
            TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
            assertEquals("Current affairs: national science awards", list.getAdapter().getItem(0));
            assertEquals("NEET 2026 syllabus changes explained", list.getAdapter().getItem(2));
            assertEquals(View.GONE, blogs.findViewById(R.id.no_data_text).getVisibility());
        }
    }
}
