package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import org.junit.Before;
import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Taking a test: sections, the star, numeric answers within a section's limit, submit; the server scores it. */
@RunWith(TestServer.Runner.class)
public class TestActivityTest {
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /** The test list keeps the picked test as the selected one (view models share the first Application). */
    private void select(String testId) {
        ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(TestSeriesViewModel.class)
                .setSelectedTestTitle(new Gson().fromJson(server.first("test_titles", "id", testId), TestTitleModel.class));
    }

    private static android.widget.Button findButton(View view) {
        if (view instanceof android.widget.Button) return (android.widget.Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Spinner findSpinner(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = findSpinner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the section-wise result has room under the scorers
    public void aTestIsAnsweredAndSubmittedAndTheServersScoreShows() {
        select("201");
        TestSectionActivity sections = Robolectric.buildActivity(TestSectionActivity.class).setup().get();
        TestSectionActivity host = sections;
        TestServer.await(() -> host.isTestReady);
        sections.startButton.performClick();
        Intent started = shadowOf(sections).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<TestActivity> controller =
                Robolectric.buildActivity(TestActivity.class, started).setup().visible();
        TestActivity test = controller.get();
        TestServer.await(() -> test.currentQuestion != null);
        assertEquals(2, test.sectionTabLayout.getTabCount());
        // a first attempt starts running, not paused
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, test.findViewById(com.google.android.material.R.id.snackbar_action));
        // the star marks the question for review
        test.starImage.performClick();
        assertEquals(3, test.currentQuestion.getState());

        // pause stops the question's clock until the pause sheet's button closes it
        test.pauseButton.performClick();
        Dialog paused = ShadowDialog.getLatestDialog();
        assertTrue(paused.isShowing());
        String stopped = test.questionTimerText.getText().toString();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(stopped, test.questionTimerText.getText().toString());
        // leaving the app and coming back keeps it paused, its clock stopped
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(stopped, test.questionTimerText.getText().toString());
        // the sheet shows each section with its questions, the starred one marked
        RecyclerView palette = findRecycler(paused.getWindow().getDecorView());
        assertEquals(2, palette.getAdapter().getItemCount());
        RecyclerView firstSection = palette.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(3, ((app.adapter.TestNavAdapter) firstSection.getAdapter()).questions.get(0).getState());
        findButton(paused.getWindow().getDecorView()).performClick();
        assertFalse(paused.isShowing());
        // the clock starts as the sheet closes and counts each whole second from then
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:02", test.questionTimerText.getText().toString());

        // the language picker: Hindi marks the test as not in English, OK closes and shows the questions again
        test.findViewById(R.id.translate).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        Spinner spinner = findSpinner(language.getWindow().getDecorView());
        spinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(test.isNonEnglish);
        ((ViewGroup) spinner.getParent()).getChildAt(1).performClick();
        assertFalse(language.isShowing());
        assertEquals("2011", test.currentQuestion.getQuestionId());
        // the 3 s on the question before the switch stay its own
        assertTrue(test.testViewModel.getSelectedTestSection().getTestQuestionModelArrayList().get(0).getTimeConsumed() >= 3000);

        // on to section B, whose questions take a typed number and allow one answer
        test.findViewById(R.id.saveAndNext).performClick();
        test.findViewById(R.id.saveAndNext).performClick();
        assertEquals("2013", test.currentQuestion.getQuestionId());
        EditText answer = test.findViewById(R.id.et_answer);
        answer.setText("9");
        test.findViewById(R.id.saveAndNext).performClick();
        assertEquals("2014", test.currentQuestion.getQuestionId());
        answer.setText("2");
        assertEquals(null, test.currentQuestion.getAnswer());

        test.findViewById(R.id.test_submit_btn).performClick();
        TestServer.await(() -> test.isFinishing());
        JsonArray stored = server.where("test_attempts", "test_id", "201", "user_id", "1");
        assertEquals(1, stored.size());
        JsonObject attempt = stored.get(0).getAsJsonObject();
        assertEquals(1, attempt.get("correct").getAsInt());
        assertEquals(0, attempt.get("incorrect").getAsInt());

        started = shadowOf(test).getNextStartedActivity();
        // a configuration without test settings: the scorers show without photos
        app.util.AppUtils.getPreferences(com.tornevo.core.Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{}}").commit();
        ActivityController<TestResultActivity> resultScreen = Robolectric.buildActivity(TestResultActivity.class, started).setup();
        TestResultActivity result = resultScreen.get();
        String summary = ((TextView) result.findViewById(R.id.result_summary)).getText().toString();
        assertTrue(summary, summary.startsWith("Score 1 / 4, rank 1"));
        // the test's top scorers from the server, the user first
        RecyclerView scorers = result.findViewById(R.id.top_scorers);
        TestServer.await(() -> scorers.getAdapter() != null);
        assertEquals("Aarav Sharma", ((app.adapter.TopScorerAdapter) scorers.getAdapter()).items.get(0).getName());
        assertEquals(View.GONE, scorers.getChildAt(0).findViewById(R.id.photo).getVisibility());
        app.util.AppUtils.getPreferences(com.tornevo.core.Appx.instance).edit().remove("CONFIGURATION_MODEL").commit();
        // the server's section-wise result: section A left blank, section B one right
        RecyclerView sectionResults = result.findViewById(R.id.section_results);
        assertEquals(2, sectionResults.getAdapter().getItemCount());
        View sectionA = sectionResults.getChildAt(0);
        assertEquals("Section A: single correct", ((TextView) sectionA.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) sectionA.findViewById(R.id.unattempt_question)).getText().toString());
        // all its time went on questions left blank
        assertEquals(((TextView) sectionA.findViewById(R.id.section_total_time)).getText().toString(),
                ((TextView) sectionA.findViewById(R.id.unattempt_time)).getText().toString());
        assertEquals("1.00", ((TextView) sectionA.findViewById(R.id.section_cutoff)).getText().toString());
        sectionResults.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sectionB = sectionResults.getLayoutManager().findViewByPosition(1);
        assertEquals("1", ((TextView) sectionB.findViewById(R.id.correct_question)).getText().toString());
        assertEquals("1.00", ((TextView) sectionB.findViewById(R.id.section_score)).getText().toString());
        assertEquals(View.GONE, sectionB.findViewById(R.id.section_cutoff_layout).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.section_chart).getVisibility());

        // T5: the submitted test's full solution, question by question
        TestResultActivity shown = result;
        result.findViewById(R.id.view_solutions).performClick();
        TestServer.await(() -> shown.findViewById(R.id.question_number) != null);
        assertEquals("Question 1", ((TextView) result.findViewById(R.id.question_number)).getText().toString());
        // the first question's video solution plays in the app's player, which goes full screen
        result.findViewById(R.id.view_video_solution).performClick();
        Intent video = shadowOf(result).getNextStartedActivity();
        assertEquals(CustomExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        CustomExoPlayerActivity solutionPlayer = Robolectric.buildActivity(CustomExoPlayerActivity.class, video).setup().get();
        assertEquals("https://vod.example/solutions/2011.mp4", ((PlayerView) solutionPlayer.binding.playerView)
                .getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        solutionPlayer.fullScreenBtn.performClick();
        assertTrue(solutionPlayer.isFullScreen);
        result.findViewById(R.id.next).performClick();
        assertEquals("Question 2", ((TextView) result.findViewById(R.id.question_number)).getText().toString());
        result.findViewById(R.id.previous).performClick();
        assertEquals("Question 1", ((TextView) result.findViewById(R.id.question_number)).getText().toString());
        // turned, the screen is made again and still shows the question
        result.findViewById(R.id.next).performClick();
        resultScreen.recreate();
        assertEquals("Question 2", ((TextView) resultScreen.get().findViewById(R.id.question_number)).getText().toString());
    }

    /** A single-correct question's options show, and the options tapped are what the server scores. */
    @Test
    public void theOptionsTappedAreScored() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        select("201");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        RecyclerView options = test.findViewById(R.id.test_option_list);
        TestServer.await(() -> options.getChildCount() == 4);
        // "10 m", then "25 m" (right): the last one tapped is the answer
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        test.findViewById(R.id.saveAndNext).performClick();
        TestServer.await(() -> "N m".contentEquals(((TextView) options.getChildAt(0)).getText()));
        options.getChildAt(0).performClick();
        test.findViewById(R.id.test_submit_btn).performClick();
        TestServer.await(test::isFinishing);
        JsonObject attempt = server.first("test_attempts", "test_id", "201", "user_id", "2");
        server.table("test_attempts").remove(attempt);
        assertEquals(1, attempt.get("correct").getAsInt());
        assertEquals(1, attempt.get("incorrect").getAsInt());
    }

    private static int colour(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * A section that takes one answer: once one is answered, starred or not, another question's option is refused and
     * not drawn as picked; a picked option looks unlike the others, and the sheet marks no unanswered question answered.
     */
    @Test
    public void anOptionPastTheSectionsLimitIsNotDrawnAsPicked() {
        JsonObject section = server.first("test_sections", "test_title_id", "201", "section_id", "1");
        section.addProperty("max_attempts", 1);
        try {
            select("201");
            TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
            RecyclerView options = test.findViewById(R.id.test_option_list);
            TestServer.await(() -> options.getChildCount() == 4);
            options.getChildAt(1).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(options.getChildAt(1).isActivated());
            assertNotEquals(colour(options.getChildAt(0)), colour(options.getChildAt(1)));
            test.starImage.performClick();
            test.findViewById(R.id.saveAndNext).performClick();
            TestServer.await(() -> "N m".contentEquals(((TextView) options.getChildAt(0)).getText()));
            options.getChildAt(0).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(options.getChildAt(0).isActivated());
            // starred and un-starred with no answer, the second question is not answered
            test.starImage.performClick();
            test.starImage.performClick();
            test.pauseButton.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView palette = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            RecyclerView firstSection = palette.getChildAt(0).findViewById(R.id.recycler_view);
            assertEquals(1, ((app.adapter.TestNavAdapter) firstSection.getAdapter()).questions.get(1).getState());
            assertFalse(firstSection.getChildAt(1).isActivated());
        } finally {
            section.addProperty("max_attempts", 0);
        }
    }

    /** A test whose attempts are used up is refused by the server: its message shows and the test stays open. */
    @Test
    public void aSubmitPastTheTestsAttemptsIsRefused() {
        select("202");
        TestActivity first = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        TestServer.await(() -> first.currentQuestion != null);
        first.findViewById(R.id.test_submit_btn).performClick();
        TestServer.await(() -> first.isFinishing());

        TestActivity again = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        TestServer.await(() -> again.currentQuestion != null);
        again.findViewById(R.id.test_submit_btn).performClick();
        TestServer.await(() -> "You have used all 1 attempts of this test".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        assertFalse(again.isFinished);
        assertEquals(1, server.where("test_attempts", "test_id", "202", "user_id", "1").size());
    }
}
