/*
 * Checks the testimonial screen against the StandInServer. Submitting validates the review before
 * the rating. A valid post adds a row still marked unapproved, finishes the activity and shows a
 * toast about approval. The list under the form holds as many rows as the server has approved.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H1's testimonial screen (the home's testimonial button opens it with no extras): a review and a rating are posted for approval; the approved ones show under the form. */
@RunWith(TestServer.Runner.class)
public class TestimonialTest {

    @Test
    public void aReviewWithARatingIsKeptUnapproved() {
        StandInServer server = TestServer.start();
        // Only USER_ID is stored, with no token, before posting.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("USER_ID", "1").commit();
        TestimonialActivity activity = Robolectric.buildActivity(TestimonialActivity.class).setup().visible().get();
        EditText review = activity.findViewById(R.id.review_input);
        RatingBar rating = activity.findViewById(R.id.rating_bar);

        // Validation runs in a fixed order: an empty review is reported first, and the missing
        // rating only once the review is filled in.
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
        review.setText("Clear lectures and quick doubt answers");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter a rating", ShadowToast.getTextOfLatestToast());

        // The row count before posting is the index at which the appended row is read back below.
        int before = server.table("testimonials").size();
        rating.setRating(4);
        activity.findViewById(R.id.submit_button).performClick();
        // The post is asynchronous, so the activity finishing is the sign that it is done.
        TestServer.await(activity::isFinishing);
        JsonObject kept = server.table("testimonials").get(before).getAsJsonObject();
        assertEquals("Clear lectures and quick doubt answers", kept.get("testimonial").getAsString());
        assertEquals("4", kept.get("rating").getAsString());
        // Fields are stored as strings; approved "0" keeps the row out of the approved list.
        assertEquals("0", kept.get("approved").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("approved"));
    }

    @Test
    public void theApprovedTestimonialsShowUnderTheForm() {
        StandInServer server = TestServer.start();
        TestimonialActivity activity = Robolectric.buildActivity(TestimonialActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.approved_list);
        // The expected count is taken from the server's own rows, so the test follows whatever
        // approved rows the server holds.
        int approved = server.where("testimonials", "approved", "1").size();
        // Waits for both the adapter count and a laid-out child, since the first row's views are
        // read next.
        TestServer.await(() -> list.getAdapter().getItemCount() == approved && list.getChildCount() > 0);
        assertEquals("Aarav Sharma", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(5f, ((RatingBar) list.getChildAt(0).findViewById(R.id.rating)).getRating(), 0f);
    }
}
