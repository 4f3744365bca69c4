package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.home.TimetableFragment;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The extra tiles' screens, opened from their home tile: quick links, audio classes, shorts, the QR check, special classes. */
@RunWith(TestServer.Runner.class)
public class ExtraTilesTest {

    /** Opens the home screen with one stored tile of this type, taps it and starts the screen it opens. */
    private static <T extends android.app.Activity> T openTile(String type, String title, Class<T> screen) {
        TestServer.start();
        // Type and title are spliced into the JSON without escaping, so neither may contain a
        // double quote; with one tile in the config, the home list shows one row.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"" + type + "\",\"title\":\"" + title + "\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // A tile mapped to the wrong screen fails here, before the screen is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started intent hands the screen whatever extras the tile put on it.
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    @Test
    public void quickLinksListTheServersLinksAndOpenOne() {
        QuickLinksActivity activity = openTile("QUICK_LINKS", "quick links", QuickLinksActivity.class);
        RecyclerView list = activity.findViewById(R.id.quick_links_recycler);
        // The server is expected to hold three quick links.
        TestServer.await(() -> list.getChildCount() == 3);
        assertEquals("JEE Main information bulletin", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping a row opens its address in the web view.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/links/jee-bulletin.html", started.getStringExtra("url"));

        // a link with no address opens nothing and says so
        list.getChildAt(2).findViewById(R.id.view).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The third link has no address: nothing starts, and the no_data_available toast shows.
        assertEquals(activity.getString(R.string.no_data_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAudioClassIsKeptAsTheRecordAndStreamed() {
        AudioActivity activity = openTile("AUDIO", "audio", AudioActivity.class);
        // The tile's title, audio, is shown capitalised as Audio.
        assertEquals("Audio", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.audio_recycler);
        TestServer.await(() -> list.getChildCount() == 2);

        // Tapping the second class starts streaming and stores that class as the selected record
        // in the app's preferences.
        list.getChildAt(1).performClick();
        assertEquals(StreamingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String record = AppUtils.getPreferences(activity).getString("SELECTED_RECORD_VIDEO", "");
        // The stored record is passed as the failure message, so a failed check shows what was
        // stored.
        assertTrue(record, record.contains("Laws of motion in 20 minutes") && record.contains("motion.mp3"));
    }

    @Test
    public void shortsListTheirTitles() {
        ShortsActivity activity = openTile("SHORTS", "shorts", ShortsActivity.class);
        ListView list = activity.findViewById(R.id.shorts_list);
        // The wait is on the adapter being set rather than on rows, since the list is a ListView
        // filled through its adapter.
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The items are the titles themselves, held as strings.
        assertEquals("Periodic table in a minute", list.getAdapter().getItem(1));
    }

    @Test
    public void aScannedCodeIsCheckedOncePerUser() {
        // The check is made per user, so a user id is stored before the screen opens.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("USER_ID", "1").commit();
        QRScannerActivity activity = openTile("QR_CODE", "QR code", QRScannerActivity.class);
        EditText code = activity.findViewById(R.id.code_input);
        Button verify = activity.findViewById(R.id.verify_button);
        TextView result = activity.findViewById(R.id.result_text);

        verify.performClick();
        // An empty code sets an error on the input instead of showing a result.
        assertEquals("Scan a QR code", code.getError().toString());

        code.setText("BOOK-PHY-0001");
        verify.performClick();
        TestServer.await(() -> result.getText().length() > 0);
        // The first check of a known code accepts it.
        assertEquals("QR code verified", result.getText().toString());

        // Clearing the result lets the next wait see the new answer instead of the one already
        // shown.
        result.setText("");
        verify.performClick();
        TestServer.await(() -> result.getText().length() > 0);
        // The same code checked again for the same user is refused as already used.
        assertEquals("QR code already used", result.getText().toString());

        code.setText("NOT-A-CODE");
        verify.performClick();
        // The result is not cleared here, so the wait needs the exact text; a length check would
        // pass on the previous answer.
        TestServer.await(() -> result.getText().toString().equals("Invalid QR code"));
    }

    @Test
    public void theTimetableListsTheLiveClassesOfTheBoughtCourses() {
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "2");
        purchase.addProperty("item_id", "101");
        // A purchase of course 101 by user 2 is inserted on the server before the tile opens.
        TestServer.start().insert("purchases", purchase);
        TimeTableVideoActivity activity = openTile("TIMETABLE", "live classes", TimeTableVideoActivity.class);
        // The timetable fragment is found in timetable_frame.
        TimetableFragment timetable = (TimetableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.timetable_frame);
        // the view model keeps the first test's Application: the user signs in where it reads, then pulls to refresh
        PreferenceManager.getDefaultSharedPreferences(timetable.viewModel.getApplication()).edit().putString("USER_ID", "2").commit();
        // setRefreshing does not call the listener, so the fragment's listener is taken from
        // SwipeRefreshLayout's private field and run directly, as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(timetable.swipeRefresh, "mListener").onRefresh();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Two live classes are expected for the bought course.
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals("Thermodynamics: First Law (Live)", ((TextView) list.getChildAt(0).findViewById(R.id.youtubelive_title)).getText().toString());
    }

    @Test
    public void specialClassesListAndOpenTheTappedOne() {
        // HomeFragment's tile 48 opens the screen with no extras
        TestServer.start();
        SpecialClassActivity activity = Robolectric.buildActivity(SpecialClassActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.special_recycler);
        TestServer.await(() -> list.getChildCount() == 2);

        // The card on the second row starts the watch screen with that class's title.
        list.getChildAt(1).findViewById(R.id.mcv_1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EPSpecialWatchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Science and Technology: This Week", started.getStringExtra("title"));
    }
}
