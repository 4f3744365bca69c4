/*
 * Checks the test screen's actions other than answering: the section picker of a test with an
 * optional section, a paused test resumed, a re-attempt from the result screen, the OMR
 * post-submit dialog when results are not shown yet, and reloading a test first opened offline.
 * signIn runs before each test: it starts the test server and stores user 2's id and token. select
 * makes a test title the selected one through TestSeriesViewModel.startTest before TestActivity is
 * built with no intent. Dialog buttons are found by their text with the recursive button helper.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T8 and the test screen's other actions: the section picker, a paused test resumed, a test opened offline loaded again, a submitted test attempted again from its result, an OMR test's post-submit dialog. */
@RunWith(TestServer.Runner.class)
public class TestActionsTest {
    /**
     * Set in signIn before each test; the tests use it to query tables and read the request log.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        // The handle start() returns is kept; the tests read tables and the request log through
        // it.
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
    }

    /** The test list keeps the picked test as the selected one. */
    private void select(String testId) {
        // A factory-made TestSeriesViewModel is given the title row from test_titles, parsed into
        // a TestTitleModel with Gson.
        ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(TestSeriesViewModel.class)
                .startTest(new Gson().fromJson(server.first("test_titles", "id", testId), TestTitleModel.class), false);
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals text. It returns
     * null when none matches, so a missing button fails at the caller's performClick.
     */
    static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTestWithAnOptionalSectionOpensWithTheSectionPicker() {
        select("201");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        TestServer.await(() -> test.sectionDialog != null && test.sectionDialog.isShowing());
        // The first tab lists both of the test's sections.
        assertEquals(2, test.sectionsRecycler.getAdapter().getItemCount());
        // the second tab lists only the optional section
        test.secondTab.performClick();
        assertEquals(1, test.sectionsRecycler.getAdapter().getItemCount());
        // the first tab lists every section again, and the second the optional one
        test.firstTab.performClick();
        assertEquals(2, test.sectionsRecycler.getAdapter().getItemCount());
        test.secondTab.performClick();
        assertEquals(1, test.sectionsRecycler.getAdapter().getItemCount());
        // Section fetches are counted before Start. The wait below needs exactly one more fetch,
        // and the progress dialog gone, before the question number is read.
        long fetched = server.requests().stream().filter(r -> r.startsWith("GET Test_Series/test_section")).count();
        button(test.sectionDialog.getWindow().getDecorView(), "Start").performClick();
        assertFalse(test.sectionDialog.isShowing());
        TestServer.await(() -> server.requests().stream().filter(r -> r.startsWith("GET Test_Series/test_section")).count() == fetched + 1
                && !test.progressDialog.isShowing());
        assertEquals("1", test.questionNumberText.getText().toString());
    }

    @Test
    public void aTestLeftHalfWayOpensPausedAndResumes() {
        select("201");
        TestActivity first = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        TestServer.await(() -> first.currentQuestion != null);
        // One question is saved and the screen finished mid-test, so the next TestActivity for the
        // same test opens paused.
        first.findViewById(R.id.saveAndNext).performClick();
        first.finish();

        TestActivity again = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        // as the first test does, it waits for the section picker, which shows once the sections are in
        TestServer.await(() -> again.sectionDialog != null && again.sectionDialog.isShowing());
        // the section picker's Start loads the sections again: the test stays paused, its clock stopped
        button(again.sectionDialog.getWindow().getDecorView(), "Start").performClick();
        TestServer.await(() -> !again.progressDialog.isShowing());
        // Three seconds pass while paused, and the question timer text stays empty.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("", again.questionTimerText.getText().toString());
        assertEquals("Test paused", ((android.widget.TextView) again.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        again.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals("Test Resumed", ShadowToast.getTextOfLatestToast());
        // Resuming lands on question 2, the one after the question saved before leaving.
        assertEquals("2", again.questionNumberText.getText().toString());
        // after Resume the question's clock runs, counting each whole second from its start
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:02", again.questionTimerText.getText().toString());
    }

    @Test
    public void aSubmittedTestIsAttemptedAgainFromItsResult() {
        select("203");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        TestServer.await(() -> test.currentQuestion != null);
        // Submitted straight after the first question loads, with nothing answered; the screen
        // finishes once the submit completes.
        test.findViewById(R.id.test_submit_btn).performClick();
        TestServer.await(test::isFinishing);
        Intent started = shadowOf(test).getNextStartedActivity();
        // The result screen is built from the intent the finished test started.
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, started).setup().visible().get();

        result.findViewById(R.id.reattempt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog's Re-attempt button; the result screen then starts TestActivity and
        // finishes.
        button(dialog.getWindow().getDecorView(), "Re-attempt").performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST Test_Series/reattempt_test")));
        // Once the reattempt request is logged, user 2 has no stored attempts left for test 203.
        assertEquals(0, server.where("test_attempts", "test_id", "203", "user_id", "2").size());
    }

    @Test
    public void anOmrTestWhoseResultIsNotShownYetClosesAfterItsSubmit() {
        // A deep copy, so setting show_result to "0" changes only the model and not the server's
        // row.
        JsonObject pdf = server.first("test_pdfs", "id", "302").deepCopy();
        pdf.addProperty("show_result", "0");
        TestPdfModel test = new Gson().fromJson(pdf, TestPdfModel.class);
        // as the instructions screen leaves it
        TestOmrViewModel omrViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(TestOmrViewModel.class);
        omrViewModel.setSelectedTestPdfModel(test);
        // The OMR view model holds the test and a new TestOmrModel built from it before the
        // activity is built.
        omrViewModel.setTestOMRModel(new TestOmrModel(test));
        TestOmrMainActivity omr = Robolectric.buildActivity(TestOmrMainActivity.class).setup().visible().get();
        try {
            omr.findViewById(R.id.omr_submit).performClick();
            // The latest dialog is the submit confirmation; its submit button sends the sheet.
            ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
            TestServer.await(() -> omr.isSubmitted);
            // With show_result "0", the post-submit dialog's OK shows the result-soon toast,
            // finishes the screen and starts nothing.
            button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
            assertEquals(omr.getString(R.string.result_would_be_declared_soon), ShadowToast.getTextOfLatestToast());
            assertTrue(omr.isFinishing());
            assertEquals(null, shadowOf(omr).getNextStartedActivity());
        } finally {
            // User 2's attempts at test 302 are removed in finally, so the submit leaves nothing
            // behind for later tests.
            for (JsonElement attempt : server.where("omr_attempts", "test_id", "302", "user_id", "2")) {
                server.table("omr_attempts").remove(attempt);
            }
        }
    }

    @Test
    public void aTestOpenedOfflineOffersToLoadItAgain() {
        select("203");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored below. Setting it to null makes
        // the device look offline while the test screen loads.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        // Idling the main looper lets the offline check post its toast before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(test.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // Offline, the progress dialog is not left showing.
        assertFalse(test.progressDialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the snackbar's action loads the test again, starting at question
        // 1.
        test.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestServer.await(() -> test.currentQuestion != null);
        assertEquals("1", test.questionNumberText.getText().toString());
    }
}
