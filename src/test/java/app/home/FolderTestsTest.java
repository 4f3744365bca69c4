package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.QuizTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T4: the tests, quizzes, classes and files in a folder course's contents: a test opens (or, its attempts used up, offers its result; with a section selector, its sections first), a quiz opens, a locked one says so, one of another UI type opens in the web player. */
@RunWith(TestServer.Runner.class)
public class FolderTestsTest {
    /**
     * Started fresh before each test; the tests seed and remove rows through it and inspect the
     * requests it received.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        // User id "3" and this token are what the app reads as the signed-in user. The same id
        // appears in the inserted attempt and purchase rows, and both values reappear in the web
        // player URL asserted below.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
    }

    /** The NEET folder course's contents, from its card in the folder courses list: its "Mock tests" folder. */
    private RecyclerView openContents() {
        // The filter decides which folder course the list shows, so it must be stored before the
        // activity is built and makes its first request.
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "NEET").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        // setup() runs the create, start and resume steps; visible() attaches the window so the
        // RecyclerView lays out and gets child views.
        FolderCoursesActivity courses = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        // The list is filled only after the server responds, so its child count stays 0 until
        // then.
        TestServer.await(() -> courses.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) courses.findViewById(R.id.course_recycler)).getChildCount() > 0);
        RecyclerView list = courses.findViewById(R.id.course_recycler);
        // Checking the title catches a wrong filter before the click below opens an unexpected
        // course.
        assertEquals("NEET Revision Folder", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.view_detail).performClick();
        // The click only records the intent, so the contents activity is built from it directly.
        Intent started = shadowOf(courses).getNextStartedActivity();
        FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class, started).setup().visible().get();
        // Waiting for exactly four rows guarantees that indexes 0 to 3, which the tests click, all
        // exist.
        TestServer.await(() -> contents.findViewById(R.id.recorded_recycler) != null
                && ((RecyclerView) contents.findViewById(R.id.recorded_recycler)).getChildCount() == 4);
        return contents.findViewById(R.id.recorded_recycler);
    }

    /**
     * Polls because a click may wait for a server call before it starts anything. The one-element
     * array lets the lambda hand back the intent, and each getNextStartedActivity call takes the
     * next intent off the queue.
     */
    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aTestAndAQuizInAFolderOpenAndALockedTestSaysSo() {
        RecyclerView items = openContents();
        Activity contents = (Activity) items.getContext();
        assertEquals("Physics Mock 1: Mechanics", ((TextView) items.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Opening a test first asks the server about earlier attempts, which the request-log check
        // below confirms.
        items.getChildAt(0).performClick();
        Intent started = awaitStarted(contents);
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET Test_Series/check_test_attempts")));

        items.getChildAt(1).performClick();
        started = awaitStarted(contents);
        assertEquals(VideoQuizAttemptActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Cell Biology Basics", ((QuizTitleModel) started.getSerializableExtra("quizTitleModel")).getExam());
        // Building the quiz screen and waiting for its first option and scroll view shows that the
        // serialized model is enough to load the quiz.
        VideoQuizAttemptActivity quiz = Robolectric.buildActivity(VideoQuizAttemptActivity.class, started).setup().visible().get();
        TestServer.await(() -> quiz.findViewById(R.id.option_button_1) != null && quiz.findViewById(R.id.scroll_view).isShown());

        // In the unbought course, row 2 is locked: the toast appears right away and nothing is
        // started.
        items.getChildAt(2).performClick();
        assertEquals("Purchase the course to view the content", ShadowToast.getTextOfLatestToast());

        // a test of a UI type the app has no screen for opens in the web test player
        items.getChildAt(3).performClick();
        // The URL carries the test id, its UI type and the signed-in user's id and token.
        started = awaitStarted(contents);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://tests.example/test-attempt?testSeriesId=0&testId=231&uiType=3&userId=3&token=c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33&baseUrl=https://api.example/",
                started.getStringExtra("url"));
        // The default of false makes this fail when the extra is absent.
        assertTrue(started.getBooleanExtra("hideToolbar", false));
    }

    @Test
    public void aTestWhoseAttemptsAreUsedUpOffersItsResult() {
        // Two completed attempts by user 3 at test 201, which is the one row 0 opens, are what
        // make the server report its attempts as used up.
        JsonObject[] attempts = new JsonObject[2];
        for (int i = 0; i < 2; i++) {
            attempts[i] = new JsonObject();
            attempts[i].addProperty("test_id", "201");
            attempts[i].addProperty("user_id", "3");
            attempts[i].addProperty("completed", "true");
            server.insert("test_attempts", attempts[i]);
        }
        try {
            RecyclerView items = openContents();
            Activity contents = (Activity) items.getContext();
            items.getChildAt(0).performClick();
            // The result dialog appears only after the attempts check returns, so the test waits
            // for its view_result button.
            TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_result) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.view_result).performClick();
            // The button dismisses the dialog as well as opening the result screen.
            assertFalse(dialog.isShowing());
            // Read without waiting because the click starts the result screen directly;
            // assertNotNull gives a clear failure if it did not.
            Intent started = shadowOf(contents).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(TestResultActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            for (JsonObject attempt : attempts) server.table("test_attempts").remove(attempt);
        }
    }

    @Test
    public void aBoughtCoursesTestWithASectionSelectorOpensItsSectionsFirst() {
        // This purchase of item 202 (type 1) makes the course bought for user 3, so row 2 opens
        // its test instead of showing the locked toast.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "3");
        purchase.addProperty("item_id", "202");
        purchase.addProperty("item_type", "1");
        purchase.addProperty("amount", "1999");
        server.insert("purchases", purchase);
        try {
            RecyclerView items = openContents();
            Activity contents = (Activity) items.getContext();
            items.getChildAt(2).performClick();
            Intent started = awaitStarted(contents);
            assertEquals(TestSectionActivity.class.getName(), started.getComponent().getClassName());

            TestSectionActivity sections = Robolectric.buildActivity(TestSectionActivity.class, started).setup().visible().get();
            // isTestReady becomes true once the sections have loaded; the list is not filled
            // before that.
            TestServer.await(() -> sections.isTestReady);
            assertEquals(1, sections.sectionList.getAdapter().getCount());
            // Start opens the test and finishes the section screen, which the next two assertions
            // check.
            sections.startButton.performClick();
            assertEquals(TestActivity.class.getName(), shadowOf(sections).getNextStartedActivity().getComponent().getClassName());
            assertTrue(sections.isFinishing());
        } finally {
            server.table("purchases").remove(purchase);
        }
    }

    @Test
    public void aFoldersVideoPlaysOrDownloadsFromItsOptionsAndALockedFileSaysSo() {
        // the JEE folder course, not bought: its first folder holds a free class and locked notes
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "JEE").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity courses = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        TestServer.await(() -> courses.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) courses.findViewById(R.id.course_recycler)).getChildCount() > 0);
        ((RecyclerView) courses.findViewById(R.id.course_recycler)).getChildAt(0).findViewById(R.id.view_detail).performClick();
        // Built from the intent the view_detail click recorded, as in openContents.
        FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class,
                shadowOf(courses).getNextStartedActivity()).setup().visible().get();
        // Two rows: the free class at index 0 and the locked notes at index 1.
        TestServer.await(() -> contents.findViewById(R.id.recorded_recycler) != null
                && ((RecyclerView) contents.findViewById(R.id.recorded_recycler)).getChildCount() == 2);
        RecyclerView items = contents.findViewById(R.id.recorded_recycler);

        items.getChildAt(1).performClick();
        assertEquals("Purchase the course to view the content", ShadowToast.getTextOfLatestToast());

        // the screen's window is secure, so the class's options open without any setting: download, then play
        items.getChildAt(0).performClick();
        // The options dialog is shown synchronously by the click, so no waiting is needed.
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        // Download closes the options and starts the download screen.
        options.findViewById(R.id.download).performClick();
        assertFalse(options.isShowing());
        assertEquals(VideoDownloadActivity.class.getName(), shadowOf(contents).getNextStartedActivity().getComponent().getClassName());
        // Opens the options again after download closed them, so play can be clicked.
        items.getChildAt(0).performClick();
        // the class is no YouTube video (an .m3u8 file), so it streams
        options.findViewById(R.id.play).performClick();
        assertFalse(options.isShowing());
        Intent play = shadowOf(contents).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), play.getComponent().getClassName());
        // setup() alone is enough here: the player and its media item exist without a visible
        // window.
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, play).setup().get();
        // The stream URL the player was given is the class's .m3u8 address, passed through the
        // intent.
        assertEquals("https://media.example.com/201/803/index.m3u8", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
