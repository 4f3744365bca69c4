package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jee.one.R;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.QuizTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T1 and the quiz tiles: a quiz picked from a quiz series is played and submitted; the server scores it. */
@RunWith(TestServer.Runner.class)
public class QuizTest {
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        // commit() writes synchronously, so the sign-in values are stored before any screen is
        // built and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /** T2: the quiz tab of a purchased course (argument "courseid") lists its quizzes; attempt opens the quiz screen. */
    @Test
    public void aCoursesQuizTabOpensAQuizAndAnEmptyOneSaysSo() {
        // A bare AppCompatActivity hosts the tab so the fragment is tested without the screen that
        // normally holds it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow attaches the fragment at once, so its recycler exists for the findViewById on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab("101")).commitNow();
        RecyclerView quizzes = host.findViewById(R.id.quiz_list_recycler);
        // Two rows are what the server holds for course 101; await keeps polling until the answer
        // has been bound.
        TestServer.await(() -> quizzes.getChildCount() == 2);
        assertEquals("Kinematics Daily Quiz", ((TextView) quizzes.getChildAt(0).findViewById(R.id.title)).getText().toString());
        quizzes.getChildAt(0).findViewById(R.id.attempt).performClick();
        // getNextStartedActivity hands back the intent the click recorded, which is checked
        // instead of a running screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoQuizAttemptActivity.class.getName(), started.getComponent().getClassName());
        // The whole quiz row travels as a serializable extra under "quizTitleModel"; its id 501 is
        // the first quiz of course 101.
        assertEquals("501", ((QuizTitleModel) started.getSerializableExtra("quizTitleModel")).getId());

        // Course "999" has no quizzes on the server, so this second host should show the empty
        // state.
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab("999")).commitNow();
        // The wait is on the list turning GONE rather than on a child count, since an empty list
        // has no children to count.
        TestServer.await(() -> other.findViewById(R.id.quiz_list_recycler).getVisibility() == android.view.View.GONE);
        assertTrue(((TextView) other.findViewById(R.id.no_data_layout).findViewById(R.id.no_data_text)).getText().toString().contains("No Quizzes"));
    }

    /** A timed quiz whose time runs out ends with a dialog that only its button closes; it submits the quiz. */
    @Test
    public void aQuizWhoseTimeRunsOutIsSubmittedFromItsDialog() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab("101")).commitNow();
        RecyclerView quizzes = host.findViewById(R.id.quiz_list_recycler);
        TestServer.await(() -> quizzes.getChildCount() == 2);
        quizzes.getChildAt(0).findViewById(R.id.attempt).performClick();
        // Built from the recorded intent, the quiz screen receives the same extras the tab put in.
        AppCompatActivity quiz = Robolectric.buildActivity(VideoQuizAttemptActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // A second option button and a shown scroll_view together mean a question has loaded and
        // is on screen.
        TestServer.await(() -> quiz.findViewById(R.id.option_button_2) != null && quiz.findViewById(R.id.scroll_view).isShown());
        // idleFor moves the main looper's clock 301 seconds ahead and runs every timer due in that
        // span, so the countdown runs out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        // getLatestDialog returns the most recently shown dialog, here the end-of-test one.
        android.app.Dialog ended = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ended.isShowing());
        assertEquals(quiz.getString(R.string.test_end_text), ((TextView) ended.findViewById(R.id.endTestText)).getText().toString());
        ended.findViewById(R.id.test_view_result_btn).performClick();
        // Exactly one row for quiz 501 and user 1 shows that the dialog's button submitted the
        // attempt.
        TestServer.await(() -> server.where("quiz_attempts", "quiz_id", "501", "user_id", "1").size() == 1);
        TestServer.await(() -> quiz.findViewById(R.id.score_text) != null);
        // Removing the stored attempt leaves quiz_attempts as it was before this test.
        server.table("quiz_attempts").remove(server.where("quiz_attempts", "quiz_id", "501", "user_id", "1").get(0));
    }

    /** T2 on the server's configuration, stored as the launcher does: the quiz opens with its settings (the number row). */
    @Test
    public void aQuizOpensWithTheServersConfiguration() {
        // A one-element array lets the callback lambda set a flag that the await below can read.
        boolean[] fetched = {false};
        // The callback runs once the configuration has been fetched and stored, and only then is
        // the quiz opened.
        CourseRepository.fetchConfiguration(() -> fetched[0] = true);
        TestServer.await(() -> fetched[0]);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab("101")).commitNow();
        RecyclerView quizzes = host.findViewById(R.id.quiz_list_recycler);
        TestServer.await(() -> quizzes.getChildCount() == 2);
        quizzes.getChildAt(0).findViewById(R.id.attempt).performClick();
        AppCompatActivity quiz = Robolectric.buildActivity(VideoQuizAttemptActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // list_question_navigation is the row of question numbers; at least one child in it shows
        // the fetched settings took effect.
        RecyclerView numbers = quiz.findViewById(R.id.list_question_navigation);
        TestServer.await(() -> quiz.findViewById(R.id.option_button_2) != null && numbers.getChildCount() > 0);
    }

    /**
     * The fragment reads its course from the "courseid" argument; "101" gets two quizzes from the
     * server and "999" gets none.
     */
    private static CourseQuizFragment tab(String courseId) {
        CourseQuizFragment tab = new CourseQuizFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("courseid", courseId);
        tab.setArguments(args);
        return tab;
    }

    /**
     * Plays quiz 504 from the first series, one answer right and one wrong, then compares the
     * server's stored score with the one shown.
     */
    @Test
    public void aQuizOfASeriesIsPlayedAndTheServersScoreShows() {
        AppCompatActivity series = Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Quiz Series")).setup().visible().get();
        ListView seriesList = series.findViewById(R.id.item_list);
        // The series ListView gets its adapter only after the server answers; three series are
        // expected.
        TestServer.await(() -> seriesList.getAdapter() != null && seriesList.getAdapter().getCount() == 3);
        // Passing the adapter's own view for row 0 makes the click act like a tap on the first
        // series.
        seriesList.performItemClick(seriesList.getAdapter().getView(0, null, seriesList), 0, 0);
        // After the pick, item_list resolves to a RecyclerView, so the instanceof check must pass
        // before the cast; the first series holds one quiz.
        TestServer.await(() -> series.findViewById(R.id.item_list) instanceof RecyclerView
                && ((RecyclerView) series.findViewById(R.id.item_list)).getChildCount() == 1);
        ((RecyclerView) series.findViewById(R.id.item_list)).getChildAt(0).findViewById(R.id.attempt).performClick();

        Intent started = shadowOf(series).getNextStartedActivity();
        AppCompatActivity quiz = Robolectric.buildActivity(VideoQuizAttemptActivity.class, started).setup().visible().get();
        TestServer.await(() -> quiz.findViewById(R.id.option_button_2) != null
                && quiz.findViewById(R.id.scroll_view).isShown());
        // the first question right (option 2), the second wrong (option 1); each answer moves on after a second
        quiz.findViewById(R.id.option_button_2).performClick();
        // the answer locks at the first tap: a second tap before the next question changes nothing
        quiz.findViewById(R.id.option_button_3).performClick();
        // One second of looper time lets the delayed move to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        quiz.findViewById(R.id.option_button_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // score_text appearing means the last answer ended the quiz and the result view is shown.
        TestServer.await(() -> quiz.findViewById(R.id.score_text) != null);

        // where returns the matching rows as a JsonArray; quiz 504 is the one the first series
        // lists.
        JsonArray stored = server.where("quiz_attempts", "quiz_id", "504", "user_id", "1");
        assertEquals(1, stored.size());
        // Score 1: option 2 was right on question one, option 1 wrong on question two, and the
        // extra tap on option 3 counted for nothing.
        assertEquals(1, stored.get(0).getAsJsonObject().get("score").getAsInt());
        assertEquals("Score: 1 / 2", ((TextView) quiz.findViewById(R.id.score_text)).getText().toString());
        assertTrue(((TextView) quiz.findViewById(R.id.summary_text)).getText().toString().contains("Wrong: 1"));
    }

    /** With the quiz's navigation on, tapping a question's number in the row above shows that question. */
    @Test
    public void aQuestionPickedFromTheNumberRowShows() {
        // Stores a configuration whose quiz section has QUIZ_NAVIGATION "1" under
        // CONFIGURATION_MODEL, which the quiz screen reads when it opens.
        app.util.AppUtils.getPreferences(com.tornevo.core.Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"quiz\":{\"QUIZ_NAVIGATION\":\"1\"}}").commit();
        AppCompatActivity series = Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Quiz Series")).setup().visible().get();
        ListView seriesList = series.findViewById(R.id.item_list);
        TestServer.await(() -> seriesList.getAdapter() != null && seriesList.getAdapter().getCount() == 3);
        seriesList.performItemClick(seriesList.getAdapter().getView(0, null, seriesList), 0, 0);
        TestServer.await(() -> series.findViewById(R.id.item_list) instanceof RecyclerView
                && ((RecyclerView) series.findViewById(R.id.item_list)).getChildCount() == 1);
        ((RecyclerView) series.findViewById(R.id.item_list)).getChildAt(0).findViewById(R.id.attempt).performClick();
        AppCompatActivity quiz = Robolectric.buildActivity(VideoQuizAttemptActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().visible().get();
        RecyclerView numbers = quiz.findViewById(R.id.list_question_navigation);
        TestServer.await(() -> quiz.findViewById(R.id.option_button_2) != null && quiz.findViewById(R.id.scroll_view).isShown());
        // Two numbers, one for each question of quiz 504.
        TestServer.await(() -> numbers.getChildCount() == 2);
        // Child index 1 is the second number, so question 2 should show.
        numbers.getChildAt(1).performClick();
        // idle runs the posted work so the question label is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The label is the question string, then the 1-based number 2 and a slash.
        assertEquals(quiz.getString(R.string.question) + " 2 / ", ((TextView) quiz.findViewById(R.id.question_number)).getText().toString());
    }
}
