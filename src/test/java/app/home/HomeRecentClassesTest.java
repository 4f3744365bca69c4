/*
 * Checks the classic home's list of recently watched classes. The test signs in user 1, serves the
 * classic configuration and two video view rows, then launches the home. The rows' updated_at
 * values, 1000 and 2000, set the order, so video 703 is expected to lead. A tap on the first row
 * brings up a player choice dialog. Picking the first player starts PlayerRecordYoutube2Activity
 * and closes the dialog, and the test then waits for a watch-time POST in the server's request
 * log.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H5: the classic home lists the user's recent classes; a tap picks the class and opens it. */
@RunWith(TestServer.Runner.class)
public class HomeRecentClassesTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void recentClassesShowAndATapOpensTheClass() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"classic\"}}");
        // the user watched two classes, the mole concept one last
        Home.serve(server, "video_views", "{\"user_id\":\"1\",\"video_id\":\"701\",\"watch_time\":\"600\",\"updated_at\":1000}");
        Home.serve(server, "video_views", "{\"user_id\":\"1\",\"video_id\":\"703\",\"watch_time\":\"300\",\"updated_at\":2000}");
        MainActivity activity = Home.launch();
        RecyclerView recent = activity.findViewById(R.id.recent_videos_reycler);
        // At least one bound child is needed before getChildAt(0) below; the layout's visibility
        // is checked only after that.
        TestServer.await(() -> recent.getChildCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recent_videos_layout).getVisibility());
        // the class watched last leads
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("Mole Concept in One Shot", ((TextView) recent.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // a YouTube class: the player choice, then the YouTube player; the tap is shared with the server
        recent.getChildAt(0).performClick();
        // The player choice is not held in an activity field, so it is read back as the latest
        // dialog Robolectric recorded.
        Dialog players = ShadowDialog.getLatestDialog();
        assertTrue(players.isShowing());
        players.findViewById(R.id.player1).performClick();
        assertEquals(PlayerRecordYoutube2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(players.isShowing());
        // The watch-time post is awaited rather than checked at once, and it matches any POST
        // whose request starts with that path.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/update_video_views_watch_time")));
    }
}
