/*
 * Drives the app's video screens through Robolectric and the test server. The first test opens the
 * Exo2 player from a hand-built intent and checks its speed list and full-screen toggle. The
 * others click through a list screen, capture the next started intent and build the following
 * screen from it, so each screen gets exactly the extras its caller sends. The YouTube tests drive
 * the player's WebView through its JavaScript bridge and chrome client, and the share test reads
 * the intent wrapped in the chooser. findWebView walks a view tree depth-first to reach the
 * player's page.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestServer;

/** The video players: Exo2Activity, which no list opens, the special class watch screen and an exam's YouTube classes. */
@RunWith(TestServer.Runner.class)
public class VideoPlayersTest {

    @Test
    public void theExo2PlayerChangesSpeedAndGoesFullScreenAndBack() {
        // nothing in the app starts this player: it is opened here with the extras it reads
        Intent intent = new Intent(Appx.instance, Exo2Activity.class)
                .putExtra("url", "https://vod.example/vimeo/76979871/720p.mp4").putExtra("title", "Kinematics");
        // setup().visible() runs create, start and resume and attaches the window, so clicks and
        // layout params behave as they do on screen.
        Exo2Activity player = Robolectric.buildActivity(Exo2Activity.class, intent).setup().visible().get();
        // The prepared media item must carry the url extra unchanged.
        assertEquals("https://vod.example/vimeo/76979871/720p.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // the list leaves out the speed chosen (1x), so its second row is 1.5x
        ((MaterialSpinner) player.findViewById(R.id.speed_spinner)).getListView().performItemClick(null, 1, 0);
        // A delta of 0 asks for the exact float, which works because 1.5 is exactly representable
        // in binary.
        assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0f);

        // The first click must set sensor landscape and the flag; the second must undo both.
        player.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(player.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.fullscreen_button).performClick();
        assertFalse(player.isFullscreen);
        // On leaving full screen the player's height is restored from the potrairtsize2 dimension,
        // so it is compared in pixels resolved from resources rather than against a literal.
        assertEquals(player.getResources().getDimensionPixelSize(R.dimen.potrairtsize2), player.binding.playerView.getLayoutParams().height);
    }

