/*
 * One Robolectric test that writes three home tiles into the TILES_CONFIG preference, taps each on
 * MainActivity and checks the screen each intent names. It then builds the daily and
 * current-affairs screens from those intents and plays each one's first quiz.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import stubs.server.TestServer;

/** The quiz screens that home tiles open: the daily and current-affairs quizzes list the quizzes by name, and one is played; the quiz series tile opens its series. */
@RunWith(TestServer.Runner.class)
public class QuizTilesTest {
    @Test
    public void theQuizTilesOpenTheirScreensAndAQuizIsPlayed() {
        TestServer.start();
        // The tiles are listed in the order they appear in the recycler, which the screens array
        // below must match.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"DAILY_QUIZ\",\"title\":\"daily quiz\"},{\"type\":\"QUIZ_SERIES\",\"title\":\"quiz series\"},"
                + "{\"type\":\"CURRENT_AFFAIRS_QUIZ\",\"title\":\"current affairs quiz\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 3);
        // Index i pairs a tile with the screen it is expected to open.
        Class<?>[] screens = {DailyQuizActivity.class, QuizTestSeriesActivity.class, CurrentAffairsQuizActivity.class};
        Intent[] started = new Intent[3];
        for (int i = 0; i < 3; i++) {
            tiles.getChildAt(i).performClick();
            // Each tap records one intent, and getNextStartedActivity takes it, so the next tap's
            // intent is read fresh.
            started[i] = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        // The extra reads "Daily Quiz", not the tile's configured "daily quiz".
        assertEquals("Daily Quiz", started[0].getStringExtra("title"));

        // Only indexes 0 and 2: the series tile opens series, not quizzes.
        for (int i : new int[] {0, 2}) {
            // The suppression covers the cast from Class<?>, which the array type forces.
            @SuppressWarnings("unchecked")
            AppCompatActivity quizzes = Robolectric.buildActivity((Class<AppCompatActivity>) screens[i], started[i]).setup().visible().get();
            ListView list = quizzes.findViewById(R.id.item_list);
            // Five quizzes; the adapter's items are the quiz names as plain strings.
            TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
            assertEquals("Kinematics Daily Quiz", list.getAdapter().getItem(0));
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            // The quiz plays inside the same activity, so the option button is found on it.
            TestServer.await(() -> quizzes.findViewById(R.id.option_button_1) != null && quizzes.findViewById(R.id.scroll_view).isShown());
        }
    }
}
