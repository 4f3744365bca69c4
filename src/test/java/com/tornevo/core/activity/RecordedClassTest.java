/*
 * Tests the comment list of recorded class 701: sending a new comment and replying to a loaded
 * one. Each test signs in a different user and opens the comments screen with a title and a key.
 * Both tests share the server's data for the run, so counts are taken relative to what loaded, and
 * positions are counted from the end of the list. Each network effect is checked by waiting for
 * the matching request in the server's request log.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A recorded class's comments. */
@RunWith(TestServer.Runner.class)
public class RecordedClassTest {

    @Test
    public void aCommentIsSentToTheClassNodeAndShownFirst() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        // as the recorded class's player opens its comments
        Intent intent = new Intent(Appx.instance, AllCommentsActivity.class).putExtra("title", "Kinematics").putExtra("key", "701");
        // The activity is made visible so its RecyclerView lays out rows that can be read back.
        AllCommentsActivity activity = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().visible().get();
        EditText input = activity.findViewById(R.id.input_view);
        RecyclerView comments = activity.findViewById(R.id.comments_list);
        // the class's two comments, and those the other tests here sent
        TestServer.await(() -> comments.getAdapter().getItemCount() >= 2);
        // The loaded count is saved so the new comment can be found as exactly one more.
        int loaded = comments.getAdapter().getItemCount();

        // an empty comment is not sent
        activity.findViewById(R.id.post_comment_button).performClick();
        // With an empty input, the click gives a toast and adds no row.
        assertEquals("Enter a comment first", ShadowToast.getTextOfLatestToast());

        input.setText("Why is displacement a vector?");
        activity.findViewById(R.id.post_comment_button).performClick();
        // The new comment is added to the list at once, one past the loaded count.
        TestServer.await(() -> comments.getAdapter().getItemCount() == loaded + 1);
        // The first child holds the new comment, so new comments go on top.
        assertEquals("Why is displacement a vector?", ((TextView) comments.getChildAt(0).findViewById(R.id.comment)).getText().toString());
        // The send itself is checked separately by a POST whose path names class 701.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("recorded_comments/701")));
        // The input is cleared after a send.
        assertTrue(input.getText().toString().isEmpty());
    }

    @Test
    public void theClassesCommentsLoadNewestFirstAndALoadedOneTakesAReply() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a62").commit();
        Intent intent = new Intent(Appx.instance, AllCommentsActivity.class).putExtra("title", "Kinematics").putExtra("key", "701");
        AllCommentsActivity activity = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().visible().get();
        RecyclerView comments = activity.findViewById(R.id.comments_list);
        TestServer.await(() -> comments.getAdapter().getItemCount() >= 2);
        // newest first: Kabir's question, then Diya's note (after any comment the other test sent)
        int count = comments.getAdapter().getItemCount();
        // Measuring and laying out by hand, 1000 by 5000, lets the layout manager create views for
        // positions near the end of the list.
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 5000);
        // Counting from the end skips any comments the other test added on top: the class's newer
        // comment is second to last.
        View newest = comments.getLayoutManager().findViewByPosition(count - 2);
        assertEquals("Which exercise has the projectile problems?", ((TextView) newest.findViewById(R.id.comment)).getText().toString());
        // the teacher's answer shows under it
        assertEquals(View.VISIBLE, newest.findViewById(R.id.reply_layout).getVisibility());
        assertEquals("Chapter 4, exercise 2.", ((TextView) newest.findViewById(R.id.reply_comment)).getText().toString());
        // The class's older comment is the last row.
        assertEquals("The graph at 12:40 made it click.", ((TextView) comments.getLayoutManager().findViewByPosition(count - 1).findViewById(R.id.comment)).getText().toString());

        // a reply to a loaded comment goes into that comment's replies
        newest.findViewById(R.id.reply).performClick();
        ((EditText) activity.findViewById(R.id.input_view)).setText("Thanks!");
        activity.findViewById(R.id.post_comment_button).performClick();
        // The reply is written with a PUT to the replies node under that comment's push key, not
        // as a new top-level comment.
        TestServer.await(() -> server.requests().contains("PUT rtdb/recorded_comments/701/-NxA2b2C3d4E5f6G7h8I/replies.json"));
    }
}
