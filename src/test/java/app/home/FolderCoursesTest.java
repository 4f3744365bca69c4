package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.CoursePaymentTest;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** C10, C12, C13 and the folder course screens: the folder courses of the home tile's filter; a course opens on its detail page, whose buy button opens the payment sheet. */
@RunWith(TestServer.Runner.class)
public class FolderCoursesTest {
    /**
     * Goes from a home tile to the JEE folder list, then to a course's detail page, then to its
     * payment sheet, checking the list's search bar on the way. FOLDER_COURSE_FILTER_ONE is
     * written before MainActivity is built so it is in place when the home screen sets up.
     */
    @Test
    public void theTilesFilterListsItsFolderCoursesAndOneOpensToBuy() {
        TestServer.start();
        // commit() rather than apply() finishes the write before the next line builds the activity
        // that reads it.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"JEE\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        // The fourth tile (index 3) is clicked only after all five tiles are laid out, since
        // getChildAt only counts laid-out rows and an earlier click could hit no tile or another
        // one.
        TestServer.await(() -> tiles.getChildCount() == 5);
        tiles.getChildAt(3).performClick();
        // Under Robolectric, starting an activity only records the Intent; it is handed to the
        // next buildActivity so the list screen receives whatever extras the tile put on it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderCoursesActivity.class.getName(), started.getComponent().getClassName());

        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, started).setup().visible().get();
        // Both the adapter count and a laid-out child are awaited, because the adapter can report
        // four courses before the RecyclerView has bound any row, and getChildAt(0) below needs a
        // bound row.
        TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getAdapter().getItemCount() == 4
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.search_layout).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // getBooleanExtra defaults to false here, so the assertion fails both when the extra is
        // missing and when it is false.
        assertTrue(started.getBooleanExtra("showOnlyFolder", false));

        // The card's buy button opens FolderCourseDetailActivity rather than payment; only the
        // detail page's own buy button raises the sheet.
        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseDetailActivity.class.getName(), started.getComponent().getClassName());
        FolderCourseDetailActivity detail = Robolectric.buildActivity(FolderCourseDetailActivity.class, started).setup().visible().get();
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) detail.findViewById(R.id.course_name)).getText().toString());
        detail.findViewById(R.id.buy_button).performClick();
        // getLatestDialog returns the most recent dialog shown, so this check holds only if
        // nothing else is shown between the click and here.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

    /**
     * Walks the Aadhaar check through four USER_DETAILS states using the same demo button: nothing
     * written by this test, an empty card image, a card with aadhar_status 0, and one with
     * aadhar_status 1. Only the last stores a plan id and opens the payment sheet. COURSE_DEMO is
     * set to 1 in this configuration, and the test asserts that the demo button is visible.
     */
    @Test
    public void buyingACourseThatNeedsAadhaarWaitsForTheVerifiedCard() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"JEE\",\"COURSE_DEMO\":\"1\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 5);
        tiles.getChildAt(3).performClick();
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
        // the first course needs the user's Aadhaar card; its card's demo button goes through the check
        View demo = ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildAt(0).findViewById(R.id.view_demo);
        assertEquals(View.VISIBLE, demo.getVisibility());

        // No USER_DETAILS has been written by this test yet, and the toast asserted is the one for
        // an incomplete verification.
        demo.performClick();
        assertEquals("Aadhaar Verification is incomplete", ShadowToast.getTextOfLatestToast());
        // An empty aadhar_image gives a different toast and also starts AadharActivity, which the
        // shadow records for the assertion after the toast check.
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"\"}").commit();
        demo.performClick();
        assertEquals("Aadhaar Verification is mandatory to view the course", ShadowToast.getTextOfLatestToast());
        assertEquals(AadharActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A card with aadhar_status 0 only gets a toast; the null plan id asserted next shows the
        // plan preference is still unset after three refused clicks.
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"card.jpg\",\"aadhar_status\":0}").commit();
        demo.performClick();
        assertEquals("Aadhaar Verification is in progress", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppUtils.getPreferences(Appx.instance).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));

        // a verified card lets the purchase go ahead (no pricing plans: "-1"), on to the payment sheet
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"card.jpg\",\"aadhar_status\":1}").commit();
        // The same demo view is clicked again once the stored status is 1. The plan id is compared
        // as the string "-1", not as a number.
        demo.performClick();
        assertEquals("-1", AppUtils.getPreferences(Appx.instance).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

    /**
     * Replaces the tiles configuration with a single FOLDER_FREE_COURSE tile, so the home shows
     * exactly one tile, at index 0, and that tile opens FolderFreeCourseActivity. The free list is
     * expected to hold two courses and to keep its no_data view hidden.
     */
    @Test
    public void theFreeCoursesTileListsTheFreeFolderCourses() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"FOLDER_FREE_COURSE\",\"title\":\"Free Content\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderFreeCourseActivity.class.getName(), started.getComponent().getClassName());

        FolderFreeCourseActivity activity = Robolectric.buildActivity(FolderFreeCourseActivity.class, started).setup().visible().get();
        TestServer.await(() -> activity.findViewById(R.id.courses_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.courses_recycler)).getAdapter().getItemCount() == 2
                && ((RecyclerView) activity.findViewById(R.id.courses_recycler)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.courses_recycler);
        // no_data must be GONE while the list has rows;
        // withoutFreeFolderCoursesTheFreeCoursesScreenSaysSo checks the opposite case.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        assertEquals("Free Maths Practice Folder", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // On this screen a click on the whole row opens the detail page, not a button inside the
        // row.
        courses.getChildAt(0).performClick();
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs the user in as id 3 and inserts a purchase of item 202 for that same user id. The
     * first card under the NEET filter then shows view_course, and the detail page labels its buy
     * button with the view_course string.
     */
    @Test
    public void aBoughtCoursesViewCourseButtonOpensItsPage() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        // The row's user_id matches the USER_ID stored above; that match is what ties the purchase
        // to the signed-in user in this test.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "3");
        purchase.addProperty("item_id", "202");
        server.insert("purchases", purchase);
        try {
            // NEET selects a list whose first row is expected to be course 202, the course named
            // NEET Revision Folder in the other tests here.
            AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "NEET").commit();
            Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
            FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
            TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                    && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
            View viewCourse = ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildAt(0).findViewById(R.id.view_course);
            assertEquals(View.VISIBLE, viewCourse.getVisibility());
            viewCourse.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(FolderCourseDetailActivity.class.getName(), started.getComponent().getClassName());
            FolderCourseDetailActivity detail = Robolectric.buildActivity(FolderCourseDetailActivity.class, started).setup().visible().get();
            // The button's text is compared with the string resource itself, so a change of
            // wording in the resources does not break the test.
            assertEquals(detail.getString(R.string.view_course), ((TextView) detail.findViewById(R.id.buy_button)).getText().toString());
        } finally {
            // Removing the row in finally keeps the purchase from staying on the server when an
            // assertion above throws.
            server.table("purchases").remove(purchase);
        }
    }

    /**
     * Opens the first JEE folder course's details on FolderCourseTabContentsActivity. The screen
     * is expected to show the course title and the two items of its first folder, and to post a
     * demo lead because the course is not bought.
     */
    @Test
    public void aCoursesDetailsOpenItsFirstFolder() {
        StandInServer server = TestServer.start();
        // as the home tile leaves it: the list's filter, then the list under the tile's title
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "JEE").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildAt(0).findViewById(R.id.view_detail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), started.getComponent().getClassName());

        FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class, started).setup().visible().get();
        // the top level (Physics, Chemistry) leads into its first folder, whose classes show
        TestServer.await(() -> contents.findViewById(R.id.recorded_recycler) != null
                && ((RecyclerView) contents.findViewById(R.id.recorded_recycler)).getAdapter().getItemCount() == 2
                && ((RecyclerView) contents.findViewById(R.id.recorded_recycler)).getChildCount() > 0);
        RecyclerView items = contents.findViewById(R.id.recorded_recycler);
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) contents.findViewById(R.id.title)).getText().toString());
        assertEquals("Units and Dimensions (Lecture 1)", ((TextView) items.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // an unbought course's visit is a demo lead
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/demo_leads")));
    }

    /**
     * Covers the FOLDER_LEVEL_COURSES tile end to end: the level list, its search bar, a search
     * for "neet", and the slider course screen the result opens. Both book choices of that
     * screen's payment layout end in a createorderv2 request for item 202, with is_book_selected 1
     * or 0. Last, the search is closed and the list's detail button still opens the contents
     * screen.
     */
    @Test
    public void theFolderLevelTileListsTheTopLevelCoursesAndItsSearchBarSearchesFolders() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"FOLDER_LEVEL_COURSES\",\"title\":\"batches\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderLevelCoursesActivity.class.getName(), started.getComponent().getClassName());

        FolderLevelCoursesActivity activity = Robolectric.buildActivity(FolderLevelCoursesActivity.class, started).setup().visible().get();
        // the courses inside no other course: the combo's two parts stay out
        TestServer.await(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 5 && activity.binding.recyclerView.getChildCount() > 0);
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) activity.binding.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // fifthView is the binding's name for this layout's search bar; the SearchActivity Intent
        // it starts is what identifies it.
        activity.binding.fifthView.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("showOnlyFolder", false));
        // the search looks through the folder courses the home page loaded (its featured ones, a second after it opens)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> ((RecyclerView) home.findViewById(R.id.folder_featured_recycler)).getChildCount() == 3);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().visible().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("neet");
        search.findViewById(R.id.search_button).performClick();
        // The adapter's items are the course titles themselves, so getItem(0) is compared with a
        // String; exactly one title matches "neet".
        assertEquals(1, ((ListView) search.findViewById(R.id.results_list)).getAdapter().getCount());
        assertEquals("NEET Revision Folder", ((ListView) search.findViewById(R.id.results_list)).getAdapter().getItem(0));
        // a result opens on the course screen, whose demo opens the course and whose buy button shows the payment options
        ListView results = search.findViewById(R.id.results_list);
        // performItemClick fires the ListView's item listener for position 0 with id 0, as a tap
        // on the first result would.
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), opened.getComponent().getClassName());
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class, opened).setup().visible().get();
        assertEquals("NEET Revision Folder", ((TextView) course.findViewById(R.id.course_name_text)).getText().toString());
        course.findViewById(R.id.view_demo_button).performClick();
        // The demo button starts an activity whose courseid extra is the course's id, 202.
        assertEquals("202", shadowOf(course).getNextStartedActivity().getStringExtra("courseid"));
        course.findViewById(R.id.buy_button).performClick();
        // paymentLayout is a view inside this screen, not a dialog, so its visibility is asserted
        // instead of asking ShadowDialog.
        assertEquals(View.VISIBLE, course.paymentLayout.getVisibility());
        // with the book: the course's payment page, then its delivery address, then the sheet, which orders it with the book
        course.paymentLayout.findViewById(R.id.with_book_button).performClick();
        // The fragment transaction the click commits runs only when the main looper idles, so the
        // fragment is looked up after idle().
        shadowOf(Looper.getMainLooper()).idle();
        // isBookSelected is an int flag, 1 after the with-book choice; the order request later
        // carries the same choice as is_book_selected.
        assertEquals(1, ((PaymentFragment) course.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).isBookSelected);
        course.findViewById(R.id.proceed_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The address fragment is found by its tag, unlike the payment fragment, which is found by
        // container id.
        BookAddressFragment form = (BookAddressFragment) course.getSupportFragmentManager().findFragmentByTag("BookAddressFragment");
        // An email is stored in the default preferences before the form is used. The pin code is
        // verified against the server before the rest of the address is filled in and submitted.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("EMAIL", "aarav.sharma@example.com").commit();
        form.binding.pinCodeInput.setText("302001");
        course.findViewById(R.id.verify_pincode).performClick();
        // pincodeVerified is set only after the server answers, so the form is filled after this
        // await.
        TestServer.await(() -> form.pincodeVerified);
        CoursePaymentTest.fillAddress(form);
        course.findViewById(R.id.submit_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the address in, the same with-book button now leads to an order request carrying
        // itemid 202 and is_book_selected=1.
        course.paymentLayout.findViewById(R.id.with_book_button).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=202")
                && r.contains("is_book_selected=1")));
        // without it: the order
        course.findViewById(R.id.buy_button).performClick();
        course.paymentLayout.findViewById(R.id.without_book_button).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=202")
                && r.contains("is_book_selected=0")));
        // Closing the search finishes it. The level list built earlier is still usable, and its
        // first row's view_detail opens the tab contents screen.
        search.findViewById(R.id.close_button).performClick();
        assertTrue(search.isFinishing());
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.view_detail).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the courses tab of MainActivity, finds the trending page's course list, and checks
     * that its first course opens FolderNewCourseDetailActivity. That screen fetches course 201 by
     * id, and its buy button raises the payment sheet.
     */
    @Test
    public void aTrendingCourseOpensOnItsDetailPageFetchedByItsId() {
        StandInServer server = TestServer.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        home.findViewById(R.id.tab_courses).performClick();
        // A one-element array holds the list found inside the await lambda, because a lambda can
        // only capture effectively final locals; the element is reassigned on each poll.
        RecyclerView[] trending = new RecyclerView[1];
        TestServer.await(() -> {
            // The page is looked up afresh on each poll because the tab's fragment and its view
            // may not exist yet. A null view or another fragment type leaves the slot null and the
            // condition false.
            androidx.fragment.app.Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                    .getChildFragmentManager().findFragmentByTag("f0");
            trending[0] = page instanceof TrendingFragment && page.getView() != null ? page.getView().findViewById(R.id.course_list) : null;
            return trending[0] != null && trending[0].getChildCount() > 0;
        });
        trending[0].getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderNewCourseDetailActivity.class.getName(), started.getComponent().getClassName());

        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, started).setup().visible().get();
        // The title is awaited because the screen fills it from the by-id request. The request log
        // must then hold that exact GET, with the parameters written as {id=201}.
        TestServer.await(() -> "JEE 2026 Droppers Folder Batch".equals(((TextView) detail.findViewById(R.id.course_name)).getText().toString()));
        assertTrue(server.requests().contains("GET get/coursenew_by_idv2?{id=201}"));
        detail.findViewById(R.id.buy_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

    /**
     * With NEW_FOLDER_COURSE_UI at 1 and the JEE filter, a click on the first course row opens
     * FolderCourseExploreActivity instead of the detail page. The explore page's buy button then
     * leads on to FolderCourseDetailActivity.
     */
    @Test
    public void withTheNewFolderUiACourseOpensOnItsExplorePage() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"NEW_FOLDER_COURSE_UI\":\"1\"}}")
                .putString("NEW_COURSE_FILTER", "JEE").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
        // The assignment inside the condition keeps the RecyclerView for use after the await.
        // Thanks to && short-circuiting, the item and child checks run only once it is non-null.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_recycler)) != null
                && courses[0].getAdapter().getItemCount() == 4 && courses[0].getChildCount() > 0);
        courses[0].getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseExploreActivity.class.getName(), started.getComponent().getClassName());

        FolderCourseExploreActivity explore = Robolectric.buildActivity(FolderCourseExploreActivity.class, started).setup().visible().get();
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) explore.findViewById(R.id.course_name)).getText().toString());
        explore.findViewById(R.id.buy_button).performClick();
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs with COURSES_SCREEN set to folder and a stored verified card. The courses tab is
     * expected to list the one subscription folder course, and its demo button goes straight to
     * the payment sheet. The test then checks the empty-coupon toast, and that confirming the
     * gateway dialog posts an order for course 201.
     */
    @Test
    public void theCoursesTabListsTheSubscriptionFolderCoursesAndOrdersOneOnceTheAadhaarCardIsVerified() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{\"COURSES_SCREEN\":\"folder\"},\"course\":{\"COURSE_DEMO\":\"1\"}}")
                .putString("USER_DETAILS", "{\"aadhar_image\":\"card.jpg\",\"aadhar_status\":1}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        home.findViewById(R.id.tab_courses).performClick();
        // idle() lets the tab switch's fragment transaction run before the list is looked up on
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.await(() -> (courses[0] = home.findViewById(R.id.courses)) != null
                && courses[0].getAdapter().getItemCount() == 1 && courses[0].getChildCount() > 0);
        // The request log is checked for the subscription list call with folder_wise_course=1, the
        // parameter that asks for the folder variant.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET get/courselistsubscription") && r.contains("folder_wise_course=1")));
        View card = courses[0].getChildAt(0);
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.buy).performClick();
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the course needs the verified card the user has: its sheet opens; an empty coupon is not sent
        card.findViewById(R.id.view_demo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // submit_coupon with nothing typed is refused with the coupon_alert string and sends no
        // coupon request.
        sheet.findViewById(R.id.submit_coupon).performClick();
        assertEquals(Appx.instance.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // the gateway: the host's offer of the order, whose confirmation creates it at the server
        sheet.findViewById(R.id.razorpay_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=201")));
    }

    /**
     * Builds FolderLevelCoursesActivity directly and buys the combo at adapter position 3. The
     * upsell dialog comes first; the ticked first upsell is stored as {"u1":"499"}; and the
     * pay-later option on the payment dialog posts create_transaction for item 204.
     */
    @Test
    public void aFolderLevelCoursesUpsellsComeFirstAndItsEmiAsksForThePayLaterTransaction() {
        StandInServer server = TestServer.start();
        FolderLevelCoursesActivity activity = Robolectric.buildActivity(FolderLevelCoursesActivity.class).setup().visible().get();
        // the search icon does what the search bar does
        activity.findViewById(R.id.search_icon).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView courses = activity.binding.recyclerView;
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5);
        // Position 3 may be off screen; scrollToPosition gets it bound, and the await waits for
        // its view holder before itemView is read.
        courses.scrollToPosition(3);
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(3) != null);
        View row = courses.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("JEE Combo: Physics + Chemistry", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.buy).performClick();
        Dialog extras = activity.upSellDialog;
        RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
        TestServer.await(() -> items.getChildCount() == 2);
        // Only the first upsell is ticked, so COURSE_UPSELL_ITEMS maps just its id u1 to its price
        // 499. Proceed closes the upsell dialog and opens paymentDialog.
        items.getChildAt(0).findViewById(R.id.check_box).performClick();
        extras.findViewById(R.id.proceed).performClick();
        assertFalse(extras.isShowing());
        assertEquals("{\"u1\":\"499\"}", activity.sharedPreferences.getString("COURSE_UPSELL_ITEMS", null));
        assertTrue(activity.paymentDialog.isShowing());
        // bharatxLayout closes the payment dialog at once; the transaction request for item 204
        // arrives later, so it is awaited.
        activity.paymentsBinding.bharatxLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/create_transaction") && r.contains("item_id=204")));
    }

    /**
     * Checks two paths of the level list's payment sheet for its first course. Google Play ends in
     * the payment init error and drops SELECTED_DISCOUNT_MODEL. A coupon is checked for item 201,
     * the total becomes 5499, and the order row then records item type, amount and coupon.
     */
    @Test
    public void aFolderLevelCoursesSheetPaysThroughGooglePlayOrWithTheCouponItChecked() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"PLAY_BILLING\":\"1\"}}")
                .putString("SELECTED_DISCOUNT_MODEL", "{}").commit();
        FolderLevelCoursesActivity activity = Robolectric.buildActivity(FolderLevelCoursesActivity.class).setup().visible().get();
        RecyclerView courses = activity.binding.recyclerView;
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        View buy = courses.getChildAt(0).findViewById(R.id.buy);
        // Google Play: the Play Billing library's answer; the sheet closes and forgets the discount picked for it
        buy.performClick();
        activity.paymentsBinding.playBillingLayout.performClick();
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        // idle() lets the work queued by the failed Play Billing start run before the dialog and
        // the preference are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.paymentDialog.isShowing());
        assertFalse(activity.preferences.contains("SELECTED_DISCOUNT_MODEL"));
        // the coupon is checked for the folder course (item type 10) and goes with its order
        buy.performClick();
        activity.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.couponLayout.getVisibility());
        activity.paymentsBinding.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.paymentsBinding.couponTextView).setText("WELCOME10");
        activity.paymentsBinding.submitCouponLayout.performClick();
        // couponMessageLayout becomes visible once the discount answer arrives. The request check
        // needs item_type=10 and item_id=201 logged side by side, in that order.
        TestServer.await(() -> activity.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("item_type=10, item_id=201,")));
        assertEquals(AppUtils.formatPrice(5499.0), ((TextView) activity.paymentsBinding.totalView).getText().toString());
        // The number of item-201 orders before paying is what the await compares against. It is
        // also the index of the new row read next, so orders left by earlier payments of this item
        // are skipped.
        int orders = server.where("orders", "item_id", "201").size();
        activity.paymentsBinding.razorpayLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "201").size() > orders);
        JsonObject order = server.where("orders", "item_id", "201").get(orders).getAsJsonObject();
        // Three fields are joined with slashes so one assertion checks item type 10, amount 5499
        // (the coupon total shown above) and code WELCOME10 together.
        assertEquals("10/5499/WELCOME10", order.get("item_type").getAsString() + "/" + order.get("amount").getAsString() + "/"
                + order.get("coupon_code").getAsString());
    }

    /**
     * Opens FolderNewCourseDetailActivity for id 204 with PLAY_BILLING at 1. The second upsell is
     * kept as {"u2":"999"} and the sheet hides Play Billing. An empty coupon is refused, WELCOME10
     * is sent along with 204, and the gateway asks for a payment link for item 204.
     */
    @Test
    public void aFolderCoursesDetailPageKeepsItsUpsellsChecksTheCouponAndOrdersTheCourse() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"PLAY_BILLING\":\"1\"}}").commit();
        // the "id" a home pop-up or a banner gives
        Intent intent = new Intent(Appx.instance, FolderNewCourseDetailActivity.class).putExtra("id", "204");
        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, intent).setup().visible().get();
        // Waiting for the combo's title ensures the details fetched for id 204 are in before
        // buy_button is used.
        TestServer.await(() -> "JEE Combo: Physics + Chemistry".equals(((TextView) detail.findViewById(R.id.course_name)).getText().toString()));
        detail.findViewById(R.id.buy_button).performClick();
        Dialog extras = detail.upSellDialog;
        RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
        TestServer.await(() -> items.getChildCount() == 2);
        items.getChildAt(1).findViewById(R.id.check_box).performClick();
        extras.findViewById(R.id.proceed).performClick();
        assertFalse(extras.isShowing());
        assertEquals("{\"u2\":\"999\"}", detail.sharedPreferences.getString("COURSE_UPSELL_ITEMS", null));
        // the sheet: no Google Play, which it does not wire; an empty coupon is refused, a known one is priced by the
        // server, paying asks for the order's link
        assertTrue(detail.paymentDialog.isShowing());
        // The level list sheet shows playBillingLayout under the same PLAY_BILLING setting; this
        // page keeps it GONE.
        assertEquals(View.GONE, detail.paymentsBinding.playBillingLayout.getVisibility());
        detail.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, detail.paymentsBinding.couponLayout.getVisibility());
        detail.paymentsBinding.submitCouponLayout.performClick();
        assertEquals(detail.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.paymentsBinding.couponTextView).setText("WELCOME10");
        detail.paymentsBinding.submitCouponLayout.performClick();
        // The coupon request is matched loosely, on the code and the id both appearing in one
        // logged request.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("WELCOME10") && r.contains("204")));
        detail.paymentsBinding.razorpayLayout.performClick();
        assertFalse(detail.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/generatePaymentLink") && r.contains("item_id=204")));
    }

    /**
     * Opens the NEET course 202 by id. buy_button first raises the book dialog, whose
     * comboBookProceed sets studyMaterialSelected to 1 and opens the payment sheet; the pay-later
     * option then posts create_transaction for item 202.
     */
    @Test
    public void aFolderCoursesDetailPageTakesTheBookWithTheCourseAndPaysLater() {
        StandInServer server = TestServer.start();
        Intent intent = new Intent(Appx.instance, FolderNewCourseDetailActivity.class).putExtra("id", "202");
        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, intent).setup().visible().get();
        TestServer.await(() -> "NEET Revision Folder".equals(((TextView) detail.findViewById(R.id.course_name)).getText().toString()));
        detail.findViewById(R.id.buy_button).performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        book.findViewById(R.id.comboBookProceed).performClick();
        assertFalse(book.isShowing());
        // studyMaterialSelected is an int field read straight off the activity, 1 once the book
        // dialog's proceed has been pressed.
        assertEquals(1, detail.studyMaterialSelected);
        assertTrue(detail.paymentDialog.isShowing());
        detail.paymentsBinding.bharatxLayout.performClick();
        assertFalse(detail.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/create_transaction") && r.contains("item_id=202")));
    }

    /**
     * Gives folder course 202 one upsell listed at 299 with discount price 199 and buys it from
     * SliderCourseActivity. The test checks that the ticked upsell is stored at 199 and that an
     * order for 202 follows. The row's earlier upsell list is put back in finally.
     */
    @Test
    public void aSliderCoursesUpsellsAreKeptAndTheCourseOrderedWithThem() {
        StandInServer server = TestServer.start();
        // The server row is edited in place, so the new upsell_model_list is what the server
        // serves; kept holds the previous value for the finally block.
        JsonObject folder = server.first("folder_courses", "id", "202");
        JsonElement kept = folder.get("upsell_model_list");
        folder.add("upsell_model_list", JsonParser.parseString("[{\"id\":\"613\",\"title\":\"Revision cards\",\"image\":\"\",\"price\":\"299\",\"discount_price\":\"199\"}]"));
        try {
            AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                    + "{\"type\":\"FOLDER_LEVEL_COURSES\",\"title\":\"batches\"}]}").commit();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // The home page is built and its three featured folder courses awaited before the
            // slider screen is built, the same order the level-list search test follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestServer.await(() -> ((RecyclerView) home.findViewById(R.id.folder_featured_recycler)).getChildCount() == 3);
            // the "id" a search result gives
            Intent intent = new Intent(Appx.instance, SliderCourseActivity.class).putExtra("id", "202");
            SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class, intent).setup().visible().get();
            course.findViewById(R.id.buy_button).performClick();
            Dialog extras = course.upSellDialog;
            RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
            TestServer.await(() -> items.getChildCount() == 1);
            items.getChildAt(0).findViewById(R.id.check_box).performClick();
            extras.findViewById(R.id.proceed).performClick();
            assertFalse(extras.isShowing());
            // The stored value is the upsell's discount_price, 199, not its list price, 299.
            assertEquals("{\"613\":\"199\"}", course.preferences.getString("COURSE_UPSELL_ITEMS", null));
            // No payment option is clicked: proceeding past the upsells is followed by a
            // createorderv2 request for item 202, which is awaited.
            TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=202")));
        } finally {
            folder.add("upsell_model_list", kept);
        }
    }

    /** C13 of a combo: its details list its sub courses (CourseAdapter2), and one opens on its own contents screen. */
    @Test
    public void aCombosDetailsListItsSubCoursesAndOneOpensItsContents() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "JEE").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        // combo starts null and ends as the first row whose title is the combo's.
        View combo = null;
        // Rows are scanned from position 0. Each is scrolled to and the looper idled so its view
        // holder is bound before its title is read.
        for (int i = 0; combo == null; i++) {
            courses.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = courses.findViewHolderForAdapterPosition(i).itemView;
            if ("JEE Combo: Physics + Chemistry".equals(((TextView) row.findViewById(R.id.title)).getText().toString())) combo = row;
        }
        // The combo row's view_detail opens the tab contents screen, built from the Intent the
        // list recorded.
        combo.findViewById(R.id.view_detail).performClick();
        FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        RecyclerView[] subCourses = new RecyclerView[1];
        // Exactly two sub courses are awaited, the combo's two parts, with the Physics part first.
        TestServer.await(() -> (subCourses[0] = contents.findViewById(R.id.sub_courses_recycler)) != null
                && subCourses[0].getChildCount() == 2);
        assertEquals("Physics Folder (part of combo)", ((TextView) subCourses[0].getChildAt(0).findViewById(R.id.title)).getText().toString());

        subCourses[0].getChildAt(0).performClick();
        Intent started = shadowOf(contents).getNextStartedActivity();
        assertEquals(FolderCoursesContentsActivity.class.getName(), started.getComponent().getClassName());
        // The Physics part passes its id, 205, as vod_course_id;
        // theFolderListsPlanPickedGoesWithTheOrder orders the same course 205.
        assertEquals("205", started.getStringExtra("vod_course_id"));
        FolderCoursesContentsActivity sub = Robolectric.buildActivity(FolderCoursesContentsActivity.class, started).setup().visible().get();
        assertEquals("Physics Folder (part of combo)", ((TextView) sub.findViewById(R.id.title)).getText().toString());
        // the sub course lists its own contents: its first folder's class
        TestServer.await(() -> sub.findViewById(R.id.recorded_recycler) != null
                && ((RecyclerView) sub.findViewById(R.id.recorded_recycler)).getChildCount() == 1);
        assertEquals("Kinematics (Lecture 1)", ((TextView) ((RecyclerView) sub.findViewById(R.id.recorded_recycler))
                .getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** C13: a folder among a folder's contents opens on its own contents screen, where a YouTube video plays in the YouTube player. */
    @Test
    public void aFolderInAFolderOpensOnItsOwnContents() {
        StandInServer server = TestServer.start();
        // Home.serve adds two folder_contents rows to course 201: folder 812 under parent 801, and
        // a free video 813 with ytFlag 1 under 812. Home.restore runs in finally whatever the
        // outcome.
        Home.serve(server, "folder_contents", "{\"id\":\"812\",\"course_id\":\"201\",\"parent_id\":\"801\",\"title\":\"Vectors\",\"material_type\":\"FOLDER\",\"free_flag\":\"0\"}");
        Home.serve(server, "folder_contents", "{\"id\":\"813\",\"course_id\":\"201\",\"parent_id\":\"812\",\"title\":\"Vector Addition\",\"material_type\":\"VIDEO\",\"free_flag\":\"1\","
                + "\"ytFlag\":\"1\",\"file_link\":\"https://www.youtube.com/watch?v=vA1\"}");
        try {
            AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "JEE").commit();
            Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
            FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
            TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                    && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
            ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildAt(0).findViewById(R.id.view_detail).performClick();
            FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().visible().get();
            RecyclerView items = contents.findViewById(R.id.recorded_recycler);
            // The first folder's list, two items in aCoursesDetailsOpenItsFirstFolder, now counts
            // three, with the added folder Vectors last at index 2. So folder 801 is the one this
            // screen opens.
            TestServer.await(() -> items.getAdapter().getItemCount() == 3 && items.getChildCount() == 3);
            assertEquals("Vectors", ((TextView) items.getChildAt(2).findViewById(R.id.title)).getText().toString());
            items.getChildAt(2).performClick();
            Intent started = shadowOf(contents).getNextStartedActivity();
            assertEquals(FolderCoursesContentsActivity.class.getName(), started.getComponent().getClassName());
            // The sub-folder screen receives the folder id 812 and the course id 201 as string
            // extras.
            assertEquals("812", started.getStringExtra("currentFolderId"));
            assertEquals("201", started.getStringExtra("vod_course_id"));
            // the sub-folder lists its own contents
            FolderCoursesContentsActivity sub = Robolectric.buildActivity(FolderCoursesContentsActivity.class, started).setup().visible().get();
            RecyclerView own = sub.findViewById(R.id.recorded_recycler);
            // The video 813 is the only row whose parent is 812, so exactly one child is awaited.
            TestServer.await(() -> own.getChildCount() == 1);
            assertEquals("Vector Addition", ((TextView) own.getChildAt(0).findViewById(R.id.title)).getText().toString());
            // a YouTube video plays in the YouTube player
            own.getChildAt(0).performClick();
            // The video row raises a dialog; its play button is what starts
            // PlayerRecordYoutube2Activity.
            ShadowDialog.getLatestDialog().findViewById(R.id.play).performClick();
            assertEquals(PlayerRecordYoutube2Activity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Home.restore();
        }
    }

    /** C10 for a filter with no folder courses: the list gives way to "No Data". */
    @Test
    public void aFilterWithoutFolderCoursesShowsNoData() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "UPSC").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        // The await needs no_data both to exist and to be VISIBLE before its text is read.
        TestServer.await(() -> activity.findViewById(R.id.no_data) != null && activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("No Data", ((TextView) activity.findViewById(R.id.no_data).findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.course_recycler).getVisibility());
        // The courses request is still made, with UPSC among its logged parameters.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET get/courselistnewv2") && r.contains("UPSC")));
    }

    /** C11 when the user's subscription has no folder course: the courses tab shows "No Data". */
    @Test
    public void theCoursesTabWithoutSubscriptionFolderCoursesShowsNoData() {
        StandInServer server = TestServer.start();
        // theCoursesTabListsTheSubscriptionFolderCoursesAndOrdersOneOnceTheAadhaarCardIsVerified
        // shows course 201 as the tab's only item. Setting its subscription flag to "0" leaves the
        // tab empty, and finally sets the flag back to "1".
        JsonObject subscribed = server.first("folder_courses", "id", "201");
        subscribed.addProperty("subscription", "0");
        try {
            AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                    "{\"basic\":{\"COURSES_SCREEN\":\"folder\"},\"course\":{}}").commit();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            home.findViewById(R.id.tab_courses).performClick();
            // The tab is opened with no idle() here; the await covers the fragment coming up and
            // the empty answer arriving.
            TestServer.await(() -> home.findViewById(R.id.no_data_layout) != null
                    && home.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
            assertEquals("No Data", ((TextView) home.findViewById(R.id.no_data_layout).findViewById(R.id.no_data_text)).getText().toString());
            assertEquals(View.GONE, home.findViewById(R.id.courses).getVisibility());
        } finally {
            subscribed.addProperty("subscription", "1");
        }
    }

    /** C12 when no folder course is free: the free courses screen says "No Courses". */
    @Test
    public void withoutFreeFolderCoursesTheFreeCoursesScreenSaysSo() {
        StandInServer server = TestServer.start();
        java.util.List<JsonObject> free = new java.util.ArrayList<>();
        // The free courses are gathered before any change, so the finally block resets exactly
        // those rows. Prices are compared as the string "0".
        for (JsonElement e : server.table("folder_courses")) {
            if ("0".equals(e.getAsJsonObject().get("price").getAsString())) free.add(e.getAsJsonObject());
        }
        // Each gathered course is repriced to 99, so no course stays free while the screen loads.
        for (JsonObject course : free) course.addProperty("price", "99");
        try {
            // The free screen is built directly, without a home tile and without extras.
            FolderFreeCourseActivity activity = Robolectric.buildActivity(FolderFreeCourseActivity.class).setup().visible().get();
            TestServer.await(() -> activity.findViewById(R.id.no_data) != null && activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
            assertEquals("No Courses", ((TextView) activity.findViewById(R.id.no_data).findViewById(R.id.no_data_text)).getText().toString());
        } finally {
            for (JsonObject course : free) course.addProperty("price", "0");
        }
    }

    /** P1 from the folder course list: the combo's upsells come first, those ticked count in the total and are kept, and paying orders the course. */
    @Test
    public void theFolderListsUpsellsCountAndPayingOrdersTheCourse() {
        StandInServer server = TestServer.start();
        // The server handle is kept to read the order row that paying creates.
        FolderCoursesActivity activity = openJeeFolderCourses();
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        // Position 1 holds the combo. After scrolling and idling, findViewByPosition returns the
        // laid-out row.
        courses.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View combo = courses.getLayoutManager().findViewByPosition(1);
        assertEquals("JEE Combo: Physics + Chemistry", ((TextView) combo.findViewById(R.id.title)).getText().toString());
        combo.findViewById(R.id.view_demo).performClick();

        // The list is a FolderAllCoursesFragment in fragment_container; its upSellDialog,
        // upSellBinding and paymentDialog fields are read directly.
        FolderAllCoursesFragment list = (FolderAllCoursesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list.upSellDialog.isShowing());
        // navFourth, navFirst and navSecond are the binding's names for the upsell list, the total
        // text and the proceed control, as the casts and clicks here use them.
        RecyclerView upsells = (RecyclerView) list.upSellBinding.navFourth;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, upsells.getChildCount());
        TextView total = (TextView) list.upSellBinding.navFirst;
        ((CheckBox) upsells.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        assertEquals("Total Price : \u20b9 7998", total.getText().toString());
        ((View) list.upSellBinding.navSecond).performClick();
        assertFalse(list.upSellDialog.isShowing());
        // Only the ticked upsell is kept, as a JSON map from upsell id to price.
        assertEquals("{\"u2\":\"999\"}", AppUtils.getPreferences(activity).getString("COURSE_UPSELL_ITEMS", null));

        assertTrue(list.paymentDialog.isShowing());
        list.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(list.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=204")));
        // The order id shows up on the activity's paymentViewModel after the order is created. The
        // server's order row under that id must be for item 204.
        TestServer.await(() -> !activity.paymentViewModel.getRazorPayOrderId().isEmpty());
        assertEquals("204", server.first("orders", "order_id", activity.paymentViewModel.getRazorPayOrderId()).get("item_id").getAsString());
    }

    /** P1 with plans from the folder course list: the course's plans list, the plan picked opens the sheet and the order carries it. */
    @Test
    public void theFolderListsPlanPickedGoesWithTheOrder() {
        StandInServer server = TestServer.start();
        FolderCoursesActivity activity = openJeeFolderCourses();
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        courses.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 holds the Physics part of the combo, reached the same way as the combo in the
        // previous test.
        View physics = courses.getLayoutManager().findViewByPosition(2);
        assertEquals("Physics Folder (part of combo)", ((TextView) physics.findViewById(R.id.title)).getText().toString());
        physics.findViewById(R.id.view_demo).performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView rows = plans.findViewById(R.id.recycler_view);
        // Two plans are awaited; the second, at index 1, shows 2499 and is the one picked.
        TestServer.await(() -> rows.getChildCount() == 2);
        assertEquals("\u20b9 2499", ((TextView) rows.getChildAt(1).findViewById(R.id.price)).getText().toString());
        // Picking a plan closes the plans dialog and opens the list's payment sheet.
        rows.getChildAt(1).performClick();
        assertFalse(plans.isShowing());

        FolderAllCoursesFragment list = (FolderAllCoursesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list.paymentDialog.isShowing());
        list.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        // The order request carries itemid 205 and pricing_plan_id=6. The saved row's amount is
        // then 2499, the price of the plan picked.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=205")
                && r.contains("pricing_plan_id=6")));
        TestServer.await(() -> !activity.paymentViewModel.getRazorPayOrderId().isEmpty());
        assertEquals(2499, server.first("orders", "order_id", activity.paymentViewModel.getRazorPayOrderId()).get("amount").getAsLong());
    }

    /** The home's "my courses" card opens the folder list on BottomMyCourseActivity: paying a course there orders it (the fragment pays through its host). */
    @Test
    public void myCoursesCardsListPaysForACourse() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit().putString("NEW_COURSE_FILTER", "JEE")
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"COURSE_DEMO\":\"1\"}}").commit();
        // BottomMyCourseActivity is built straight from an Intent; it hosts the same
        // FolderAllCoursesFragment in fragment_container, listing four JEE courses.
        Intent intent = new Intent(Appx.instance, BottomMyCourseActivity.class).putExtra("title", "My Courses");
        BottomMyCourseActivity activity = Robolectric.buildActivity(BottomMyCourseActivity.class, intent).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_recycler)) != null
                && courses[0].getAdapter().getItemCount() == 4 && courses[0].getChildCount() > 0);
        courses[0].scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The combo at position 1 is scrolled into place and laid out before its demo button is
        // clicked.
        courses[0].getLayoutManager().findViewByPosition(1).findViewById(R.id.view_demo).performClick();
        FolderAllCoursesFragment list = (FolderAllCoursesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((View) list.upSellBinding.navSecond).performClick();
        list.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=204")));
    }

    /** Signed in, with course demos on: home → the JEE folder tile → its four folder courses. */
    private static FolderCoursesActivity openJeeFolderCourses() {
        // Each caller gets the same sign-in and configuration written before MainActivity is
        // built.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"JEE\",\"COURSE_DEMO\":\"1\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 5);
        // Index 3 is the tile that opens FolderCoursesActivity under this configuration, as
        // theTilesFilterListsItsFolderCoursesAndOneOpensToBuy asserts.
        tiles.getChildAt(3).performClick();
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
        // The helper returns only after four rows are counted and at least one is laid out, so
        // callers can scroll and read rows straight away.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_recycler)) != null
                && courses[0].getAdapter().getItemCount() == 4 && courses[0].getChildCount() > 0);
        return activity;
    }
}
