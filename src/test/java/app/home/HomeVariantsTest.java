package app.home;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RobolectricTestRunner;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The launcher fetches the app's configuration and shows the home screen it names. */
@RunWith(RobolectricTestRunner.class)
public class HomeVariantsTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void theHomeIsTheOneTheConfigurationNames() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"tiles\"}}");
        MainActivity activity = Home.launch();
        assertTrue(server.requests().toString(), server.requests().contains("GET get/configuration"));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertEquals(HomeFragment3.class, home.getClass());
    }

    @Test
    public void theFinanceHomeShowsTheMarketTickerTurnsItAndItsButtonsOpenTheirScreens() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"finance\"}}");
        MainActivity activity = Home.launch();
        FinanceMainHomeFragment home = (FinanceMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        RecyclerView ticker = home.binding.horizontalList;
        TestServer.await(() -> ticker.getChildCount() > 0);
        assertTrue(server.requests().toString(), ticker.getAdapter() == home.getTickerAdapter());
        List<String> texts = texts(home.getView());
        // the ticker's rows from the server's market data, and the shortcuts to the market's sections
        assertTrue(texts.toString(), texts.contains("NIFTY BANK") && texts.contains("-48.20") && texts.contains("News"));

        // the ticker moves on by itself, one row a turn
        int shown = ((BannerAutoScroller) home.runnable).currentIndex;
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
        assertTrue(server.requests().toString(), server.requests().contains("GET get/teacherlist?{start=0}"));
        assertEquals("Rohit Mehra", ((TextView) teachers.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the teacher's page over the home (ItemAdapter#5 in MainActivity), with the teacher's id
        teachers.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("INSTRUCTOR_DETAIL");
        assertEquals(InstructorDetailFragment.class, detail.getClass());
        assertEquals("32", detail.getArguments().getString("Teacher_ID"));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
