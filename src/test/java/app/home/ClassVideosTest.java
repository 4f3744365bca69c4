/*
 * Drives the video and live-class screens under Robolectric against the server that
 * TestServer.start returns, checking what each list shows, which request it sent and what a tap
 * starts. Each test first seeds its own state: a saved login, a configuration JSON in preferences,
 * or launch extras. It then builds the activity with setup and visible so its views are laid out,
 * and polls with TestServer.await until the asynchronous load fills the list. Started activities
 * are read from the shadow's next started intent rather than run, except where the player is built
 * to test its share button.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** V2 and V3: special videos and live classes outside a course. */
@RunWith(TestServer.Runner.class)
public class ClassVideosTest {

    @Test
    public void specialVideosListAndATapOpensTheYoutubePlayer() {
        // Started before the activity is built, since setup already issues the screen's first
        // request; the returned handle's requests() log is checked at the end.
        StandInServer server = TestServer.start();
        // The user id and token are committed before the screen exists, so it reads them during
        // setup as a logged-in session.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // The configuration model is stored in the app's own preferences, not the default ones,
        // and must be in place before setup reads it.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{\"CURRENT_AFFAIRS_VIDEO\":\"1\"}}").commit();
        // as the home tile CURRENT_AFFAIRS opens it
        Intent intent = new Intent(Appx.instance, CurrentAffairsActivity.class).putExtra("title", "Current Affairs");
        // setup runs create, start and resume, and visible attaches the window, so the
        // RecyclerView gets a size and can lay out rows.
        CurrentAffairsActivity activity = Robolectric.buildActivity(CurrentAffairsActivity.class, intent).setup().visible().get();
        RecyclerView videos = activity.findViewById(R.id.rv_live);
        // both videos of the first page (the first row fills the screen)
        TestServer.await(() -> videos.getChildCount() > 0 && videos.getAdapter().getItemCount() == 2);

        // The click goes to the card inside the first row, which exists only after layout; the
        // await above requires at least one child for that reason.
        videos.getChildAt(0).findViewById(R.id.mcv_1).performClick();
        // Robolectric records the start instead of launching it, so the intent and its extras can
        // be checked directly.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ", player.getStringExtra("url"));
        assertTrue(player.getBooleanExtra("is_current_affair", false));
        // The lead-data post is sent asynchronously after the tap, so it is polled for in the
        // request log rather than asserted at once.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("post/insertleadsdata")));
    }

    @Test
    public void liveClassesOfTheTileCategoryListAndATapOpensThePlayer() {
        StandInServer server = TestServer.start();
        // as the home tile FEATURED_CLASSES opens it, with its title
        Intent intent = new Intent(Appx.instance, NavigationLiveClassActivity.class).putExtra("title", "Jee");
        // The title extra "Jee" is what the screen sends as its exam filter, as the logged request
        // below shows.
        NavigationLiveClassActivity activity = Robolectric.buildActivity(NavigationLiveClassActivity.class, intent).setup().visible().get();
        RecyclerView classes = activity.findViewById(R.id.recycler);
        // The adapter is set only once the response arrives, so it is checked for null before its
        // children are counted.
        TestServer.await(() -> classes.getAdapter() != null && classes.getChildCount() > 0);
        // the two JEE classes of the five
        assertEquals(2, classes.getAdapter().getItemCount());
        // The log keeps each request as method, path and query map; start=0 is the first page and
        // exam is taken from the title extra.
        assertTrue(server.requests().contains("GET get/live_class?{start=0, exam=Jee}"));

        classes.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), player.getComponent().getClassName());
        // The extra key is literally the string "model.getVideoId()", so this check breaks if the
        // sender's key text changes.
        assertEquals("801", player.getStringExtra("model.getVideoId()"));
        assertEquals("Electrostatics: Coulomb's Law", player.getStringExtra("title"));
        // the player's share button shares the class's watch link
        YoutubePlayer2Activity watch = Robolectric.buildActivity(YoutubePlayer2Activity.class, player).setup().get();
        // The share button starts a chooser, so the text to share sits in the chooser intent's
        // EXTRA_INTENT, not on the started intent itself.
        watch.findViewById(R.id.share_button).performClick();
        Intent shared = shadowOf(watch).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the quoted title followed by a space, and the watch link followed
        // by a newline.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("\"Electrostatics: Coulomb's Law\" "));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=801\n"));
    }

    /** Offline, the tile category's live classes give way to the no-network screen. */
    @Test
    public void liveClassesOpenedOfflineShowTheNoNetworkScreen() {
        TestServer.start();
        // Clearing the active network info before the activity is built makes its first
        // connectivity check report offline.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) Appx.instance.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(Appx.instance, NavigationLiveClassActivity.class).putExtra("title", "Jee");
        NavigationLiveClassActivity activity = Robolectric.buildActivity(NavigationLiveClassActivity.class, intent).setup().visible().get();
        // isShown is true only if the view and all its ancestors are visible, a stronger check
        // than reading its own visibility.
        assertTrue(activity.findViewById(R.id.no_network_layout).isShown());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.live_class_layout).getVisibility());
    }

    @Test
    public void anExamsFreeSubjectsListAndATapOpensItsTopics() {
        StandInServer server = TestServer.start();
        // as a free class exam's card opens it
        Intent intent = new Intent(Appx.instance, FreeCourseActivity.class).putExtra("examid", "1").putExtra("examName", "JEE");
        // The examid and examName extras are what a free-class exam card passes; the subject list
        // is requested with that examid.
        FreeCourseActivity subjects = Robolectric.buildActivity(FreeCourseActivity.class, intent).setup().visible().get();
        RecyclerView grid = subjects.findViewById(R.id.recycler_view);
        // Two children means both subjects are bound; the request is asserted afterwards by its
        // logged form.
        TestServer.await(() -> grid.getChildCount() == 2);
        assertTrue(server.requests().contains("GET get/youtubeclassstudyapi?{examid=1}"));
        assertEquals("Chemistry", ((TextView) grid.getChildAt(1).findViewById(R.id.textView2)).getText().toString());
        // The click goes to the mainlayout view inside the second row, Chemistry, whose subject id
        // is 22.
        grid.getChildAt(1).findViewById(R.id.mainlayout).performClick();
        Intent topics = shadowOf(subjects).getNextStartedActivity();
        assertEquals(FreeCourseTopicActivity.class.getName(), topics.getComponent().getClassName());
        // The topic screen receives the unchanged examid plus the clicked subject's id.
        assertEquals("1", topics.getStringExtra("examid"));
        assertEquals("22", topics.getStringExtra("subjectid"));

        // the subject's topics, by name
        FreeCourseTopicActivity topicList = Robolectric.buildActivity(FreeCourseTopicActivity.class, topics).setup().visible().get();
        // The topics are shown in a ListView, so getCount replaces the RecyclerView child count
        // used elsewhere.
        android.widget.ListView names = topicList.findViewById(R.id.topic_list);
        TestServer.await(() -> names.getCount() == 2);
        // The adapter's item is compared to a string, so each list item is the topic name itself.
        assertEquals("Chemical Bonding", names.getItemAtPosition(0));
    }
}
