package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.AadharActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** C10, C12, C13 and the folder course screens: the folder courses of the home tile's filter; a course opens on its detail page, whose buy button opens the payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class FolderCoursesTest {
    @Test
    public void theTilesFilterListsItsFolderCoursesAndOneOpensToBuy() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"JEE\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 5);
        tiles.getChildAt(3).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderCoursesActivity.class.getName(), started.getComponent().getClassName());

        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, started).setup().visible().get();
        TestServer.await(() -> activity.findViewById(R.id.course_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getAdapter().getItemCount() == 4
                && ((RecyclerView) activity.findViewById(R.id.course_recycler)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.course_recycler);
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.search_layout).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("showOnlyFolder", false));

        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderCourseDetailActivity.class.getName(), started.getComponent().getClassName());
        FolderCourseDetailActivity detail = Robolectric.buildActivity(FolderCourseDetailActivity.class, started).setup().visible().get();
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) detail.findViewById(R.id.course_name)).getText().toString());
        detail.findViewById(R.id.buy_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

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

        demo.performClick();
        assertEquals("Aadhaar Verification is incomplete", ShadowToast.getTextOfLatestToast());
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"\"}").commit();
        demo.performClick();
        assertEquals("Aadhaar Verification is mandatory to view the course", ShadowToast.getTextOfLatestToast());
        assertEquals(AadharActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"card.jpg\",\"aadhar_status\":0}").commit();
        demo.performClick();
        assertEquals("Aadhaar Verification is in progress", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppUtils.getPreferences(Appx.instance).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));

        // a verified card lets the purchase go ahead (no pricing plans: "-1"), on to the payment sheet
        AppUtils.getPreferences(Appx.instance).edit().putString("USER_DETAILS", "{\"aadhar_image\":\"card.jpg\",\"aadhar_status\":1}").commit();
        demo.performClick();
        assertEquals("-1", AppUtils.getPreferences(Appx.instance).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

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
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        assertEquals("Free Maths Practice Folder", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());
        courses.getChildAt(0).performClick();
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoughtCoursesViewCourseButtonOpensItsPage() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "3");
        purchase.addProperty("item_id", "202");
        server.insert("purchases", purchase);
        try {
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
            assertEquals(detail.getString(R.string.view_course), ((TextView) detail.findViewById(R.id.buy_button)).getText().toString());
        } finally {
            server.table("purchases").remove(purchase);
        }
    }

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

    @Test
    public void theFolderLevelTileListsTheTopLevelCoursesAndItsSearchBarSearchesFolders() {
        TestServer.start();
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
        assertEquals(1, ((ListView) search.findViewById(R.id.results_list)).getAdapter().getCount());
        assertEquals("NEET Revision Folder", ((ListView) search.findViewById(R.id.results_list)).getAdapter().getItem(0));
        // a result opens on the course screen, whose demo opens the course and whose buy button shows the payment options
        ListView results = search.findViewById(R.id.results_list);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), opened.getComponent().getClassName());
        SliderCourseActivity course = Robolectric.buildActivity(SliderCourseActivity.class, opened).setup().visible().get();
        assertEquals("NEET Revision Folder", ((TextView) course.findViewById(R.id.course_name_text)).getText().toString());
        course.findViewById(R.id.view_demo_button).performClick();
        assertEquals("202", shadowOf(course).getNextStartedActivity().getStringExtra("courseid"));
        course.findViewById(R.id.buy_button).performClick();
        assertEquals(View.VISIBLE, course.paymentLayout.getVisibility());
        search.findViewById(R.id.close_button).performClick();
        assertTrue(search.isFinishing());
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.view_detail).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrendingCourseOpensOnItsDetailPageFetchedByItsId() {
        StandInServer server = TestServer.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        home.findViewById(R.id.tab_courses).performClick();
        RecyclerView[] trending = new RecyclerView[1];
        TestServer.await(() -> {
            androidx.fragment.app.Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                    .getChildFragmentManager().findFragmentByTag("f0");
            trending[0] = page instanceof TrendingFragment && page.getView() != null ? page.getView().findViewById(R.id.course_list) : null;
            return trending[0] != null && trending[0].getChildCount() > 0;
        });
        trending[0].getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderNewCourseDetailActivity.class.getName(), started.getComponent().getClassName());

        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, started).setup().visible().get();
        TestServer.await(() -> "JEE 2026 Droppers Folder Batch".equals(((TextView) detail.findViewById(R.id.course_name)).getText().toString()));
        assertTrue(server.requests().contains("GET get/coursenew_by_idv2?{id=201}"));
        detail.findViewById(R.id.buy_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

    @Test
    public void withTheNewFolderUiACourseOpensOnItsExplorePage() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"NEW_FOLDER_COURSE_UI\":\"1\"}}")
                .putString("NEW_COURSE_FILTER", "JEE").commit();
        Intent intent = new Intent(Appx.instance, FolderCoursesActivity.class).putExtra("title", "Courses");
        FolderCoursesActivity activity = Robolectric.buildActivity(FolderCoursesActivity.class, intent).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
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
}
