package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.home.DoubtCommentsFragment;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** D3 and D1: the discussion forum lists the doubts; a doubt opens its replies, which take a new reply or lose one. */
@RunWith(TestServer.Runner.class)
public class DoubtActivityTest {
    /**
     * Replaced in signIn before every test; tests read posted rows from its tables through first
     * and table, and check the calls made through its request log.
     */
    private StandInServer server;

    /**
     * Runs before each test, so every test, including those that never open the forum, starts with
     * a server from TestServer.start and a signed-in user.
     */
    @Before
    public void signIn() {
        server = TestServer.start();
        // Default preferences hold the user id and token. The id "1" is the value the tests later
        // expect in posted rows and in the user_live_doubts query. commit writes synchronously, so
        // the values are in place before any activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // The user details go into the app's own preferences from AppUtils, not the default ones;
        // the stored name is the same string the first test expects in the opened doubt's username
        // field.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_DETAILS", "{\"userid\":\"1\",\"name\":\"Aarav Sharma\",\"email\":\"aarav.sharma@example.com\"}")
                .commit();
    }

    /** Opens the forum as the discussion tile does and the doubt in the given row. */
    private DoubtCommentsFragment openDoubt(DoubtActivity activity, int row) {
        RecyclerView doubts = activity.findViewById(R.id.item_list);
        // Children are laid-out rows; callers open row 0 or row 1, hence the gate on at least two
        // children before the click.
        TestServer.await(() -> doubts.getChildCount() >= 2);
        // The test expects the row click to add the comments fragment under the tag looked up
        // below.
        doubts.getChildAt(row).performClick();
        // Running the main looper's queued work lets the fragment transaction started by the click
        // complete; without it findFragmentByTag can still return null.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment comments = activity.getSupportFragmentManager().findFragmentByTag("DOUBT_COMMENTS");
        // A missing fragment comes back as null and fails later at requireView; a fragment of
        // another type under this tag fails here with a ClassCastException.
        return (DoubtCommentsFragment) comments;
    }

