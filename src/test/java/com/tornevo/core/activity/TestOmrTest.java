/*
 * Drives the OMR test flow under Robolectric against the StandInServer that TestServer.start()
 * returns. The series list is loaded and refreshed, a test card opens the instructions, and
 * accepting them enables start. The sheet is then marked and submitted, and the stored attempt and
 * the result screen are checked. Robolectric records started activities instead of launching them,
 * so each activity is built by hand from the Intent the previous one started. TestServer.await
 * holds each step until the asynchronous load it depends on is done. The second test leaves a
 * sheet with Back and checks that reopening the test brings its mark back.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestOmrResultAttemptModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.TestOmrAttemptAdapter;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T3 and T6: an OMR test of a series is started, its sheet marked and submitted; the server's score shows. */
@RunWith(TestServer.Runner.class)
public class TestOmrTest {
    /**
     * The server for the current test: requests() lists the calls the app made, and where() reads
     * its stored rows, which the assertions compare against.
     */
    private StandInServer server;

    /**
     * Runs before each test, so every test gets a fresh server and a signed-in user; commit()
     * writes synchronously, so activities built afterwards already see the user id and token.
     */
    @Before
    public void signIn() {
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /**
     * Depth-first search for a RecyclerView under view. A RecyclerView passed in directly is
     * returned as it is, but one found among the children is taken only if isShown(). A hidden
     * list is therefore skipped and the search moves on to the next child. Returns null when
     * nothing qualifies. Used to reach the fragment's list of tests without knowing its id.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null && found.isShown()) return found;
            }
        }
        return null;
    }

    /** Marks option (0 = A) of the sheet's row. */
    private static void mark(RecyclerView sheet, int row, int option) {
        // getChildAt indexes attached children only, so the row must be laid out; callers first
        // wait for at least three rows.
        RecyclerView options = sheet.getChildAt(row).findViewById(R.id.options);
        options.getChildAt(option).performClick();
    }

    @Test
    public void anOmrTestIsMarkedAndSubmittedAndItsScoreShows() {
        TestSeriesActivity series = Robolectric.buildActivity(TestSeriesActivity.class).setup().visible().get();
        ListView seriesList = series.findViewById(R.id.test_series_list);
        // The list must finish its first load before requests are counted, so the count covers
        // that load alone.
        TestServer.await(() -> seriesList.getAdapter() != null && seriesList.getAdapter().getCount() > 0);
        // pulled down, the list loads every series again
        long loads = server.requests().stream().filter(r -> r.startsWith("GET get/test_series?")).count();
        // setRefreshing(true) alone does not call the refresh listener, so the listener is read by
        // reflection from the layout's mListener field and called, as a pull-down would.
        series.refreshLayout.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(series.refreshLayout, "mListener")).onRefresh();
        TestServer.await(() -> !series.refreshLayout.isRefreshing());
        // Exactly one more series request shows that a refresh reloads the list once.
        assertEquals(loads + 1, server.requests().stream().filter(r -> r.startsWith("GET get/test_series?")).count());
        seriesList.performItemClick(seriesList.getAdapter().getView(0, null, seriesList), 0, 0);
        // After a series is chosen, its shown list holds two children; the first is the OMR test
        // card used below.
        TestServer.await(() -> {
            RecyclerView pdfs = firstList(series.findViewById(R.id.fragment_container));
            return pdfs != null && pdfs.getChildCount() == 2;
        });
        // a tap on the test's card does what its "Attempt" button does
        firstList(series.findViewById(R.id.fragment_container)).getChildAt(0).findViewById(R.id.main_card).performClick();
        // The activity may be started only after an asynchronous call, hence the wait before
        // reading the Intent.
        TestServer.await(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent started = shadowOf(series).getNextStartedActivity();
        assertEquals(TestOmrInstructionsActivity.class.getName(), started.getComponent().getClassName());

        TestOmrInstructionsActivity instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class, started).setup().get();
        View start = instructions.findViewById(R.id.start_button);
        // Start stays disabled until the instructions are accepted, so the two clicks below must
        // happen in this order.
        assertEquals(false, start.isEnabled());
        instructions.findViewById(R.id.accept_instructions).performClick();
        start.performClick();
        started = shadowOf(instructions).getNextStartedActivity();
        assertEquals(TestOmrMainActivity.class.getName(), started.getComponent().getClassName());

        // The controller is kept so this activity can be paused and resumed later in the test.
        org.robolectric.android.controller.ActivityController<TestOmrMainActivity> omrController =
                Robolectric.buildActivity(TestOmrMainActivity.class, started).setup().visible();
        TestOmrMainActivity omr = omrController.get();
        omr.findViewById(R.id.nav_button).performClick();
        RecyclerView sheet = omr.findViewById(R.id.omr_question_list);
        TestServer.await(() -> sheet.getChildCount() >= 3);
        // key B A D C B (+4 / -1): two right, one wrong, two left blank
        mark(sheet, 0, 1);
        mark(sheet, 1, 0);
        mark(sheet, 2, 0);
        omr.findViewById(R.id.omr_submit).performClick();
        // The confirm dialog counts the marked rows: three here.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) confirm.findViewById(R.id.questions_answered)).getText().toString());
        confirm.findViewById(R.id.submit).performClick();
        // the server has the sheet: the dialog's "View result" fetches it back and the result opens
        TestServer.await(() -> omr.isSubmitted);
        // leaving the app and coming back starts no clock again: its time running out sends the sheet no second time
        long submits = server.requests().stream().filter(r -> r.startsWith("POST test_omr/end_test_attempt")).count();
        // Pausing then resuming runs the resume path again, where a restarted clock would show up.
        omrController.pause().resume();
        // Advances the main looper by the remaining time plus one second, so any timer still armed
        // would have fired and sent a second submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(omr.remainingTime + 1000));
        TestServer.await(() -> true);
        assertEquals(submits, server.requests().stream().filter(r -> r.startsWith("POST test_omr/end_test_attempt")).count());
        // The latest dialog is the one shown after submitting; its button is found by its text
        // through TestActionsTest.button.
        Dialog submitted = ShadowDialog.getLatestDialog();
        TestActionsTest.button(submitted.getWindow().getDecorView(), "View result").performClick();
        assertEquals(false, submitted.isShowing());
        TestServer.await(() -> omr.isFinishing());

        // where() filters the table by column and value pairs; the last matching row is taken as
        // the newest attempt.
        JsonArray stored = server.where("omr_attempts", "test_id", "301", "user_id", "1");
        JsonObject attempt = stored.get(stored.size() - 1).getAsJsonObject();
        // Row 0 gets B and row 1 gets A, both right at +4 each. Row 2 gets A where the key is D,
        // scoring −1. That gives 4 + 4 − 1 = 7.
        assertEquals(7.0, attempt.get("score").getAsDouble(), 0);

        started = shadowOf(omr).getNextStartedActivity();
        TestOmrResultActivity result = Robolectric.buildActivity(TestOmrResultActivity.class, started).setup().visible().get();
        TestServer.await(() -> result.findViewById(R.id.score) != null);
        assertEquals("7.0", ((TextView) result.findViewById(R.id.score)).getText().toString());
        // Five questions at +4 each give the maximum of 20.
        assertEquals("Out of 20.0", ((TextView) result.findViewById(R.id.out_of)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.correct_answers)).getText().toString());
        // below, each question's outcome, tinted, with its right answer
        RecyclerView outcomes = result.attemptList;
        TestServer.await(() -> outcomes.getChildCount() > 0);
        List<AttemptType> types = new ArrayList<>();
        for (TestOmrResultAttemptModel outcome : ((TestOmrAttemptAdapter) outcomes.getAdapter()).attempts) types.add(outcome.getType());
        // Outcomes follow question order: the two matched rows, the wrong third row, then the two
        // unmarked ones.
        assertEquals(Arrays.asList(AttemptType.correct, AttemptType.correct, AttemptType.wrong, AttemptType.unattempted, AttemptType.unattempted), types);
        View first = outcomes.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.number)).getText().toString());
        // A correct outcome is tinted green_500, and the solution WebView gets both letters as
        // HTML.
        assertEquals(ContextCompat.getColor(result, R.color.green_500), first.findViewById(R.id.type).getBackgroundTintList().getDefaultColor());
        assertEquals("<p>Correct option: B</p><p>Your option: B</p>", shadowOf((WebView) first.findViewById(R.id.question_solution)).getLastLoadDataWithBaseURL().data);

        // a re-attempt asks first (the attempt dialog); its start removes the stored attempt
        TestSeriesActivity back = Robolectric.buildActivity(TestSeriesActivity.class).setup().visible().get();
        ListView again = back.findViewById(R.id.test_series_list);
        TestServer.await(() -> again.getAdapter() != null && again.getAdapter().getCount() > 0);
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        TestServer.await(() -> {
            RecyclerView pdfs = firstList(back.findViewById(R.id.fragment_container));
            return pdfs != null && pdfs.getChildCount() == 2;
        });
        View reattempt = firstList(back.findViewById(R.id.fragment_container)).getChildAt(0).findViewById(R.id.reattempt);
        // The reattempt button shows because an attempt for this test is stored.
        assertEquals(View.VISIBLE, reattempt.getVisibility());
        reattempt.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(true, ask.isShowing());
        // The dialog's view_result button is the one that starts the re-attempt here. The wait
        // ends once the server holds no attempt row for this test and user.
        ask.findViewById(R.id.view_result).performClick();
        TestServer.await(() -> server.where("omr_attempts", "test_id", "301", "user_id", "1").size() == 0);
    }

    /** A sheet left with Back is kept: the series' test then resumes it, its marks still on it. */
    @Test
    public void aSheetLeftWithBackResumesFromTheSeries() {
        // The controller is kept so the series can be paused while the sheet is open and resumed
        // afterwards, as returning to it would.
        org.robolectric.android.controller.ActivityController<TestSeriesActivity> controller =
                Robolectric.buildActivity(TestSeriesActivity.class).setup().visible();
        TestSeriesActivity series = controller.get();
        ListView seriesList = series.findViewById(R.id.test_series_list);
        TestServer.await(() -> seriesList.getAdapter() != null && seriesList.getAdapter().getCount() > 0);
        seriesList.performItemClick(seriesList.getAdapter().getView(0, null, seriesList), 0, 0);
        TestServer.await(() -> {
            RecyclerView pdfs = firstList(series.findViewById(R.id.fragment_container));
            return pdfs != null && pdfs.getChildCount() == 2;
        });
        firstList(series.findViewById(R.id.fragment_container)).getChildAt(0).findViewById(R.id.main_card).performClick();
        TestServer.await(() -> shadowOf(series).peekNextStartedActivity() != null);
        TestOmrInstructionsActivity instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().get();
        instructions.findViewById(R.id.accept_instructions).performClick();
        instructions.findViewById(R.id.start_button).performClick();
        controller.pause();
        TestOmrMainActivity omr = Robolectric.buildActivity(TestOmrMainActivity.class,
                shadowOf(instructions).getNextStartedActivity()).setup().visible().get();
        omr.findViewById(R.id.nav_button).performClick();
        RecyclerView sheet = omr.findViewById(R.id.omr_question_list);
        TestServer.await(() -> sheet.getChildCount() >= 3);
        // Only one mark is made, so the sheet reopened below should report a count of 1.
        mark(sheet, 0, 1);
        // Back finishes the sheet directly; the mark is expected to survive for the second
        // opening.
        omr.onBackPressed();
        assertEquals(true, omr.isFinishing());

        // After resuming, the same card is tapped again, and the flow once more passes through the
        // instructions.
        controller.resume();
        firstList(series.findViewById(R.id.fragment_container)).getChildAt(0).findViewById(R.id.main_card).performClick();
        TestServer.await(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent started = shadowOf(series).getNextStartedActivity();
        assertEquals(TestOmrInstructionsActivity.class.getName(), started.getComponent().getClassName());
        instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class, started).setup().get();
        instructions.findViewById(R.id.accept_instructions).performClick();
        instructions.findViewById(R.id.start_button).performClick();
        TestOmrMainActivity resumed = Robolectric.buildActivity(TestOmrMainActivity.class,
                shadowOf(instructions).getNextStartedActivity()).setup().visible().get();
        resumed.findViewById(R.id.nav_button).performClick();
        // The attempted count shows the restored mark from the first sheet.
        assertEquals("1", ((TextView) resumed.findViewById(R.id.omr_attempted_count)).getText().toString());
    }
}
