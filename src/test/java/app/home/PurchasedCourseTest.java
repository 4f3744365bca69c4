package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** C9 and the screens of a bought course's tabs. */
@RunWith(TestServer.Runner.class)
public class PurchasedCourseTest {

    /** Signs user 1 in and, as only a test may, marks course 101 bought for them. */
    static StandInServer buyCourse(String config) {
        // Later checks call TestServer.start again to reach the same server and its tables, as in
        // the rating and chat checks.
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", config).commit();
        // The purchase is inserted only when no row for user 1 and item 101 exists, so calling
        // buyCourse in every test does not pile up duplicate purchases.
        if (server.where("purchases", "user_id", "1", "item_id", "101").size() == 0) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", "1");
            purchase.addProperty("item_id", "101");
            purchase.addProperty("item_type", "1");
            purchase.addProperty("amount", "0");
            server.insert("purchases", purchase);
        }
        return server;
    }

    /**
     * The tests pass "1" for the live, recorded and doubt tabs, and "0" where they test the demo
     * tab.
     */
    static MyCourseActivity openCourse(String isPurchased) {
        // as MyCourseFragment and CourseAdapter5 open a course (the course's is_paid)
        Intent intent = new Intent(Appx.instance, MyCourseActivity.class).putExtra("courseid", "101").putExtra("isPurchased", isPurchased);
        return Robolectric.buildActivity(MyCourseActivity.class, intent).setup().visible().get();
    }

    @Test
    public void liveTabListsTheCourseClassesAndATapOpensTheLivePlayer() {
        buyCourse("{\"course\":{},\"paid_course\":{\"PC_LIVE_UPCOMING\":\"1\",\"PC_RECORDED\":\"1\"}}");
        MyCourseActivity activity = openCourse("1");
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        // Tabs are added only after asynchronous answers, so the count is polled.
        TestServer.await(() -> tabs.getTabCount() == 2);
        // the course has a class live now, so the live tab comes first
        assertEquals("Live", tabs.getTabAt(0).getText().toString());
        assertEquals("Recorded", tabs.getTabAt(1).getText().toString());

        ViewPager pager = activity.findViewById(R.id.fragment_viewpager);
        // findViewById on the pager returns the first item_list among its current pages, here the
        // live tab's class list.
        RecyclerView classes = pager.findViewById(R.id.item_list);
        TestServer.await(() -> classes.getChildCount() == 2);
        assertEquals("Thermodynamics: First Law (Live)", ((TextView) classes.getChildAt(0).findViewById(R.id.title)).getText().toString());

        classes.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoLiveActivity.class.getName(), player.getComponent().getClassName());
        // Tapping the whole live row opens ExoLiveActivity with the class's stream URL.
        assertEquals("https://stream.example/live/901/index.m3u8", player.getStringExtra("url"));

        // the live player streams the server's link; its chat is the one kept under the class's
        // recording_schedule, and can be narrowed to the user's own
        assertEquals("live_901", player.getStringExtra("chatID"));
        // Built without visible(); the quality list and chat state are read directly.
        ExoLiveActivity live = Robolectric.buildActivity(ExoLiveActivity.class, player).setup().get();
        // The first quality entry must equal the intent's url, so quality 0 is the stream itself.
        assertEquals("https://stream.example/live/901/index.m3u8", live.getQuality(0));
        RecyclerView chat = live.binding.chatLayout.chatRecycler;
        // At least two messages must be loaded before the mode changes, so the narrowing below has
        // something to take away.
        TestServer.await(() -> chat.getAdapter().getItemCount() >= 2);
        MaterialSpinner chatMode = live.findViewById(R.id.chat_mode_spinner);
        // the list leaves out the mode chosen, so its first row is "Self Chat"
        chatMode.getListView().performItemClick(null, 0, 0);
        // The chosen mode is kept as the string "2".
        assertEquals("2", live.chatMode);
        // Narrowing is checked by the absence of another user's messages, and at least one message
        // must remain after it.
        TestServer.await(() -> live.chatMessages.stream().noneMatch(m -> "Diya Patel".equals(m.getUserName())));
        assertTrue(live.chatMessages.size() >= 1);
        // own holds the narrowed count, so the send can be checked as exactly one new message.
        int own = live.chatMessages.size();

        // the chat dialog sends the user's message to that chat, then closes and the chat reloads
        live.binding.chatLayout.chatInputLayout.performClick();
        // Tapping the input bar opens a dialog, which ShadowDialog.getLatestDialog returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the message field takes the focus once the dialog is up
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(live.chatDialogBinding.messageEditText.hasFocus());
        live.chatDialogBinding.messageEditText.setText("Is W done by the gas?");
        live.chatDialogBinding.sendButton.performClick();
        // The dialog has already closed when the send click returns, before the server write is
        // seen.
        assertFalse(dialog.isShowing());
        TestServer.await(() -> live.chatMessages.size() == own + 1);
        assertEquals(View.VISIBLE, live.binding.chatLayout.chatInputLayout.getVisibility());
        // The message is posted as JSON under the live_chat path for the chatID the intent
        // carried.
        assertTrue(TestServer.start().requests().contains("POST rtdb/live_chat/live_901/messages.json"));
        // The new message is the last one, at index own.
        assertEquals("Is W done by the gas?", live.chatMessages.get(own).getUserComment());
    }

    @Test
    public void demoTabPlaysAFreeLectureFromItsVimeoLinks() {
        buyCourse("{\"course\":{},\"paid_course\":{\"PC_DEMO\":\"1\"}}");
        // With only PC_DEMO enabled and "0" passed, two tabs are expected, with Demo first.
        MyCourseActivity activity = openCourse("0");
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        TestServer.await(() -> tabs.getTabCount() == 2);
        assertEquals("Demo", tabs.getTabAt(0).getText().toString());
        RecyclerView records = activity.findViewById(R.id.recycler);
        // the course's two free lectures
        TestServer.await(() -> records.getChildCount() == 2);
        assertEquals("Kinematics: Motion in a Straight Line (Lecture 1)", ((TextView) records.getChildAt(0).findViewById(R.id.title)).getText().toString());

        records.getChildAt(0).performClick();
        // The player starts only after an answer arrives, so the intent is polled with
        // peekNextStartedActivity, which leaves it in place, and taken on the next line.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), intent.getComponent().getClassName());
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, intent).setup().get();
        assertEquals("Kinematics: Motion in a Straight Line (Lecture 1)", player.binding.titleText.getText().toString());
        // The player's current media item must be the mp4 URL the lecture resolves to.
        assertEquals("https://vod.example/vimeo/76979871/720p.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // the player's controls: full screen, and a rating of the teacher that the server keeps
        player.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(player.isFullScreen);
        player.findViewById(R.id.rate_button).performClick();
        player.ratingBinding.ratingBar.setRating(4);
        player.ratingBinding.submitButton.performClick();
        StandInServer server = TestServer.start();
        // The rating is stored asynchronously as one teacher_ratings row for user 1 and video 701;
        // a duplicate would make the size 2 and the wait would time out.
        TestServer.await(() -> server.where("teacher_ratings", "user_id", "1", "video_id", "701").size() == 1);
    }

    @Test
    public void aYoutubeDemoLectureOpensItsPlayerWhoseCommentsOpen() {
        buyCourse("{\"course\":{},\"paid_course\":{\"PC_DEMO\":\"1\"}}");
        MyCourseActivity activity = openCourse("0");
        // the tabs come after the course's live classes are fetched
        TestServer.await(() -> activity.findViewById(R.id.recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getChildCount() == 2);
        RecyclerView records = activity.findViewById(R.id.recycler);
        records.getChildAt(1).performClick();
        // a YouTube lecture offers its player in a dialog
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.player1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.player1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerRecordYoutube2Activity.class.getName(), intent.getComponent().getClassName());

        PlayerRecordYoutube2Activity player = Robolectric.buildActivity(PlayerRecordYoutube2Activity.class, intent).setup().get();
        assertEquals("Mole Concept in One Shot", ((TextView) player.findViewById(R.id.title_text)).getText().toString());
        // a YouTube class has no file to download
        player.findViewById(R.id.download_button).performClick();
        // Download on a YouTube class only toasts; nothing is started.
        assertEquals("This class can be watched online only", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.comments_button).performClick();
        Intent comments = shadowOf(player).getNextStartedActivity();
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // AllCommentsActivity gets the lecture's id, 703, under the key extra.
        assertEquals("703", comments.getStringExtra("key"));
    }

    @Test
    public void recordedTabListsSubjectsWhoseTopicOpensItsConcepts() {
        buyCourse("{\"course\":{},\"paid_course\":{}}");
        MyCourseActivity activity = openCourse("1");
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        // With no paid_course flags, the only tab is Recorded.
        TestServer.await(() -> tabs.getTabCount() == 1);
        assertEquals("Recorded", tabs.getTabAt(0).getText().toString());
        RecyclerView subjects = activity.findViewById(R.id.subject_list);
        TestServer.await(() -> subjects.getChildCount() > 0);

        // The tap goes to the row's mainlayout child, which holds the listener, not to the row
        // itself.
        subjects.getChildAt(0).findViewById(R.id.mainlayout).performClick();
        ListView topics = activity.findViewById(R.id.topic_list);
        TestServer.await(() -> topics.getAdapter().getCount() > 0);
        // The topic adapter's items are plain titles, so getItem(0) is compared with a string.
        assertEquals("Kinematics", topics.getAdapter().getItem(0));
        // performItemClick with the first child, position 0 and id 0 runs the list's item click
        // listener as a tap would.
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        Intent concepts = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaidCourseConceptActivity.class.getName(), concepts.getComponent().getClassName());
        // The topic id and the subject id both travel as string extras.
        assertEquals("11", concepts.getStringExtra("topicId"));
        assertEquals("1", concepts.getStringExtra("subjectId"));
    }

    /** C9 with the tab order from the configuration: each tab goes to its configured place. */
    @Test
    public void theConfiguredTabOrderPutsEachTabInItsPlace() {
        // Recorded at position 0 and live at 1 reverse the order of the first test, where live
        // came first. The live tab's title comes from PC_LIVE_UPCOMING_TITLE.
        buyCourse("{\"course\":{},\"paid_course\":{\"PC_TAB_ORDER_FROM_CONFIG\":\"1\",\"PC_LIVE_UPCOMING\":\"1\",\"PC_RECORDED\":\"1\","
                + "\"PC_LIVE_UPCOMING_POSITION\":\"1\",\"PC_RECORDED_POSITION\":\"0\",\"PC_RECORDED_UPCOMING_POSITION\":\"-1\",\"PC_TEST_POSITION\":\"-1\",\"PC_TELEGRAM_POSITION\":\"-1\",\"PC_ALL_DOUBTS_POSITION\":\"-1\",\"PC_MY_DOUBTS_POSITION\":\"-1\",\"PC_DEMO_POSITION\":\"-1\",\"PC_FEED_POSITION\":\"-1\",\"PC_LIVE_DOUBTS_POSITION\":\"-1\",\"PC_QUIZ_POSITION\":\"-1\",\"PC_ONLY_UPCOMING_POSITION\":\"-1\",\"PC_LIVE_UPCOMING_TITLE\":\"Live now\"}}");
        MyCourseActivity activity = openCourse("1");
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        TestServer.await(() -> tabs.getTabCount() == 2);
        assertEquals("Recorded", tabs.getTabAt(0).getText().toString());
        assertEquals("Live now", tabs.getTabAt(1).getText().toString());
    }

    /** V3 on a bought course's live tab: a class's notes open in the PDF viewer, its play button in the live player. */
    @Test
    public void aLiveClassesNotesOpenInThePdfViewerAndItsPlayButtonInTheLivePlayer() {
        buyCourse("{\"course\":{},\"paid_course\":{\"PC_LIVE_UPCOMING\":\"1\"}}");
        MyCourseActivity activity = openCourse("1");
        RecyclerView[] classes = new RecyclerView[1];
        // A lambda cannot assign a local variable, so the one-element array carries the found list
        // out of the wait for use afterwards.
        TestServer.await(() -> (classes[0] = activity.findViewById(R.id.item_list)) != null && classes[0].getChildCount() == 2);
        View row = classes[0].getChildAt(0);
        // The first class has notes, so its view_pdf button is visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_pdf).getVisibility());
        row.findViewById(R.id.view_pdf).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://cdn.example/pdf/notes/thermo-1.pdf", pdf.getStringExtra("url"));

        // The play button opens LivePlayer1Activity, whereas tapping the whole row in the first
        // test opened ExoLiveActivity.
        row.findViewById(R.id.play).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://stream.example/live/901/index.m3u8", player.getStringExtra("url"));
    }

    /** V3: a class with a recording to download streams it (StreamingActivity) when tapped. */
    @Test
    public void aLiveClassWithADownloadLinkOpensTheStreamingPlayer() {
        StandInServer server = buyCourse("{\"course\":{},\"paid_course\":{\"PC_LIVE_UPCOMING\":\"1\"}}");
        // Serving one more live_videos record makes three classes; this one has a download_link,
        // which should send its tap to the streaming player.
        Home.serve(server, "live_videos", "{\"id\":\"905\",\"title\":\"Waves (Recorded live)\",\"file_link\":\"https://stream.example/live/905/index.m3u8\","
                + "\"yt_flag\":0,\"live_type\":\"live\",\"course_id\":\"101\",\"video_id\":\"905\",\"download_link\":\"https://vod.example/905.mp4\","
                + "\"pdf_link\":\"\",\"pdf_link2\":\"\",\"free_flag\":\"0\",\"chat_status\":\"0\",\"status\":\"live\"}");
        try {
            MyCourseActivity activity = openCourse("1");
            RecyclerView[] classes = new RecyclerView[1];
            TestServer.await(() -> (classes[0] = activity.findViewById(R.id.item_list)) != null && classes[0].getChildCount() == 3);
            View row = null;
            // Row order is not assumed: the loop picks the row by its title, and row stays null if
            // no title matches.
            for (int i = 0; i < 3; i++) {
                if ("Waves (Recorded live)".equals(((TextView) classes[0].getChildAt(i).findViewById(R.id.title)).getText().toString())) row = classes[0].getChildAt(i);
            }
            row.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(StreamingActivity.class.getName(), started.getComponent().getClassName());
            // The streaming intent marks the class with specialClass set to true.
            assertTrue(started.getBooleanExtra("specialClass", false));
        } finally {
            // Runs even when an assertion fails, so the extra served record does not reach later
            // tests through Home.
            Home.restore();
        }
    }

    /** V1 on the demo tab: a free lecture whose Vimeo video has no files says so in place of the list. */
    @Test
    public void aDemoLectureWhoseVideoIsGoneSaysSo() {
        StandInServer server = buyCourse("{\"course\":{},\"paid_course\":{\"PC_DEMO\":\"1\"}}");
        // One more free record makes three demo rows; tapping it must not start a player.
        Home.serve(server, "records", "{\"id\":\"709\",\"title\":\"Vectors (removed)\",\"file_link\":\"https://vimeo.com/11111111\",\"download_link\":\"\","
                + "\"course_id\":\"101\",\"chat_status\":\"0\",\"ytFlag\":2,\"live_status\":\"1\",\"free_flag\":\"1\",\"date_and_time\":\"2026-11-09 17:00:00\",\"parent_id\":\"0\"}");
        try {
            MyCourseActivity activity = openCourse("0");
            TestServer.await(() -> activity.findViewById(R.id.recycler) != null
                    && ((RecyclerView) activity.findViewById(R.id.recycler)).getChildCount() == 3);
            RecyclerView records = activity.findViewById(R.id.recycler);
            View row = null;
            for (int i = 0; i < 3; i++) {
                if ("Vectors (removed)".equals(((TextView) records.getChildAt(i).findViewById(R.id.title)).getText().toString())) row = records.getChildAt(i);
            }
            row.performClick();
            TextView message = activity.findViewById(R.id.no_internet_text);
            // The list is replaced by no_internet_text showing the no_data_available string, with
            // the list GONE.
            TestServer.await(() -> message.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.no_data_available), message.getText().toString());
            assertEquals(View.GONE, records.getVisibility());
        } finally {
            Home.restore();
        }
    }

    /** The video doubts tab asks its doubt about the course's class live now; the server keeps it, and back on the tab it is listed, pending. */
    @Test
    public void theVideoDoubtsTabAsksAboutTheLiveClass() {
        StandInServer server = buyCourse("{\"course\":{},\"paid_course\":{\"PC_VIDEO_DOUBTS\":\"1\"}}");
        // The controller is kept, unlike in openCourse, so the activity can be paused and resumed
        // later.
        ActivityController<MyCourseActivity> course = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent(Appx.instance, MyCourseActivity.class).putExtra("courseid", "101").putExtra("isPurchased", "1")).setup().visible();
        MyCourseActivity activity = course.get();
        TabLayout tabs = activity.findViewById(R.id.fragment_tabs);
        TestServer.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.fragment_viewpager);
        TestServer.await(() -> pager.getCurrentItem() == 1);
        // The tab is found in the first fragment's child manager under the tag
        // FragmentPagerAdapter gives its pages: android:switcher, the pager id, then the position.
        // requireView throws if the tab has no view.
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":1").requireView();
        RecyclerView doubts = tab.findViewById(R.id.item_list);
        // Two doubts exist before this one is asked.
        TestServer.await(() -> doubts.getAdapter().getItemCount() == 2);
        tab.findViewById(R.id.ask_doubt).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CourseLiveDoubtsActivity ask = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.doubt_input)).setText("Why is Q positive here?");
        ask.findViewById(R.id.ask_doubt_button).performClick();
        // The row appearing shows that the doubt was sent; first returns null until then.
        TestServer.await(() -> server.first("course_live_doubts", "doubt", "Why is Q positive here?") != null);
        try {
            // The doubt is filed under video 901, the class live now, which is the same class the
            // live tab streams.
            assertEquals("901", server.first("course_live_doubts", "doubt", "Why is Q positive here?").get("video_id").getAsString());
            // Pausing and resuming makes the tab reload its list, which now holds three doubts.
            course.pause().resume();
            TestServer.await(() -> doubts.getAdapter().getItemCount() == 3);
            // Scrolling brings row 2 into layout so that its view holder exists before it is read.
            doubts.scrollToPosition(2);
            TestServer.await(() -> doubts.findViewHolderForAdapterPosition(2) != null);
            View asked = doubts.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Why is Q positive here?", ((TextView) asked.findViewById(R.id.topic)).getText().toString());
            assertEquals("Pending", ((TextView) asked.findViewById(R.id.status)).getText().toString());
        } finally {
            // The added doubt is removed even on failure, so course_live_doubts goes back to its
            // starting two rows for later tests.
            server.table("course_live_doubts").remove(server.first("course_live_doubts", "doubt", "Why is Q positive here?"));
        }
    }
}