    private static DoubtActivity forum() {
        Intent intent = new Intent(Appx.instance, DoubtActivity.class).putExtra("isMyDoubt", false);
        // setup drives the activity through create, start and resume, so its views exist and the
        // doubts load begins; get returns the live instance the tests click on.
        return Robolectric.buildActivity(DoubtActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theForumOpensADoubtThatTakesAndLosesReplies() {
        DoubtActivity activity = forum();
        // Row 0 is the doubt with id 1001, as the doubt_id check on the posted reply shows.
        DoubtCommentsFragment doubt = openDoubt(activity, 0);
        RecyclerView replies = doubt.requireView().findViewById(R.id.comments_recycler);
        // The doubt starts with two replies, so the reply posted below becomes the third row, at
        // index 2, which the delete step relies on.
        TestServer.await(() -> replies.getChildCount() == 2);
        assertEquals("Aarav Sharma", ((TextView) doubt.requireView().findViewById(R.id.username)).getText().toString());
        // Only a fragment of the doubt text is matched, so extra wording around it does not fail
        // the test.
        assertTrue(((TextView) doubt.requireView().findViewById(R.id.doubt_text)).getText().toString().contains("kinetic friction"));

        EditText comment = doubt.requireView().findViewById(R.id.comment);
        comment.setText("Because the friction force points against the motion.");
        // Clicking post sends the typed text; the test then waits for the reply list to grow from
        // 2 to 3 rows.
        doubt.requireView().findViewById(R.id.post_reply).performClick();
        TestServer.await(() -> replies.getChildCount() == 3);
        // The comment box is expected to be emptied once the reply is posted.
        assertEquals("", comment.getText().toString());
        // first looks up the doubt_comments table by the exact comment text, so the row found is
        // the one just posted.
        JsonObject posted = server.first("doubt_comments", "comment", "Because the friction force points against the motion.");
        // doubt_id ties the reply to the opened doubt, and user_id ties it to the user signed in
        // by signIn; both are read back as strings.
        assertEquals("1001", posted.get("doubt_id").getAsString());
        assertEquals("1", posted.get("user_id").getAsString());

        // the user's reply is deleted from its row
        replies.getChildAt(2).findViewById(R.id.delete_comment).performClick();
        // Deleting the reply at index 2 brings the list back to the two original replies.
        TestServer.await(() -> replies.getChildCount() == 2);
        assertEquals("Comment Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The row is looked up again by the id the server gave it; the test expects first to
        // return null once that row is gone.
        assertEquals(null, server.first("doubt_comments", "id", posted.get("id").getAsString()));
    }

    @Test
    public void anEmptyReplyIsNotPosted() {
        DoubtCommentsFragment doubt = openDoubt(forum(), 1);
        // The request count is noted here, so only the requests made after the click are examined
        // below.
        int before = server.requests().size();
        doubt.requireView().findViewById(R.id.post_reply).performClick();
        // The toast is asserted right after the click with no wait, so the empty check has to
        // happen synchronously in the click handler.
        assertEquals("Enter a comment to post", ShadowToast.getTextOfLatestToast());
        // The slice of the log from the noted count to its end is turned into one string, and no
        // add_doubt_comment call may appear in it.
        assertFalse(server.requests().subList(before, server.requests().size()).toString().contains("add_doubt_comment"));
    }

    /** The photo the camera takes is the one read back and sent with the reply. */
    @Test
    public void aReplyCarriesThePhotoTakenWithTheCamera() throws Exception {
        // Granting CAMERA up front means the camera choice goes straight to the capture intent
        // instead of a permission request, unlike the refused-camera test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Robolectric's package manager knows no camera app by default; registering one for
        // ACTION_IMAGE_CAPTURE lets the capture intent resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        DoubtActivity activity = forum();
        DoubtCommentsFragment doubt = openDoubt(activity, 1);
        // The upload button opens a chooser dialog whose camera, gallery and choose_audio buttons
        // the tests use.
        doubt.requireView().findViewById(R.id.upload_image).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.camera).performClick();
        // Picking the camera is expected to dismiss the chooser.
        assertFalse(chooser.isShowing());

        // Robolectric records the started-for-result intent instead of launching a camera; the
        // same intent is answered later with receiveResult.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The fragment is expected to keep the same output Uri it handed to the camera.
        assertEquals(photo, doubt.getImageUri());
        // The capture file is looked for in the external Pictures directory. The newest file by
        // lastModified is taken, and >= lets a later file in the listing win a tie.
        File[] files = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        File newest = files[0];
        for (File file : files) if (file.lastModified() >= newest.lastModified()) newest = file;
        // A real 40 by 30 JPEG is written into that file, so it can be decoded when the app reads
        // it back.
        try (OutputStream out = new FileOutputStream(newest)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with null data, because the photo is found through the EXTRA_OUTPUT
        // file, not through a returned intent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // the photo shows in the reply's preview
        assertEquals(android.view.View.VISIBLE, doubt.requireView().findViewById(R.id.uploaded_image).getVisibility());

        ((EditText) doubt.requireView().findViewById(R.id.comment)).setText("My working, photographed.");
        doubt.requireView().findViewById(R.id.post_reply).performClick();
        // The post with an image is awaited by polling the table for the comment text rather than
        // by counting rows.
        TestServer.await(() -> server.first("doubt_comments", "comment", "My working, photographed.") != null);
        JsonObject posted = server.first("doubt_comments", "comment", "My working, photographed.");
        // A non-empty image field shows the photo was sent with the reply.
        assertFalse(posted.get("image").getAsString().isEmpty());
    }

    /** Live doubts: a doubt asked during a live class goes to the realtime database and to the API. */
    @Test
    public void aLiveClassDoubtIsWrittenAndPosted() {
        // courseId 101 and videoId v7 identify the live class; both reappear in the realtime
        // database path checked below.
        Intent intent = new Intent(Appx.instance, CourseLiveDoubtsActivity.class).putExtra("courseId", "101").putExtra("videoId", "v7");
        CourseLiveDoubtsActivity activity = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.doubt_input)).setText("  Is the normal force zero at the top of the loop?  ");
        // The input is padded with spaces, and the stored doubt is expected to be trimmed.
        activity.findViewById(R.id.ask_doubt_button).performClick();
        // The API row is found by its video_id.
        TestServer.await(() -> server.first("course_live_doubts", "video_id", "v7") != null);
        JsonObject posted = server.first("course_live_doubts", "video_id", "v7");
        assertEquals("Is the normal force zero at the top of the loop?", posted.get("doubt").getAsString());
        assertEquals("1", posted.get("user_id").getAsString());
        // The toast follows the send, so it is awaited rather than read at once. The realtime
        // write is then expected as a PUT to the class's node, keyed by firebaseNodeKey, in the
        // database's REST .json form.
        TestServer.await(() -> "Your doubt has been sent to the teacher".equals(ShadowToast.getTextOfLatestToast()));
        // the realtime database's write goes through a client of its own
        TestServer.await(() -> server.requests().contains("PUT rtdb/live_doubts/101/v7/" + activity.firebaseNodeKey + ".json"));
        // taken back: the user's live doubts list counts it
        server.table("course_live_doubts").remove(posted);
    }

    /** Asked without a class: nothing is sent. */
    @Test
    public void aLiveDoubtWithoutItsClassIsIncomplete() {
        // There is no videoId extra, so the class is incomplete.
        Intent intent = new Intent(Appx.instance, CourseLiveDoubtsActivity.class).putExtra("courseId", "101");
        CourseLiveDoubtsActivity activity = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.doubt_input)).setText("What is the unit of impulse?");
        activity.findViewById(R.id.ask_doubt_button).performClick();
        // The refusal is immediate: the toast is read right after the click.
        assertEquals("Incomplete Data", ShadowToast.getTextOfLatestToast());
        // firebaseNodeKey stays null, showing that no realtime node was created for the doubt.
        assertEquals(null, activity.firebaseNodeKey);
    }

    /** Video doubts: the user's photo doubts with their status, as the video doubts tile opens them. */
    @Test
    public void theVideoDoubtsListTheUsersDoubts() {
        // Built with no intent extras, as the video doubts tile opens it.
        VideoDoubtActivity activity = Robolectric.buildActivity(VideoDoubtActivity.class).setup().visible().get();
        RecyclerView doubts = activity.findViewById(R.id.item_list);
        // The adapter's item count is checked rather than the laid-out children, so the assertion
        // does not depend on how many rows fit on screen.
        TestServer.await(() -> doubts.getAdapter().getItemCount() == 2);
        // Requests are logged as the method, the path and the query parameters in braces; the list
        // is asked for user 1.
        assertTrue(server.requests().contains("GET get/user_live_doubts?{user_id=1}"));
    }

    /** An answered video doubt plays its answer, whose star button sends the user's rating for the video; no stars, only a hint. */
    @Test
    public void aVideoDoubtsAnswerIsRated() {
        VideoDoubtActivity list = Robolectric.buildActivity(VideoDoubtActivity.class).setup().visible().get();
        RecyclerView doubts = list.findViewById(R.id.item_list);
        // Both rows must be laid out, since the click below goes through row 0's view.
        TestServer.await(() -> doubts.getChildCount() == 2);
        // view_solution on an answered doubt starts the player; Robolectric only records that
        // intent, so the player is built from it by hand.
        doubts.getChildAt(0).findViewById(R.id.view_solution).performClick();
        VideoDoubtPlayerActivity player = Robolectric.buildActivity(VideoDoubtPlayerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();

        // The rate button opens a dialog holding a RatingBar and a submit button.
        player.findViewById(R.id.rate_button).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Submitting with zero stars shows a hint and leaves the dialog open.
        rating.findViewById(R.id.rating_submit).performClick();
        assertEquals("Please enter a rating", ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isShowing());
        ((android.widget.RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        // With four stars the dialog closes and the rating is sent; the thanks toast arrives after
        // the send, so it is awaited.
        rating.findViewById(R.id.rating_submit).performClick();
        assertFalse(rating.isShowing());
        TestServer.await(() -> "Thanks for rating".equals(ShadowToast.getTextOfLatestToast()));
        // The rating row is found by the answer video's address and stores the stars as the string
        // 4.
        assertEquals("4", server.first("video_ratings", "video_url", "https://videos.example.com/solutions/1201.mp4").get("rating").getAsString());
    }

    /** The video answer's fullscreen button turns the screen to landscape and back. */
    @Test
    public void aVideoDoubtsAnswerTogglesFullscreen() {
        // The player is built straight from url and title extras.
        Intent intent = new Intent(Appx.instance, VideoDoubtPlayerActivity.class)
                .putExtra("url", "https://videos.example.com/solutions/1201.mp4").putExtra("title", "Rotational motion");
        VideoDoubtPlayerActivity player = Robolectric.buildActivity(VideoDoubtPlayerActivity.class, intent).setup().get();
        // The first click asks for sensor landscape.
        player.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        // The second click sets the orientation back to UNSPECIFIED rather than forcing portrait,
        // unlike the instant doubt answer.
        player.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.getRequestedOrientation());
    }

    /** Taking a photo for a reply without the camera allowed asks for it; refused, the reply says why. */
    @Test
    public void aReplysCameraRefusedSaysWhy() {
        DoubtActivity activity = forum();
        DoubtCommentsFragment doubt = openDoubt(activity, 1);
        // No camera permission is granted here, so choosing the camera asks for it.
        doubt.requireView().findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // Robolectric records the permission request instead of showing a system prompt.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The denial is delivered to the activity by hand with PERMISSION_DENIED, and the toast
        // that follows gives the reason.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("Need Camera Permission to upload images", ShadowToast.getTextOfLatestToast());
    }

    /** A photo picked from the gallery shows in the reply's preview and is sent with the reply. */
    @Test
    public void aReplyCarriesAPhotoPickedFromTheGallery() throws Exception {
        DoubtActivity activity = forum();
        DoubtCommentsFragment doubt = openDoubt(activity, 1);
        doubt.requireView().findViewById(R.id.upload_image).performClick();
        // The gallery choice starts an ACTION_PICK intent for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file lives in the cache directory and holds a real 40 by 30 JPEG, so it can
        // be decoded.
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the file's Uri as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(android.view.View.VISIBLE, doubt.requireView().findViewById(R.id.uploaded_image).getVisibility());

        ((EditText) doubt.requireView().findViewById(R.id.comment)).setText("From my notebook.");
        doubt.requireView().findViewById(R.id.post_reply).performClick();
        // The send is awaited by polling for the reply's text, and the stored image field must
        // then be non-empty.
        TestServer.await(() -> server.first("doubt_comments", "comment", "From my notebook.") != null);
        assertFalse(server.first("doubt_comments", "comment", "From my notebook.").get("image").getAsString().isEmpty());
    }

    /** Choosing audio for a reply asks for storage; allowed, the audio file picked is named under the reply box. */
    @Test
    public void anAudioFilePickedForAReplyIsNamed() {
        DoubtActivity activity = forum();
        DoubtCommentsFragment doubt = openDoubt(activity, 1);
        doubt.requireView().findViewById(R.id.upload_image).performClick();
        // Choosing audio asks for READ_EXTERNAL_STORAGE before any picker opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_audio).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        // The audio file is never written, so the name shown can come only from the returned Uri's
        // last path segment.
        File audio = new File(activity.getCacheDir(), "answer.mp3");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        assertEquals("answer.mp3", ((TextView) doubt.requireView().findViewById(R.id.audio_file_name)).getText().toString());
        // isShown also needs every ancestor to be visible, so the whole audio layout must be
        // revealed.
        assertTrue(doubt.requireView().findViewById(R.id.audio_layout).isShown());
    }

    /** An instant doubt's video answer goes fullscreen in landscape and back to portrait. */
    @Test
    public void anInstantDoubtsAnswerTogglesFullscreen() {
        Intent intent = new Intent(Appx.instance, InstantDoubtsAnswerActivity.class)
                .putExtra("url", "https://videos.example.com/solutions/1201.mp4").putExtra("title", "Rotational motion");
        InstantDoubtsAnswerActivity activity = Robolectric.buildActivity(InstantDoubtsAnswerActivity.class, intent).setup().get();
        // isFullscreen tracks the state the button toggles; entering fullscreen asks for sensor
        // landscape.
        activity.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.fullscreen_button).performClick();
        assertFalse(activity.isFullscreen);
        // Leaving fullscreen forces portrait here, whereas the video doubt player goes back to
        // UNSPECIFIED.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /** The live doubts tile: its screen under the tile's title lists the user's live doubts; a user with none sees the empty state. */
    @Test
    public void theLiveDoubtsTileListsTheUsersLiveDoubts() {
        // The tiles config holds a single LIVE_DOUBTS tile, so the home list has exactly one row
        // to tap.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"LIVE_DOUBTS\",\"title\":\"ask live\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        // Tapping the tile records the started intent; the screen is then built from that intent,
        // so it gets the tile's extras.
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveDoubtsActivity.class.getName(), started.getComponent().getClassName());
        LiveDoubtsActivity activity = Robolectric.buildActivity(LiveDoubtsActivity.class, started).setup().visible().get();
        // The tile's title, ask live, comes back with each word capitalised as the action bar
        // title.
        assertEquals("Ask Live", activity.getSupportActionBar().getTitle().toString());
        RecyclerView doubts = activity.findViewById(R.id.item_list);
        TestServer.await(() -> doubts.getChildCount() == 2);
        assertTrue(server.requests().contains("GET get/user_live_doubts?{user_id=1}"));
        // With rows present, the empty-state text is hidden.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());
        // Switching the stored user to 3 and rebuilding from the same intent is expected to show
        // the empty state, as the server is expected to list no live doubts for that user.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("USER_ID", "3").commit();
        LiveDoubtsActivity none = Robolectric.buildActivity(LiveDoubtsActivity.class, started).setup().visible().get();
        TestServer.await(() -> none.findViewById(R.id.no_data_text).getVisibility() == android.view.View.VISIBLE);
    }
}
