package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A recorded class's comments. */
@RunWith(RobolectricTestRunner.class)
public class RecordedClassTest {

    @Test
    public void aCommentIsSentToTheClassNodeAndShownFirst() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        // as the recorded class's player opens its comments
        Intent intent = new Intent(Appx.instance, AllCommentsActivity.class).putExtra("title", "Kinematics").putExtra("key", "701");
        AllCommentsActivity activity = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().visible().get();
        EditText input = activity.findViewById(R.id.input_view);

        // an empty comment is not sent
        activity.findViewById(R.id.post_comment_button).performClick();
        assertEquals("Enter a comment first", ShadowToast.getTextOfLatestToast());

        input.setText("Why is displacement a vector?");
        activity.findViewById(R.id.post_comment_button).performClick();
        RecyclerView comments = activity.findViewById(R.id.comments_list);
        TestServer.await(() -> comments.getChildCount() == 1);
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("recorded_comments/701")));
        assertTrue(input.getText().toString().isEmpty());
    }
}
