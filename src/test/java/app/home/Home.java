package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The home as the launcher shows it, with the configuration and tiles the server gives. */
final class Home {
    private static final List<Object[]> served = new ArrayList<>();

    private Home() {
    }

    /** As the launcher does: stores the server's configuration and tiles, then opens the main screen drawn with them. */
    static MainActivity launch() {
        boolean[] fetched = {false};
        CourseRepository.fetchConfiguration(() -> fetched[0] = true);
        TestServer.await(() -> fetched[0]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the courses tab's "All courses" tab, wherever "My courses" puts it; its page's tag ("f" and its position). */
    static String selectAllCourses(MainActivity activity) {
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(com.jee.one.R.id.course_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (activity.getString(com.jee.one.R.string.all_courses).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return "f" + i;
            }
        }
        throw new AssertionError("no All courses tab");
    }

    /** Adds an item to a collection of the server (the last "configuration" or "app_settings" is the one in force), until {@link #restore}. */
    static void serve(StandInServer server, String collection, String json) {
        JsonElement item = JsonParser.parseString(json);
        server.table(collection).add(item);
        served.add(new Object[] {server, collection, item});
    }

    /** Takes back what {@link #serve} put in force. */
    static void restore() {
        for (Object[] s : served) ((StandInServer) s[0]).table((String) s[1]).remove((JsonElement) s[2]);
        served.clear();
    }
}
