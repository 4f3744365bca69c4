package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H1: the home screen greets the signed-in user and shows the server's slides and testimonials. */
@RunWith(TestServer.Runner.class)
public class HomeDashboardTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void greetsTheUserAndShowsSlidesAndTestimonials() {
        StandInServer server = TestServer.start();
        // signed in as the sign-in code keeps it; the server's configuration switches testimonials and social links on
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // The user's details go to a different store from the id and token: the preferences
        // returned by AppUtils, which hold the name the greeting is expected to show.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("USER_DETAILS", "{\"userid\":\"1\",\"name\":\"Aarav Sharma\",\"email\":\"aarav.sharma@example.com\"}")
                .commit();

        MainActivity activity = Home.launch();
        View slider = activity.findViewById(R.id.slider);
        View testimonials = activity.findViewById(R.id.testimonials_layout);
        TestServer.await(() -> texts(slider).contains("JEE Main 2026 batch: admissions open")
                && texts(testimonials).contains("Aarav Sharma"));

        String greeting = ((TextView) activity.findViewById(R.id.welcome_title)).getText().toString();
        assertEquals("Hello, Aarav Sharma", greeting);
        // The whole request log is the failure message, so a miss prints every request; the query
        // must carry start=0 and userid=1, the id written above.
        assertTrue(server.requests().toString(), server.requests().contains("GET get/slider?{start=0, userid=1}"));

        // the social links fetched on this visit show on the next one
        TestServer.await(() -> AppUtils.getPreferences(Appx.instance).contains("SOCIAL_LINKS"));
        // Built directly rather than through Home.launch, so this second visit shows the social
        // links the first visit stored under SOCIAL_LINKS.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView links = again.findViewById(R.id.socials_recycler);
        TestServer.await(() -> links.getChildCount() == 4);
    }

    @Test
    public void theClassicAndFinanceHomesShowTheTestimonialsWhenTheConfigurationSwitchesThemOn() {
        TestServer.start();
        for (String screen : new String[] {"classic", "finance"}) {
            // Each pass serves its own configuration on a freshly started server and restores at
            // its end, since the @After hook runs only once, after both passes.
            Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"" + screen + "\",\"TESTIMONIALS_IN_HOME\":\"1\"}}");
            MainActivity activity = Home.launch();
            View testimonials = activity.findViewById(R.id.testimonials_layout);
            TestServer.await(() -> testimonials.getVisibility() == View.VISIBLE && texts(testimonials).contains("Aarav Sharma"));
            Home.restore();
        }
    }

    /**
     * Returns texts in depth-first order, a view's own text before its children's. A tree with no
     * TextView gives an empty list, so the contains checks just stay false until content is bound.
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
