/*
 * Checks four PDF list tiles: time table, syllabus, mock test PDF and previous years' papers. Each
 * opens a screen that openRow accepts as a PdfSectionActivity. openTile builds the home screen
 * with one stored tile, taps it, asserts which screen the Intent names and builds that screen.
 * openRow waits for the server's rows, checks that the empty-state text is hidden, taps one row's
 * view button and returns the viewer Intent. Each test supplies only the row count, the row index,
 * and the expected title and URL.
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

import app.util.AppUtils;
import stubs.server.TestServer;

/** The time table, syllabus, mock test PDF and previous years' paper tiles: each lists its section's PDFs from the server, a row opens its PDF. */
@RunWith(TestServer.Runner.class)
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
        // Checking the class before building gives a clear failure if the tile leads to another
        // screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    /** The rows of the screen's list, once the server answered; the given row's view button opens its PDF. */
    private static Intent openRow(PdfSectionActivity activity, int rows, int row, String title) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both counts are needed. The adapter count shows the whole reply was bound, and the child
        // count shows the asked-for row is laid out, since getChildAt returns null past the last
        // child.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > row);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());
        assertEquals(title, ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString());
        list.getChildAt(row).findViewById(R.id.view_pdf).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        // The viewer's title extra equals the row's title.
        assertEquals(title, started.getStringExtra("title"));
        return started;
    }

    @Test
    public void theSyllabusTileListsTheSyllabusPdfs() {
        SyllabusActivity activity = openTile("SYLLABUS", "syllabus", SyllabusActivity.class);
        // The action bar title differs from the tile's lowercase title, so the tile title is not
        // used here as given.
        assertEquals("Syllabus", activity.getSupportActionBar().getTitle().toString());
        Intent pdf = openRow(activity, 2, 1, "NEET UG 2026 syllabus");
        assertEquals("https://cdn.example.com/pdf/sections/neet-ug-2026-syllabus.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void theMockTestPdfTileListsTheMockTests() {
        MockTestPDFActivity activity = openTile("MOCK_TEST_PDF", "mock test pdf", MockTestPDFActivity.class);
        Intent pdf = openRow(activity, 1, 0, "JEE Main full mock test 1");
        assertEquals("https://cdn.example.com/pdf/sections/jee-main-mock-1.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void thePreviousYearTileListsThePapers() {
        PreviousYearsPaperActivity activity = openTile("PREVIOUS_YEAR", "previous year", PreviousYearsPaperActivity.class);
        // Index 2 is the last of the three papers.
        Intent pdf = openRow(activity, 3, 2, "JEE Advanced 2025 paper 1");
        assertEquals("https://cdn.example.com/pdf/sections/jee-adv-2025-p1.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void theTimeTableTileListsTheTimeTables() {
        TableActivity activity = openTile("PDF_TIMETABLE", "time table", TableActivity.class);
        Intent pdf = openRow(activity, 2, 1, "NEET 2026 batch time table");
        assertEquals("https://cdn.example.com/pdf/timetable/neet-2026.pdf", pdf.getStringExtra("url"));
        // Time table rows open the viewer with save flag 0.
        assertEquals("0", pdf.getStringExtra("save_flag"));
    }
}
