/*
 * Drives the home screen's clickable cards and links under Robolectric and checks which screen
 * each tap opens and which course filter it leaves in the app's preferences. It reads the opened
 * screen from the shadow's record of started activities. Each test starts the test server before
 * launching the home through Home.launch; the last test also serves a configuration that picks the
 * classic home before launching. The private next helper pops one recorded start intent per call,
 * so each tap is followed by exactly one read. Home.restore runs after every test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.activity.UploadImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import app.util.AppUtils;
import stubs.server.TestServer;

/** H7: the home's cards and links, as the server's configuration shows them, open their screens. */
@RunWith(TestServer.Runner.class)
public class HomeButtonsTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void theHomeCardsAndLinksOpenTheirScreens() {
        // Started before launch, since every assertion below depends on what the server's
        // configuration shows on the home.
        TestServer.start();
        MainActivity activity = Home.launch();

        // the main tile card: the testimonials
        View mainTile = activity.findViewById(R.id.main_tile_layout);
        // Visibility is asserted first because performClick fires a view's listener even when the
        // view is hidden, so the click check alone would pass for a card the user cannot see.
        assertEquals(View.VISIBLE, mainTile.getVisibility());
        mainTile.performClick();
        assertEquals(TestimonialActivity.class.getName(), next(activity).getComponent().getClassName());

        // the secondary tile card: the user's courses under the default course filter
        activity.findViewById(R.id.secondary_main_tile_layout).performClick();
        // Read once and reused for both extras checks below; a second call to next would return
        // the following start, not this one.
        Intent started = next(activity);
        assertEquals(BottomMyCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.secondary_main_tile_title), started.getStringExtra("title"));
        // The tap also writes the filter key to the preferences reached through AppUtils; the same
        // key is read again after the folder link to see it replaced.
        assertEquals("JEE", AppUtils.getPreferences(Appx.instance).getString("NEW_COURSE_FILTER", null));

        // the card's button clicks the card itself
        activity.findViewById(R.id.testimonials_action).performClick();
        // Same activity as the secondary card, but the title extra must be the main tile's string
        // resource rather than the secondary one.
        started = next(activity);
        assertEquals(BottomMyCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.main_tile_title), started.getStringExtra("title"));

        // "see all" of the second folder filter row: the folder courses under the folder filter
        activity.findViewById(R.id.see_all_folder_filter_two).performClick();
        assertEquals(FolderCoursesActivity.class.getName(), next(activity).getComponent().getClassName());
        // Overwrites the "JEE" stored by the secondary card, so a value left over from that tap
        // would fail here.
        assertEquals("12", AppUtils.getPreferences(Appx.instance).getString("NEW_COURSE_FILTER", null));
    }

    @Test
    public void theFirstFolderRowsSeeAllOpensItsCoursesWithItsTitle() {
        TestServer.start();
        MainActivity activity = Home.launch();
        activity.findViewById(R.id.see_all_folder_filter_one).performClick();
        String title = ((TextView) activity.findViewById(R.id.folder_filter_one_title)).getText().toString();
        // The expected title is derived from the row's shown heading through AppUtils.formatTitle,
        // so the check follows whatever heading the configuration puts on the row.
        assertEquals(AppUtils.formatTitle(title), next(activity).getStringExtra("title"));
        assertEquals("NEET", AppUtils.getPreferences(Appx.instance).getString("NEW_COURSE_FILTER", null));
    }

    @Test
    public void theTestimonialWordsSitOnTheCardThatOpensTheTestimonials() {
        TestServer.start();
        MainActivity activity = Home.launch();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so any view whose text
        // contains the word is collected; only the first one found is used.
        activity.getWindow().getDecorView().findViewsWithText(found, "testimonial", View.FIND_VIEWS_WITH_TEXT);
        View card = found.get(0);
        while (!card.isClickable()) card = (View) card.getParent();
        // The loop above climbs parents until it reaches a clickable ancestor, so the tap lands on
        // the card holding the words, not on the text view itself.
        card.performClick();
        assertEquals(TestimonialActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void theClassicHomesButtonOpensThePhotoUpload() {
        // Served before launch so the home picks the classic layout, which the fragment class
        // assertion below confirms.
        Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"classic\"}}");
        MainActivity activity = Home.launch();
        assertEquals(HomeFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.main_frame).getClass());

        // FragmentClickListener#0 on get_help
        activity.findViewById(R.id.get_help).performClick();
        Intent started = next(activity);
        assertEquals(UploadImageActivity.class.getName(), started.getComponent().getClassName());
        // The captured intent is replayed into a new UploadImageActivity and set up, so the
        // visibility check sees the screen with the extras the tap sent.
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, upload.findViewById(R.id.upload_layout).getVisibility());
    }

    private static Intent next(MainActivity activity) {
        // Pops the oldest start not yet read from the activity's shadow; when none is left it
        // returns null, and the callers' getComponent then throws.
        return shadowOf(activity).getNextStartedActivity();
    }
}
