package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
