package app.home;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.InstructorDetailActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import app.util.AppUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The launcher fetches the app's configuration and shows the home screen it names. */
@RunWith(TestServer.Runner.class)
public class HomeVariantsTest {
    @After
    public void restore() {
        // Runs after every test, including one whose assertion failed, so whatever Home.restore
        // puts back is in place before the next test starts its server.
        Home.restore();
    }

    @Test
    public void theHomeIsTheOneTheConfigurationNames() {
        StandInServer server = TestServer.start();
        // The HOME_SCREEN value "tiles" is expected to give HomeFragment3 in main_frame.
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"tiles\"}}");
        // The app_settings answer holds a single tile, of type PAID_COURSES_FILTER_ONE, which is
        // why the grid below is awaited at exactly one child.
        Home.serve(server, "app_settings", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"1\",\"tiles\":["
                + "{\"type\":\"PAID_COURSES_FILTER_ONE\",\"title\":\"Paid courses\"}]}");
        MainActivity activity = Home.launch();
        // The request log is used as the failure message, so if the configuration fetch is missing
        // the output shows what was requested.
        assertTrue(server.requests().toString(), server.requests().contains("GET get/configuration"));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertEquals(HomeFragment3.class, home.getClass());

        // its tile opens the courses once
        RecyclerView tiles = activity.findViewById(R.id.recyclegrid);
        // The grid only gets rows after the settings answer arrives and layout runs, so its child
        // count is polled instead of read at once.
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check on the next line
        // proves the tap started one activity and no more.
        assertEquals(CourseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFinanceHomeShowsTheMarketTickerTurnsItAndItsButtonsOpenTheirScreens() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\"}}");
        MainActivity activity = Home.launch();
        // The cast fails the test if "finance" produced any fragment other than
        // FinanceMainHomeFragment.
        FinanceMainHomeFragment home = (FinanceMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        RecyclerView ticker = home.binding.horizontalList;
        TestServer.await(() -> ticker.getChildCount() > 0);
        // This is an identity check: the ticker list must be bound to the fragment's own ticker
        // adapter, not merely to some adapter.
        assertTrue(server.requests().toString(), ticker.getAdapter() == home.getTickerAdapter());
        List<String> texts = texts(home.getView());
        // the ticker's rows from the server's market data, and the shortcuts to the market's sections
        assertTrue(texts.toString(), texts.contains("NIFTY BANK") && texts.contains("-48.20") && texts.contains("News"));

        // the ticker moves on by itself, one row a turn
        int shown = ((BannerAutoScroller) home.runnable).currentIndex;
        // Moving the main looper's clock forward five seconds runs any delayed posts the scroller
        // has queued, so currentIndex must end above the value read before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((BannerAutoScroller) home.runnable).currentIndex > shown);

        // the main tile opens the user's courses; the testimonials card's button taps the card, which lists them all
        home.binding.cardView.performClick();
        assertEquals(com.tornevo.core.activity.BottomMyCourseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((View) home.binding.pagerView.actionButton).performClick();
        assertEquals(com.tornevo.core.activity.TestimonialActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTeachersHomeListsTheTeachersAndATapOpensOne() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"teachers\"}}");
        MainActivity activity = Home.launch();
        HomeFragment4 home = (HomeFragment4) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        RecyclerView teachers = home.binding.instructorList;
        TestServer.await(() -> teachers.getChildCount() == 3);
        // Requests are logged with their query parameters as a map, so start=0 confirms that the
        // first page was asked for.
        assertTrue(server.requests().toString(), server.requests().contains("GET get/teacherlist?{start=0}"));
        assertEquals("Rohit Mehra", ((TextView) teachers.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the teacher's page over the home (ItemAdapter#5 in MainActivity), with the teacher's id
        teachers.getChildAt(1).performClick();
        // Fragment transactions run on the main looper, so it is drained before the detail
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("INSTRUCTOR_DETAIL");
        assertEquals(InstructorDetailFragment.class, detail.getClass());
        // The second row is the teacher with id 32, and that id reaches the detail fragment as the
        // string argument Teacher_ID.
        assertEquals("32", detail.getArguments().getString("Teacher_ID"));
    }

    @Test
    public void theTeachersHomesSearchFindsATeacherByNameAndOpensTheirPage() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"teachers\"}}");
        MainActivity activity = Home.launch();
        activity.findViewById(R.id.search_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructorSearchActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric records started activities but does not launch them, so the search screen is
        // built by hand from the intent the button produced.
        InstructorSearchActivity search = Robolectric.buildActivity(InstructorSearchActivity.class, started).setup().visible().get();
        search.binding.searchEditText.setText("sneha");
        search.findViewById(R.id.search_button).performClick();
        TestServer.await(() -> search.binding.recyclerView.getChildCount() == 1);
        // The typed term reaches the server as the term query parameter.
        assertTrue(server.requests().contains("GET get/search_teacher?{term=sneha}"));
        assertEquals("Sneha Iyer", ((TextView) search.binding.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        search.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(InstructorDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the detail activity, the tap stores the teacher id under
        // CURRENT_INSTRUCTOR; the empty default makes a missing write show up as a mismatch.
        assertEquals("32", AppUtils.getSharedPreferences(search).getString("CURRENT_INSTRUCTOR", ""));
    }

    @Test
    public void aTeacherSearchThatFindsNoneOrIsClearedShowsTheEmptyView() {
        StandInServer server = TestServer.start();
        // Built without an intent, so this test opens the search screen directly instead of from
        // the teachers home.
        InstructorSearchActivity search = Robolectric.buildActivity(InstructorSearchActivity.class).setup().visible().get();
        // the keyboard's search action sends the term; a name no teacher has finds none
        search.binding.searchEditText.setText("nobody");
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for both the request and the progress bar turning GONE means the empty answer
        // has been handled, not merely sent.
        TestServer.await(() -> server.requests().contains("GET get/search_teacher?{term=nobody}")
                && search.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());

        search.binding.searchEditText.setText("iyer");
        search.findViewById(R.id.search_button).performClick();
        TestServer.await(() -> search.binding.recyclerView.getChildCount() == 1);
        // Clearing after a search that found one teacher must empty the field, bring the empty
        // view back and hide the list again.
        search.findViewById(R.id.clear_button).performClick();
        assertEquals("", search.binding.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());
    }

    @Test
    public void theFinanceHomesShortcutsScrollToTheirSectionsAndItsMoversAndNewsOpen() {
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\"}}");
        MainActivity activity = Home.launch();
        FinanceMainHomeFragment home = (FinanceMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // the home asks for more a second after it opens: the sections' heights are final once those answers are in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // noticeList holds the three shortcuts, in the order the taps below rely on: gainers,
        // losers, news. The other three lists must have rows before any scroll offset is measured.
        TestServer.await(() -> home.binding.extraList.getChildCount() > 0 && home.binding.lastList.getChildCount() > 0
                && home.binding.tailList.getChildCount() > 0 && home.binding.noticeList.getChildCount() == 3);

        // "Top Losers", then "News": the page scrolls down to each section in turn
        clickable(home.binding.noticeList.getChildAt(1)).performClick();
        // 600 ms of looper time lets the scroll to the section settle before getScrollY is read;
        // losers keeps that offset so the news offset can be compared with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int losers = home.binding.scrollView.getScrollY();
        assertTrue(String.valueOf(losers), losers > 0);
        clickable(home.binding.noticeList.getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(home.binding.scrollView.getScrollY() > losers);
        // "Top Gainers": to the top of the gainers
        clickable(home.binding.noticeList.getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // For gainers the target is exact: the scroll ends at extraLayout's top.
        assertEquals(home.binding.extraLayout.getTop(), home.binding.scrollView.getScrollY());

        // a gainer and a loser open their share's page; a news item opens to read
        clickable(home.binding.extraList.getChildAt(0)).performClick();
        // The first gainer's intent carries its ticker under TICKER_ID.
        assertEquals("TATAMOTORS", shadowOf(activity).getNextStartedActivity().getStringExtra("TICKER_ID"));
        clickable(home.binding.lastList.getChildAt(0)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.ShareDetailPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SBIN", started.getStringExtra("TICKER_ID"));
        // A news row opens through its readNowBtn, and the web view gets the item's headline as
        // the title extra.
        home.binding.tailList.getChildAt(0).findViewById(R.id.readNowBtn).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Markets close higher on IT gains", started.getStringExtra("title"));
    }

    @Test
    public void theFinanceHomesShortcutsTappedBeforeItsMoversAndNewsAreInSaySo() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\"}}");
        // This first launch serves and loads the finance configuration; the home under test is
        // built a second time inside the lock.
        Home.launch();
        // the home opened again while the server is held (its lock taken), so each shortcut is tapped before the movers and news are in
        synchronized (server) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // Idling runs the home's setup while this thread still holds the server's lock, so the
            // answers for the movers and news have not been delivered yet.
            shadowOf(Looper.getMainLooper()).idle();
            FinanceMainHomeFragment home = (FinanceMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
            // Each of the three shortcuts must toast the message on its own, and the toast is
            // reset after each one so that an earlier toast cannot satisfy a later assertion.
            for (int i = 0; i < 3; i++) {
                clickable(home.binding.noticeList.getChildAt(i)).performClick();
                assertEquals("No data found", ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
    }

    /** The view a row's tap listener is on: the row, or the first of its children that has one (MarketTest's rows too). */
    public static View clickable(View view) {
        // A view with its own listener is returned as it is. Otherwise the children are searched
        // depth first, in child order, and the first match wins.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Returns null when no view in the subtree has a click listener, including a leaf without
        // one.
        return null;
    }

    /**
     * Collects every TextView's text in the subtree, depth first, in child order, so the tests can
     * check for strings wherever they sit in the layout.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
