/*
 * Checks the home tiles under several home layouts, comparing the screen each click starts with
 * what TileType maps for the tile's type, or with a fixed activity class. Each test serves a
 * configuration or app_settings override before launching, waits for the tile count, then clicks
 * tiles in turn and reads each started Intent. The default tiles come into use when the stored
 * tile setup is switched off, and stored tiles come from the app_settings tiles array. An unknown
 * tile type is checked to start nothing and leave the home open.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.model.TileType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.AppUtils;
import stubs.server.TestServer;

/** H2: a tile on the home screen opens the screen its type or id names; an unknown type opens nothing. */
@RunWith(TestServer.Runner.class)
public class HomeTilesTest {
    @After
    public void restore() {
        // Restores the home overrides after every test.
        Home.restore();
    }

    @Test
    public void theDefaultTilesOpenTheirScreens() {
        // the server's tile setup is switched off: the home shows its own five tiles
        Home.serve(TestServer.start(), "app_settings", "{\"is_active\":0,\"tiles\":[]}");
        MainActivity activity = Home.launch();
        RecyclerView tiles = activity.findViewById(R.id.tiles_recycler);
        // With the stored tiles switched off, exactly five tiles are expected.
        TestServer.await(() -> tiles.getChildCount() == 5);

        // "Test Series" (id 4): the screen TileType maps for TEST_SERIES, with the tile's title
        tiles.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The expected screen is taken from TileType itself, so the assertion follows that mapping
        // rather than a fixed class.
        assertEquals(TileType.INSTANCE.getTileActivity(activity, "TEST_SERIES").getComponent(), started.getComponent());
        assertEquals("", started.getStringExtra("title"));

        // "Store" (id 53): the store's course filter is written first, then the folder courses open as "Store"
        tiles.getChildAt(3).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        // The Store tile maps to FOLDER_COURSES_FILTER_ONE, opens with the title "Store" and, as
        // checked below, writes "NEET" into NEW_COURSE_FILTER.
        assertEquals(TileType.INSTANCE.getTileActivity(activity, "FOLDER_COURSES_FILTER_ONE").getComponent(), started.getComponent());
        assertEquals("Store", started.getStringExtra("title"));
        assertEquals("NEET", AppUtils.getPreferences(Appx.instance).getString("NEW_COURSE_FILTER", null));
    }

    @Test
    public void storedTilesOpenTheirScreensAndAnUnknownTypeOpensNothing() {
        // is_active 1 means the three stored tiles replace the defaults; tile_span and theme set
        // the grid and the look.
        Home.serve(TestServer.start(), "app_settings", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"DISCUSSION\",\"title\":\"Discussion\"},{\"type\":\"E_BOOKS\",\"title\":\"e-books\"},"
                + "{\"type\":\"HOLOGRAM_CLASSES\",\"title\":\"Hologram\"}]}");
        // With checkActivities on, Robolectric throws when an Intent resolves to no activity, so
        // the blank Intent of an unmapped type fails to start.
        shadowOf(Appx.instance).checkActivities(true);
        MainActivity activity = Home.launch();
        RecyclerView tiles = activity.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 3);
        // A stored tile shows the title given in the settings.
        assertEquals("Discussion", ((TextView) tiles.getChildAt(0).findViewById(R.id.title)).getText().toString());

        tiles.getChildAt(0).performClick();
        Intent expected = TileType.INSTANCE.getTileActivity(activity, "DISCUSSION");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getComponent(), started.getComponent());
        // The Discussion tile opens all doubts, so isMyDoubt is false; the default of true in this
        // read would make a missing extra fail the check.
        assertFalse(started.getBooleanExtra("isMyDoubt", true));

        tiles.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TileType.INSTANCE.getTileActivity(activity, "E_BOOKS").getComponent(), started.getComponent());
        assertEquals(true, started.getBooleanExtra("isEBook", false));
        // The title passed is "E-books", not the tile's own "e-books", so this screen's title does
        // not come from the tile.
        assertEquals("E-books", started.getStringExtra("title"));

        // no screen for this type: the blank Intent finds no activity, which is logged, and home stays
        tiles.getChildAt(2).performClick();
        // No Intent was queued, and the assertion below shows the home did not finish.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theClassicHomesFiveTilesOpenTheirScreens() {
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"classic\"}}");
        MainActivity activity = Home.launch();
        RecyclerView tiles = activity.findViewById(R.id.tiles_recycler);
        // The classic home also shows five tiles in the same recycler.
        TestServer.await(() -> tiles.getChildCount() == 5);
        assertEquals("Live Classes", ((TextView) tiles.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tiles are clicked in the order 0, 2, 1, and each check takes the next started Intent, so
        // every click is matched to its own screen.
        tiles.getChildAt(0).performClick();
        assertEquals(TimeTableVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tiles.getChildAt(2).performClick();
        assertEquals(TestSeriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tiles.getChildAt(1).performClick();
        assertEquals(FolderCoursesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTilesHomesStoredTilesOpenTheirScreensWithTheirTitles() {
        // The tiles home draws its stored tiles in the recyclegrid view, read below.
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"tiles\"}}");
        Home.serve(TestServer.start(), "app_settings", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"1\",\"tiles\":["
                + "{\"type\":\"JOB_ALERTS\",\"title\":\"Job\\n  Alerts\"},{\"type\":\"DISCUSSION\",\"title\":\"Discussion\"}]}");
        MainActivity activity = Home.launch();
        RecyclerView tiles = activity.findViewById(R.id.recyclegrid);
        TestServer.await(() -> tiles.getChildCount() == 2);

        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobAlertActivity.class.getName(), started.getComponent().getClassName());
        // The stored title "Job\n  Alerts" reaches the screen as "Job Alerts": the newline and the
        // spaces after it become one space.
        assertEquals("Job Alerts", started.getStringExtra("title"));
        tiles.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoubtActivity.class.getName(), started.getComponent().getClassName());
        // Discussion opens all doubts here too, not only the user's own.
        assertFalse(started.getBooleanExtra("isMyDoubt", true));
    }

    @Test
    public void theFinanceHomesDefaultTilesOpenTheirScreens() {
        // FOLDER_COURSE_FILTER_ONE is set in the configuration along with the finance home.
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\",\"FOLDER_COURSE_FILTER_ONE\":\"NEET\"}}");
        Home.serve(TestServer.start(), "app_settings", "{\"is_active\":0,\"tiles\":[]}");
        MainActivity activity = Home.launch();
        // The finance home keeps its tiles in the main frame fragment's binding, not in
        // tiles_recycler.
        RecyclerView tiles = ((FinanceMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame)).binding.downloadList;
        TestServer.await(() -> tiles.getChildCount() == 5);
        // Tile 1 is "My Batches" in the finance home's default set.
        assertEquals("My Batches", ((TextView) tiles.getChildAt(1).findViewById(R.id.title)).getText().toString());

        tiles.getChildAt(2).performClick();
        assertEquals(TestSeriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tiles.getChildAt(0).performClick();
        assertEquals(TimeTableVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tile 3 opens the folder courses screen, as the Store tile does in the other layouts.
        tiles.getChildAt(3).performClick();
        assertEquals(FolderCoursesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

