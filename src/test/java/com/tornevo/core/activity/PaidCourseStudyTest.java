/*
 * Drives a signed-in user through a bought course: from a topic's concept list, to that topic's
 * recorded classes, to the player, and then a rating. It also checks that a course not bought
 * gives a toast and an empty list. signIn prepares the server and preferences before any screen is
 * built. Each step builds the next activity from the Intent the previous screen started, so the
 * screens run in the app's order.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A bought course's study tree: a topic's concepts, a concept's recorded classes, the player. */
@RunWith(TestServer.Runner.class)
public class PaidCourseStudyTest {

    /**
     * Starts the test server and signs in user 2. The purchase row is added only when the server
     * has none for user 2 and item 101, so several calls in one run never add a second purchase.
     */
    private static StandInServer signIn(boolean bought) {
        StandInServer server = TestServer.start();
        // commit() writes at once, so the activity built next already finds the signed-in user.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        if (bought && server.where("purchases", "user_id", "2", "item_id", "101").size() == 0) {
            // only a test may make a user paid
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", "2");
            purchase.addProperty("item_id", "101");
            purchase.addProperty("item_type", "1");
            server.insert("purchases", purchase);
        }
        return server;
    }

    /** As TopicFragment opens a topic of subject 1 of course 101. */
    private static Intent topic() {
        return new Intent(Appx.instance, PaidCourseConceptActivity.class)
                .putExtra("courseId", "101").putExtra("subjectId", "1").putExtra("topicId", "11");
    }

    @Test
    public void aConceptOpensItsRecordedClassesAndAClassPlays() {
        StandInServer server = signIn(true);
        // setup() runs create, start and resume, and visible() attaches the window so the
        // RecyclerView lays out rows that getChildCount can count.
        PaidCourseConceptActivity concepts = Robolectric.buildActivity(PaidCourseConceptActivity.class, topic()).setup().visible().get();
        RecyclerView conceptList = concepts.findViewById(R.id.concept_list);
        // The rows come from a server reply, so the test waits for both concept rows before it
        // reads the first.
        TestServer.await(() -> conceptList.getChildCount() == 2);
        assertEquals("Distance and displacement", ((TextView) conceptList.getChildAt(0).findViewById(R.id.textviewtopic)).getText().toString());

        conceptList.getChildAt(0).findViewById(R.id.topicrowcard).performClick();
        Intent intent = shadowOf(concepts).getNextStartedActivity();
        assertEquals(PaidCourseRecordActivity.class.getName(), intent.getComponent().getClassName());
        PaidCourseRecordActivity records = Robolectric.buildActivity(PaidCourseRecordActivity.class, intent).setup().visible().get();
        ListView recordList = records.findViewById(R.id.record_list);
        // the concepts screen names no concept id: the topic's classes
        TestServer.await(() -> recordList.getAdapter().getCount() > 0);
        assertEquals("Distance vs displacement explained", recordList.getAdapter().getItem(0));

        recordList.performItemClick(recordList.getChildAt(0), 0, 0);
        Intent play = shadowOf(records).getNextStartedActivity();
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, play).setup().get();
        // Tapping row 0 hands the chosen class to the player; its media URI carries course 101 and
        // video 951.
        assertEquals("https://media.example.com/101/951/index.m3u8", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // the class's teacher rated 4 stars: the server keeps the rating of the course's class
        player.findViewById(R.id.rate_button).performClick();
        player.ratingBinding.ratingBar.setRating(4);
        player.ratingBinding.submitButton.performClick();
        // The rating reaches the server asynchronously; the row stores the bar's 4 as the float
        // text 4.0 against user 2 and video 951.
        TestServer.await(() -> server.where("teacher_ratings", "user_id", "2", "video_id", "951", "rating", "4.0").size() == 1);
    }

    @Test
    public void aCourseNotBoughtShowsWhyAndNoConcepts() {
        signIn(false);
        // signIn(false) adds no purchase, and only course 101 is ever bought here, so course 102
        // has no purchase row for user 2.
        Intent intent = topic().putExtra("courseId", "102");
        PaidCourseConceptActivity concepts = Robolectric.buildActivity(PaidCourseConceptActivity.class, intent).setup().visible().get();
        TestServer.await(() -> "Buy this course to open its classes".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) concepts.findViewById(R.id.concept_list)).getChildCount());
    }
}
