package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The PDF section tiles' screens, opened from their home tile: the time table and the syllabus. */
@RunWith(RobolectricTestRunner.class)
public class PdfSectionsTest {

    /** Opens the home screen with one stored tile of this type, taps it and starts the screen it opens. */
    private static <T extends android.app.Activity> T openTile(String type, String title, Class<T> screen) {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"" + type + "\",\"title\":\"" + title + "\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    @Test
    public void theTimeTableListsItsPdfsAndOpensOne() {
        TableActivity activity = openTile("PDF_TIMETABLE", "time table", TableActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals("JEE Main 2026 batch time table", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());

        View view = list.getChildAt(1).findViewById(R.id.view_pdf);
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/timetable/neet-2026.pdf", started.getStringExtra("url"));
        assertEquals("0", started.getStringExtra("save_flag"));
        // the button rests a moment, so that one tap opens the PDF once
        assertFalse(view.isEnabled());
    }

    @Test
    public void theSyllabusListsOnlyItsOwnSection() {
        SyllabusActivity activity = openTile("SYLLABUS", "syllabus", SyllabusActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Syllabus", activity.getSupportActionBar().getTitle().toString());
    }
}