    @Test
    public void aSpecialClassPlaysItsVideoAndSavingAsksForStorage() {
        TestServer.start();
        SpecialClassActivity list = Robolectric.buildActivity(SpecialClassActivity.class).setup().visible().get();
        RecyclerView classes = list.findViewById(R.id.special_recycler);
        // Two rows are awaited because the list is fetched and laid out asynchronously after
        // setup.
        TestServer.await(() -> classes.getChildCount() == 2);
        classes.getChildAt(1).findViewById(R.id.mcv_1).performClick();
        // getNextStartedActivity removes the recorded intent, so each start is seen only once.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=ScMzIvxBSi4", intent.getStringExtra("url"));

        // The watch screen is built from the very intent the list sent, so its title comes from
        // the list's extras.
        EPSpecialWatchActivity watch = Robolectric.buildActivity(EPSpecialWatchActivity.class, intent).setup().visible().get();
        assertEquals("Science and Technology: This Week", ((TextView) watch.findViewById(R.id.title_text)).getText().toString());
        // the YouTube stand-in shows the video it plays
        ViewGroup player = (ViewGroup) ((ViewGroup) watch.findViewById(R.id.youtube_player_container)).getChildAt(0);
        // The player container's first child holds a TextView showing the id taken from the watch
        // url's v parameter.
        assertEquals("ScMzIvxBSi4", ((TextView) player.getChildAt(0)).getText().toString());

        watch.findViewById(R.id.save_button).performClick();
        // Save requests permissions with the activity's own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(watch).getLastRequestedPermission();
        assertEquals(watch.storagePermissionRequestCode, request.requestCode);
        // Two permissions are requested, so the result below passes two denials, one for each.
        assertEquals(2, request.requestedPermissions.length);
        // refused: the screen says why it needs storage
        watch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With both permissions refused, the screen toasts the storage_permission string;
        // ShadowToast keeps the latest toast, so this checks the last message shown.
        assertEquals(watch.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSpecialClassRecommendsTheOtherClasses() {
        TestServer.start();
        // as the special classes list opens it
        Intent intent = new Intent(Appx.instance, EPSpecialWatchActivity.class)
                .putExtra("title", "Science and Technology: This Week").putExtra("url", "https://www.youtube.com/watch?v=ScMzIvxBSi4");
        // The screen is built directly with the title and url extras the special class list would
        // send, and it loads its recommendations from the server.
        EPSpecialWatchActivity watch = Robolectric.buildActivity(EPSpecialWatchActivity.class, intent).setup().visible().get();
        RecyclerView recommended = watch.findViewById(R.id.recommended_list);
        // Exactly one recommended row is awaited.
        TestServer.await(() -> recommended.getChildCount() == 1);
        assertEquals("Budget 2026 in 15 Minutes", ((TextView) recommended.getChildAt(0).findViewById(R.id.title)).getText().toString());

        recommended.getChildAt(0).findViewById(R.id.watch).performClick();
        Intent started = shadowOf(watch).getNextStartedActivity();
        // Watching a recommendation starts a new watch screen of the same class, carrying the
        // recommended video's watch url, instead of switching videos in place.
        assertEquals(EPSpecialWatchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ", started.getStringExtra("url"));
    }

    @Test
    public void anExamsYoutubeClassesPlayInTheYoutubePlayerOrStreamFromVimeo() {
        TestServer.start();
        FreeClassActivity exams = Robolectric.buildActivity(FreeClassActivity.class, new Intent().putExtra("title", "Free Classes")).setup().visible().get();
        RecyclerView examList = exams.findViewById(R.id.recycler_view);
        TestServer.await(() -> examList.getChildCount() > 0);
        // JEE, the first exam
        examList.getChildAt(0).findViewById(R.id.cardviewrow).performClick();
        Intent intent = shadowOf(exams).getNextStartedActivity();
        assertEquals(YoutubeClassActivity2.class.getName(), intent.getComponent().getClassName());
        // The exam id travels as the string "1", so it is read with getStringExtra.
        assertEquals("1", intent.getStringExtra("exam"));

        YoutubeClassActivity2 classes = Robolectric.buildActivity(YoutubeClassActivity2.class, intent).setup().visible().get();
        RecyclerView list = classes.findViewById(R.id.class_list);
        // Both the adapter and two children are awaited, since the list stays empty until the
        // class list arrives.
        TestServer.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Units and Dimensions", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.title).performClick();
        Intent youtube = shadowOf(classes).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), youtube.getComponent().getClassName());
        // The videoId extra carries the full watch url; the bare id is what the player ends up
        // holding, as the videoId check below shows.
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ", youtube.getStringExtra("videoId"));
        // the YouTube player loads the class's id once its page says it is ready, and goes full screen as the page asks
        YoutubePlayer2Activity watch = Robolectric.buildActivity(YoutubePlayer2Activity.class, youtube).setup().visible().get();
        // the player waits for the device's network before it loads its page
        ConnectivityManager network = watch.getSystemService(ConnectivityManager.class);
        // Every callback the player registered is told a network is available, and idling the main
        // looper then runs the work those callbacks posted.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The page sits somewhere below the player view, so the view tree is searched for it.
        WebView page = findWebView(watch.findViewById(R.id.youtube_player_view));
        // The bridge is the object registered on the page under the name YouTubePlayerBridge.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // Calling the two send methods in this order plays the page's iframe-API-ready event and
        // then its player-ready event.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The ready callbacks reach the activity through the main looper, so it is idled before
        // videoId is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("aqz-KE-bpKQ", watch.videoId);
        View fullscreenView = new View(watch);
        // The custom-view callback passed is a no-op because the test leaves full screen through
        // onHideCustomView below, not through that callback.
        shadowOf(page).getWebChromeClient().onShowCustomView(fullscreenView, () -> { });
        assertTrue(watch.isFullscreen);
        assertEquals(View.GONE, watch.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(fullscreenView, ((ViewGroup) watch.findViewById(R.id.fullscreen_container)).getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, watch.getRequestedOrientation());
        // Hiding must reverse each step: empty the container and show the player view again.
        shadowOf(page).getWebChromeClient().onHideCustomView();
        assertFalse(watch.isFullscreen);
        assertEquals(0, ((ViewGroup) watch.findViewById(R.id.fullscreen_container)).getChildCount());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.youtube_player_view).getVisibility());

        // the Vimeo class is resolved to its files and streams the first
        list.getChildAt(1).findViewById(R.id.play).performClick();
        // The Vimeo row first resolves the video's files over the network, so the streaming intent
        // appears only later. peek waits without consuming it, and get then takes it.
        TestServer.await(() -> shadowOf(classes).peekNextStartedActivity() != null);
        Intent stream = shadowOf(classes).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), stream.getComponent().getClassName());
        // Built without visible(), since only the player's prepared media item is read.
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, stream).setup().get();
        assertEquals("https://vod.example/vimeo/76979871/720p.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aChannelVideosPlayerSharesItsWatchLinkAndAnotherVideoItsOwnLink() {
        // with the extras a channel's video list gives
        Intent intent = new Intent(Appx.instance, YoutubePlayerActivity.class).putExtra("videoId", "aqz-KE-bpKQ").putExtra("title", "Units and Dimensions");
        YoutubePlayerActivity youtube = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        youtube.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser, and the intent actually shared is wrapped in its
        // EXTRA_INTENT.
        Intent shared = shadowOf(youtube).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("\"Units and Dimensions\" "));
        // The shared text quotes the title, and with only a videoId extra the link is built as a
        // YouTube watch url ended by a newline.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=aqz-KE-bpKQ\n"));

        intent = new Intent(Appx.instance, YoutubePlayerActivity.class).putExtra("url", "https://vod.example/vimeo/76979871/720p.mp4").putExtra("title", "Kinematics");
        YoutubePlayerActivity stream = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        stream.findViewById(R.id.share_button).performClick();
        shared = shadowOf(stream).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Given a url extra and no videoId, the shared link is that url itself.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://vod.example/vimeo/76979871/720p.mp4\n"));
    }

    /**
     * Returns the first WebView found depth-first, checking a view before its children, or null
     * when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
