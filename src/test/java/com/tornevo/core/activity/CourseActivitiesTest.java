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
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The course activities' own screens, reached from the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivitiesTest {
    @Test
    public void theCategorizedCoursesTileListsEveryCourse() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"CATEGORIZED_COURSES\",\"title\":\"Courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), started.getComponent().getClassName());

        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class, started).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.course_list);
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
