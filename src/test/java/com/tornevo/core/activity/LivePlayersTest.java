/*
 * Exercises the live-class screens against the stub server: the course's live tab, the two live
 * players with their chat, report dialog and poll panel, the interactive class screen, and the
 * quality picker that leads to the stream player. Most tests reach a player through openLiveTab,
 * which signs user 1 in, stores a configuration with the live flag set and makes sure a purchase
 * row exists, so the course opens as bought. The rest build a player straight from an intent
 * carrying the extras it reads. Every activity after the first is built from the intent its
 * predecessor started, so extras carry over.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.Appx;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The live players: LivePlayer1Activity (a course's YouTube live class), LivePlayer2Activity and their live chat. */
@RunWith(TestServer.Runner.class)
public class LivePlayersTest {

    /** User 1 signed in with the course bought (as only a test may), its live tab opened. */
    private static MyCourseActivity openLiveTab(StandInServer server, String courseId, int classes) {
        // Both preference stores are written, the default one with the session and the app's own
        // with the configuration and user details, and each is committed before the course
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"course\":{},\"paid_course\":{\"PC_LIVE_UPCOMING\":\"1\"}}")
                .putString("USER_DETAILS", "{\"name\":\"Aarav Sharma\"}").commit();
        // The purchase is inserted only when none exists for this user and course, so tests here
        // that share the stub server's tables do not pile up duplicate rows.
        if (server.where("purchases", "user_id", "1", "item_id", courseId).size() == 0) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", "1");
            purchase.addProperty("item_id", courseId);
            purchase.addProperty("item_type", "1");
            purchase.addProperty("amount", "0");
            server.insert("purchases", purchase);
        }
        // The isPurchased extra is the string "1", passed alongside the purchase row that the
        // server holds.
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class).putExtra("courseid", courseId).putExtra("isPurchased", "1");
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class, intent).setup().visible().get();
        // the tabs come after the course's live classes are fetched
        TestServer.await(() -> course.findViewById(R.id.item_list) != null
                && ((RecyclerView) course.findViewById(R.id.item_list)).getChildCount() == classes);
        return course;
    }

    private static LivePlayer1Activity openLiveClass(StandInServer server) {
        // Course 101 lists two live classes; the second, at index 1, is the one whose click starts
        // LivePlayer1Activity for class 902.
        MyCourseActivity course = openLiveTab(server, "101", 2);
        // the YouTube class (no download link) opens the live player straight away
        ((RecyclerView) course.findViewById(R.id.item_list)).getChildAt(1).performClick();
        Intent player = shadowOf(course).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("902", player.getStringExtra("classid"));
        // The player is built from the captured intent, so it receives the classid extra checked
        // above.
        return Robolectric.buildActivity(LivePlayer1Activity.class, player).setup().visible().get();
    }

    @Test
    public void theLiveChatLoadsFromTheDatabaseAndKeepsWhatIsSent() {
        StandInServer server = TestServer.start();
        LivePlayer1Activity live = openLiveClass(server);
        // The current media item's URI shows which link the activity handed to its player; it is
        // reached through the activity's binding field.
        assertEquals("https://www.youtube.com/watch?v=Q3oItpVa9fs",
                live.binding.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        RecyclerView chat = live.findViewById(R.id.chat_list);
        // the class's two messages, and those the other tests here sent
        TestServer.await(() -> chat.getAdapter().getItemCount() >= 2);
        // The count after loading is kept because the shared server may already hold messages sent
        // by the other tests; every later wait is relative to it.
        int loaded = chat.getAdapter().getItemCount();
        // the admin's pinned note shows above the chat
        assertEquals("Notes for this class are in the PDF tab.", ((TextView) live.findViewById(R.id.pinned_layout).findViewById(R.id.comment)).getText().toString());

        // the chat header gives way to the chat
        live.findViewById(R.id.chat_button).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.header_layout).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_chat_panel).getVisibility());

        EditText box = live.findViewById(R.id.comment_box);
        // A send with an empty box is refused with a toast, and the count stays at loaded until
        // real text is sent below.
        live.findViewById(R.id.send).performClick();
        assertEquals("Enter a comment first", ShadowToast.getTextOfLatestToast());
        box.setText("Can we get the slides?");
        live.findViewById(R.id.send).performClick();
        // The box is cleared as soon as send is clicked, before the server answers; the message
        // then appears as one extra item and as a POST to the class's messages path.
        assertEquals("", box.getText().toString());
        TestServer.await(() -> chat.getAdapter().getItemCount() == loaded + 1);
        assertTrue(server.requests().contains("POST rtdb/live_chat/902/messages.json"));
        // Rows only exist once the recycler is measured and laid out; the tall 1000 by 2000 layout
        // makes room for the row at position loaded, which findViewByPosition would otherwise not
        // find.
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 2000);
        TextView last = chat.getLayoutManager().findViewByPosition(loaded).findViewById(R.id.comment);
        assertEquals("Can we get the slides?", last.getText().toString());

        // from the comment dialog: the box below the chat steps aside while the dialog is up
        live.findViewById(R.id.comment_button).performClick();
        // The dialog is read from the activity's commentDialog field rather than as the latest
        // shown dialog.
        Dialog dialog = live.commentDialog;
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, live.findViewById(R.id.bottom_layout).getVisibility());
        ((EditText) dialog.findViewById(R.id.message_edit_text)).setText("Thank you!");
        dialog.findViewById(R.id.send_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, live.findViewById(R.id.bottom_layout).getVisibility());
        // The dialog's send adds a second message, taking the count to loaded + 2.
        TestServer.await(() -> chat.getAdapter().getItemCount() == loaded + 2);
    }

    @Test
    public void theLivePlayersControlsReportHideTheChatAndOpenThePoll() {
        StandInServer server = TestServer.start();
        LivePlayer1Activity live = openLiveClass(server);

        // a report needs an issue picked first
        live.findViewById(R.id.report_button).performClick();
        // The report dialog is the latest one shown; a submit with no option picked keeps it open
        // and shows a toast, and only after an option is picked does submit dismiss it.
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.submit_button).performClick();
        assertEquals("Select an issue", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        report.findViewById(R.id.second_option).performClick();
        report.findViewById(R.id.submit_button).performClick();
        assertEquals("Report to the moderator", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());

        // the chat can be hidden and shown again
        TextView hide = live.findViewById(R.id.hide);
        // The hide control toggles: the first click hides the chat and relabels itself Show, the
        // second brings the chat back.
        hide.performClick();
        assertEquals(View.GONE, live.findViewById(R.id.live_chat).getVisibility());
        assertEquals("Show", hide.getText().toString());
        hide.performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_chat).getVisibility());

        // a tap on the poll's question opens its options
        live.findViewById(R.id.question_text).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.options).getVisibility());
        // The view arrow is turned 180 degrees while the options are open, and clicking that same
        // view closes them again.
        assertEquals(180f, live.findViewById(R.id.view).getRotation(), 0f);
        live.findViewById(R.id.view).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.options).getVisibility());

        // the leaderboard button asks the server for the class's ranking
        live.findViewById(R.id.leaderboard).performClick();
        // Only the start of the request is matched, so the wait ends as soon as any leaderboard
        // GET is logged, whatever its parameters.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/live_leaderboard")));
    }

    @Test
    public void theYoutubeLivePlayerPausesSkipsReportsAndNarrowsItsChat() {
        StandInServer server = TestServer.start();
        // User 2 is signed in here, so the self-chat filter below keeps only that user's own
        // message.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a62").commit();
        // nothing in the app starts this player: it is opened here with the extras it reads
        Intent intent = new Intent(Appx.instance, LivePlayer2Activity.class)
                .putExtra("url", "Q3oItpVa9fs").putExtra("title", "Rotational Motion").putExtra("classid", "902");
        LivePlayer2Activity live = Robolectric.buildActivity(LivePlayer2Activity.class, intent).setup().visible().get();
        RecyclerView chat = live.findViewById(R.id.chat_list);
        TestServer.await(() -> chat.getAdapter().getItemCount() >= 2);
        // the list leaves out the mode chosen, so its first row is "Self Chat": Diya's own message
        ((MaterialSpinner) live.findViewById(R.id.chat_mode)).getListView().performItemClick(null, 0, 0);
        // chatMode holds the chosen mode as a string; choosing the first listed entry sets it to
        // "2" and narrows the list to a single item.
        assertEquals("2", live.chatMode);
        TestServer.await(() -> chat.getAdapter().getItemCount() == 1);

        // Position is read through the activity's youTubePlayer field; forward must move it on by
        // at least 5000 ms.
        int before = live.youTubePlayer.getCurrentTimeMillis();
        live.findViewById(R.id.forward_button).performClick();
        assertTrue(live.youTubePlayer.getCurrentTimeMillis() >= before + 5000);
        live.findViewById(R.id.pause_button).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.pause_button).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.play_button).getVisibility());
        int paused = live.youTubePlayer.getCurrentTimeMillis();
        // The clock is moved three seconds on and the position must stay equal, showing the player
        // is held paused and not just showing the play button.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals(paused, live.youTubePlayer.getCurrentTimeMillis());

        live.findViewById(R.id.report_button).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.submit_button).performClick();
        assertEquals("Select an issue", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.first_option).performClick();
        report.findViewById(R.id.submit_button).performClick();
        assertEquals("Report to the moderator", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());

        // The view control opens the poll options on this player too, and the request log shows it
        // fetched the class's chat as JSON.
        live.findViewById(R.id.view).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.options).getVisibility());
        assertTrue(server.requests().contains("GET rtdb/live_chat/902.json"));
    }

    @Test
    public void anInteractiveClassOpensItsScreenWhoseBackLeavesIt() {
        // Course 102 also lists two live classes, and its first row is the interactive one.
        MyCourseActivity course = openLiveTab(TestServer.start(), "102", 2);
        RecyclerView list = course.findViewById(R.id.item_list);
        // the class live now comes first
        assertEquals("Cell Division (Interactive)", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(LiveInteractiveActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is only set up, not made visible; the back button click must leave it
        // finishing.
        LiveInteractiveActivity interactive = Robolectric.buildActivity(LiveInteractiveActivity.class, intent).setup().get();
        interactive.findViewById(R.id.back_button).performClick();
        assertTrue(interactive.isFinishing());
    }

    @Test
    public void aStreamWithQualitiesAsksForOneAndPlaysItsLink() {
        MyCourseActivity course = openLiveTab(TestServer.start(), "102", 2);
        // its one set of notes is the second PDF link
        ((RecyclerView) course.findViewById(R.id.item_list)).getChildAt(1).findViewById(R.id.view_pdf).performClick();
        Intent notes = shadowOf(course).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("https://cdn.example/pdf/notes/plant-kingdom.pdf", notes.getStringExtra("url"));
        ((RecyclerView) course.findViewById(R.id.item_list)).getChildAt(1).performClick();
        // A click on the row itself, not its PDF button, opens the quality picker dialog rather
        // than starting a player.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView qualities = picker.findViewById(R.id.qualityButtonRecycler);
        // The picker's recycler is measured and laid out by hand so its two quality buttons exist
        // as children; the one at index 1 is 360p.
        qualities.measure(0, 0);
        qualities.layout(0, 0, 1000, 1000);
        assertEquals(2, qualities.getChildCount());
        assertEquals("360p", ((TextView) qualities.getChildAt(1)).getText().toString());
        qualities.getChildAt(1).performClick();
        assertFalse(picker.isShowing());
        // The chosen quality's link and label go to ExoLiveActivity; qualitySelectionEnabled is
        // read with a default of true, so the check fails if that extra were absent.
        Intent player = shadowOf(course).getNextStartedActivity();
        assertEquals(ExoLiveActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://stream.example/live/903/360.m3u8", player.getStringExtra("url"));
        assertEquals("360p", player.getStringExtra("quality"));
        assertFalse(player.getBooleanExtra("qualitySelectionEnabled", true));
    }

    @Test
    public void theExoLivePlayersReportAsksForAnIssueThenSendsIt() {
        TestServer.start();
        // the extras the live class lists give
        Intent intent = new Intent(Appx.instance, ExoLiveActivity.class).putExtra("url", "https://stream.example/live/903/360.m3u8")
                .putExtra("title", "Plant Kingdom live").putExtra("chatID", "903");
        ExoLiveActivity activity = Robolectric.buildActivity(ExoLiveActivity.class, intent).setup().visible().get();
        activity.findViewById(R.id.report_button).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The buttons are reached through the activity's reportBinding field, and the expected
        // toasts come from string resources, so the checks follow whatever text those resources
        // hold.
        activity.reportBinding.confirmButton.performClick();
        assertEquals(activity.getString(R.string.select_an_issue), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        activity.reportBinding.firstOption.performClick();
        activity.reportBinding.confirmButton.performClick();
        assertEquals(activity.getString(R.string.report_content_moderator), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }
}
