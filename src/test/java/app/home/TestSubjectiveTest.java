/*
 * Runs the answer-script flow of a subjective test inside the test-series screen under
 * Robolectric, against a server started before each test with user 1 signed in through the default
 * shared preferences. openAnswerScript goes from the series list to the answer-script fragment,
 * and pick answers the chooser that the pick button starts with a temporary file. Each test then
 * presses submit and checks the server's subjective_attempts rows for test 701. The cases are a
 * submit with no script, a screen made again before picking, and content the server refuses.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jee.one.R;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T8: a subjective test of a series gets its answer script picked, uploaded and submitted. */
@RunWith(TestServer.Runner.class)
public class TestSubjectiveTest {
    /**
     * Set in signIn before every test and read by the tests to query and trim the rows the server
     * stores.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        // commit() writes the session keys synchronously, so user 1's id and token are stored
        // before any test body builds an activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /** The series list, its second series (which holds a subjective test), the test's answer-script screen. */
    private static AnswerScriptFragment openAnswerScript(TestSeriesActivity series) {
        ListView seriesList = series.findViewById(R.id.test_series_list);
        // The click below needs three series in the adapter; index 1 in the next step is the
        // second of them.
        TestServer.await(() -> seriesList.getAdapter() != null && seriesList.getAdapter().getCount() == 3);
        // A row view taken from the adapter is passed with position 1 and id 1, as a real tap on
        // the second row would deliver.
        seriesList.performItemClick(seriesList.getAdapter().getView(1, null, seriesList), 1, 1);
        // Running the main looper's queue lets the fragment change started by the click finish
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        TestSubjectiveFragment subjective = (TestSubjectiveFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView tests = subjective.binding.list;
        // The subjective list must hold exactly one test, whose row is a TextView carrying its
        // title.
        TestServer.await(() -> tests.getChildCount() == 1);
        assertEquals("Rotational Dynamics: Long Answers", ((TextView) tests.getChildAt(0)).getText().toString());
        tests.getChildAt(0).performClick();
        // Idling again lets the answer-script fragment replace the list before it is looked up and
        // cast.
        shadowOf(Looper.getMainLooper()).idle();
        return (AnswerScriptFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks the file in the chooser that the screen's pick button starts. */
    private static void pick(TestSeriesActivity series, AnswerScriptFragment answer, String content) throws Exception {
        ((android.view.ViewGroup) answer.requireView()).getChildAt(0).performClick();
        // The pick button starts its picker for a result; this takes that recorded start so that a
        // result can be sent back to it.
        ShadowActivity.IntentForResult picker = shadowOf(series).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File script = File.createTempFile("answers", ".pdf");
        // ISO-8859-1 writes one byte per character, so the file's size equals content.length();
        // the first test compares that size with answer_pdf_bytes.
        Files.write(script.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        // The result is matched to the chooser's request by its intent and carries the temporary
        // file's Uri as data.
        shadowOf(series).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(script)));
    }

    @Test
    public void aSubjectiveTestsAnswerScriptIsPickedAndSubmitted() throws Exception {
        // setup() runs the activity through create, start and resume; visible() attaches its views
        // so that clicks reach them.
        TestSeriesActivity series = Robolectric.buildActivity(TestSeriesActivity.class).setup().visible().get();
        AnswerScriptFragment answer = openAnswerScript(series);

        // nothing picked yet: the user is asked for the script and nothing is sent
        answer.requireView().findViewById(R.id.submit).performClick();
        // With nothing picked, submit shows select_answer_script; no row for test 701 is awaited
        // here.
        assertEquals(series.getString(R.string.select_answer_script), ShadowToast.getTextOfLatestToast());

        pick(series, answer, "%PDF-1.4 my answers");
        answer.requireView().findViewById(R.id.submit).performClick();

        // Waiting for exactly one row relies on the other tests leaving no row of their own for
        // test 701 and user 1.
        TestServer.await(() -> server.where("subjective_attempts", "test_id", "701", "user_id", "1").size() == 1);
        JsonArray stored = server.where("subjective_attempts", "test_id", "701", "user_id", "1");
        // "%PDF-1.4 my answers" is 19 characters, so the server must have stored 19 bytes.
        assertEquals("%PDF-1.4 my answers".length(), stored.get(0).getAsJsonObject().get("answer_pdf_bytes").getAsInt());
        // back on the list once the server has it
        TestServer.await(() -> series.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TestSubjectiveFragment);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("answer script submitted"));
    }

    @Test
    public void aScriptPickedAfterTheScreenIsMadeAgainIsSubmitted() throws Exception {
        // The controller is kept rather than its activity, because recreate() is called on it.
        ActivityController<TestSeriesActivity> screen = Robolectric.buildActivity(TestSeriesActivity.class).setup().visible();
        openAnswerScript(screen.get());
        // turned: the answer script screen and the list behind it are made again
        screen.recreate();
        // After recreate() the controller holds a new activity; the fragment must be looked up in
        // that activity's manager, not the one openAnswerScript used.
        TestSeriesActivity series = screen.get();
        AnswerScriptFragment answer = (AnswerScriptFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        pick(series, answer, "%PDF-1.4 my answers");
        // The count is taken before submitting, so the wait below looks for one more row whatever
        // earlier tests left.
        JsonArray earlier = server.where("subjective_attempts", "test_id", "701", "user_id", "1");
        answer.requireView().findViewById(R.id.submit).performClick();
        TestServer.await(() -> server.where("subjective_attempts", "test_id", "701", "user_id", "1").size() == earlier.size() + 1);
        // the server forgets it again, so that the other tests count only their own
        server.table("subjective_attempts").remove(server.where("subjective_attempts", "test_id", "701", "user_id", "1").get(earlier.size()));
    }

    @Test
    public void aScriptTheServerRefusesStaysUnsubmitted() throws Exception {
        TestSeriesActivity series = Robolectric.buildActivity(TestSeriesActivity.class).setup().visible().get();
        AnswerScriptFragment answer = openAnswerScript(series);
        pick(series, answer, "not a pdf");
        answer.requireView().findViewById(R.id.submit).performClick();

        // The server's refusal reaches the user as this toast text; waiting on it covers the round
        // trip.
        TestServer.await(() -> "The answer script is not a PDF".equals(ShadowToast.getTextOfLatestToast()));
        // The refused upload leaves the same answer fragment in the container, so the user can
        // pick again.
        assertEquals(answer, series.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // No row exists for test 701 for any user, so nothing was stored.
        assertEquals(0, server.where("subjective_attempts", "test_id", "701").size());
    }
}
