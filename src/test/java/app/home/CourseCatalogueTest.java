/*
 * Exercises the course screens under Robolectric: the main courses tab with its tab strip and
 * pager, its skeleton, combo, paged and single-tab variants, study passes, the zone, teacher and
 * drive course screens, the classes screen and the subscription list. Each test seeds state
 * through the server's tables, Home.serve or preferences, builds the activity and polls with
 * TestServer.await because loads run asynchronously. Several tests put back what they changed in
 * finally blocks so later tests see the default data. Three private helpers find the fragment a
 * pager shows through the tags its adapter gives its pages.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseFilterActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.google.gson.Gson;
import android.widget.EditText;
import android.widget.FrameLayout;
import java.util.Collections;
import app.adapter.SkeletonCourseAdapter;
import app.adapter.StudyPassAdapter;
import com.tornevo.core.Appx;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.preference.PreferenceManager;
import app.util.AppUtils;
import stubs.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubs.server.TestServer;

/** C1, C2, C6, C7, C8: the courses tab shows its tabs, the categories from the server among them, and every course under "All courses". */
@RunWith(TestServer.Runner.class)
public class CourseCatalogueTest {
    @Test
    public void theCoursesTabListsTheServersCoursesAndATapOpensOne() {
        StandInServer server = TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The courses tab builds its strip only after the categories arrive, so the strip is
        // awaited rather than read right after the click.
        activity.findViewById(R.id.tab_courses).performClick();
        // Trending, (My courses, once the user has one,) All courses, then the server's five categories
        TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() >= 7);
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        // Counted from the end because Trending and My courses may or may not appear: the last six
        // tabs are All courses and five categories. With seven tabs, all is 1, and Class 12, the
        // fourth category, sits at index 5.
        int all = tabs.getTabCount() - 6;
        assertEquals("All courses", tabs.getTabAt(all).getText().toString());
        assertEquals("Class 12", tabs.getTabAt(all + 4).getText().toString());

        // Selecting the tab moves the pager; the page it shows is looked up through list on each
        // poll.
        tabs.getTabAt(all).select();
        ViewPager2 pager = activity.findViewById(R.id.course_tabs_viewPager);
        // list returns null until the current page is an AllCourseFragment with a view, so the
        // whole lookup is repeated on every poll instead of being held in a variable.
        TestServer.await(() -> list(activity, pager) != null && list(activity, pager).getAdapter() != null
                && list(activity, pager).getAdapter().getItemCount() == 5 && list(activity, pager).getChildCount() > 0);
        RecyclerView courses = list(activity, pager);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // pulled down, the list fetches the courses again
        long fetched = server.requests().stream().filter(r -> r.startsWith("GET get/courselist")).count();
        // SwipeRefreshLayout keeps its listener in the private field mListener, and calling
        // onRefresh on it runs the same path as a pull-down without a touch gesture. This holds
        // only while the list's direct parent is the refresh layout.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(courses.getParent(), "mListener");
        refresh.onRefresh();
        TestServer.await(() -> server.requests().stream().filter(r -> r.startsWith("GET get/courselist")).count() == fetched + 1);

        // A tap on the row starts the detail activity, while the buy button is a separate view
        // inside the same row and does something else.
        courses.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());

        // its buy button offers the course's pricing plans first
        courses.getChildAt(0).findViewById(R.id.course_button).performClick();
        // The pricing-plan chooser is an AppCompat AlertDialog, whose title view carries the
        // appcompat alertTitle id and shows the course name.
        androidx.appcompat.app.AlertDialog plans = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) plans.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /** C1 for a user with a course: the courses tab offers "My courses" at once, with no visit to My purchases first. */
    @Test
    public void aUserWithACourseSeesMyCoursesAtOnce() {
        StandInServer server = TestServer.start();
        // Login is saved before the purchase row, and both come before MainActivity is built, so
        // the launch-time fetch already sees the purchase.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "103");
        purchase.addProperty("folder_wise_course", "0");
        // Inserted into the table the server answers from, so the my-courses request returns item
        // 103 for user 1.
        server.insert("purchases", purchase);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // Waits for the launch-time my-courses fetch before opening the tab; that fetch is
            // what lets My courses appear without a visit to My purchases.
            TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/mycoursev2")));
            activity.findViewById(R.id.tab_courses).performClick();
            TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                    && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() >= 7);
            TabLayout tabs = activity.findViewById(R.id.course_tabs);
            // just before "All courses" and the server's six categories
            assertEquals(activity.getString(R.string.my_courses), tabs.getTabAt(tabs.getTabCount() - 7).getText().toString());
        } finally {
            // The purchases table is shared by later tests, so the row is removed in finally, even
            // when an assertion fails.
            server.table("purchases").remove(purchase);
        }
    }

    @Test
    public void theSkeletonStyleListsTheCourses() {
        StandInServer server = TestServer.start();
        // the server's configuration with the skeleton course list on
        JsonArray configs = server.table("configuration");
        // A deep copy of the last configuration row, so the flag is set on the copy and the
        // table's own object is left unchanged.
        JsonObject config = configs.get(configs.size() - 1).getAsJsonObject().deepCopy();
        config.getAsJsonObject("course").addProperty("SKELETON_COURSE_LIST", "1");
        // The edited copy goes to Home.serve under "configuration" before launch, so Home.launch
        // starts with the skeleton flag on.
        Home.serve(server, "configuration", config.toString());
        try {
            MainActivity activity = Home.launch();
            activity.findViewById(R.id.tab_courses).performClick();
            TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                    && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() >= 6);
            TabLayout tabs = activity.findViewById(R.id.course_tabs);
            // Six from the end is All courses, followed by the five categories, the same position
            // as in the first test.
            tabs.getTabAt(tabs.getTabCount() - 6).select();
            assertEquals("All courses", tabs.getTabAt(tabs.getTabCount() - 6).getText().toString());
            ViewPager2 pager = activity.findViewById(R.id.course_tabs_viewPager);
            // The adapter being a SkeletonCourseAdapter is the sign that the flag took effect; its
            // rows use a title view rather than name.
            TestServer.await(() -> list(activity, pager) != null && list(activity, pager).getAdapter() instanceof SkeletonCourseAdapter
                    && list(activity, pager).getChildCount() > 0);
            assertEquals("NEET 2026 Biology Crash Course", ((TextView) list(activity, pager).getChildAt(0).findViewById(R.id.title)).getText().toString());
        } finally {
            // Runs in finally after Home.serve, whether or not the assertions pass.
            Home.restore();
        }
    }

    @Test
    public void theComboTabListsTheCombosAndBuyOpensTheComboPaymentSheet() {
        StandInServer server = TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() >= 7);
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        // the server's "Combo" category is the combo tab
        int combo = tabs.getTabCount() - 1;
        assertEquals("Combo", tabs.getTabAt(combo).getText().toString());
        tabs.getTabAt(combo).select();
        ViewPager2 pager = activity.findViewById(R.id.course_tabs_viewPager);
        // the list is drawn once the combos are in
        TestServer.await(() -> page(activity, pager) instanceof ComboFragment && page(activity, pager).getView() != null
                && ((ComboFragment) page(activity, pager)).recyclerView.getChildCount() == 2);
        ComboFragment fragment = (ComboFragment) page(activity, pager);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET get/getcombo")));
        // pulled down, it lists what the server sends now and stops its spinner
        try {
            // A third combo is served before the refresh, so the refreshed list must grow from two
            // items to three.
            Home.serve(server, "combos", "{\"id\":\"9\",\"title\":\"NEET combo\",\"price\":\"4999\"}");
            // The spinner is switched on by hand because calling the listener directly does not
            // start it; isRefreshing afterwards then shows the fragment turned it off.
            fragment.swipeRefresh.setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(fragment.swipeRefresh, "mListener").onRefresh();
            TestServer.await(() -> fragment.recyclerView.getAdapter().getItemCount() == 3);
            assertFalse(fragment.swipeRefresh.isRefreshing());
        } finally {
            Home.restore();
        }
        // The card is read after the refresh, so it is the first item of the three-item list.
        android.view.View card = fragment.recyclerView.getChildAt(0);
        assertEquals("JEE Main + Test Series combo", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("30 full mock tests", ((TextView) card.findViewById(R.id.feature_2)).getText().toString());

        // The combo's buy button must open the activity's bottomDialog and leave its itemType at
        // 4.
        card.findViewById(R.id.combo_button).performClick();
        assertTrue(activity.bottomDialog.isShowing());
        assertEquals(4, activity.itemType);
    }

    @Test
    public void aStudyPassOpensItsCourseTabsFromThePassesOwnApi() {
        StandInServer server = TestServer.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a pass of the pass list, with its own API (the list stores it under SELECTED_STUDYPASS and opens the pass)
        StudyPassDataModel pass = new Gson().fromJson("{\"id\":\"1\",\"title\":\"Class 11 pass\",\"api_url\":\""
                + server.baseUrl() + "studypass/1\"}", StudyPassDataModel.class);
        // The adapter is driven by hand: a holder is made on a bare FrameLayout parent, bound to
        // position 0, and its row clicked, which starts the pass activity without any list on
        // screen.
        StudyPassAdapter adapter = new StudyPassAdapter(home, Collections.singletonList(pass), false);
        StudyPassAdapter.StudyPassHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StudyPassActivity.class.getName(), started.getComponent().getClassName());

        StudyPassActivity activity = Robolectric.buildActivity(StudyPassActivity.class, started).setup().visible().get();
        // All courses, then the pass's one category
        TestServer.await(() -> activity.findViewById(R.id.tabs) != null && ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() == 2);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("All courses", tabs.getTabAt(0).getText().toString());
        assertEquals("Class 11", tabs.getTabAt(1).getText().toString());
        // The course list holds one course once the pass's response is in.
        TestServer.await(() -> activity.findViewById(R.id.course_list) != null
                && ((RecyclerView) activity.findViewById(R.id.course_list)).getChildCount() == 1);
        RecyclerView courses = activity.findViewById(R.id.course_list);
        assertEquals("Class 11 Chemistry Basics", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The logged request goes to the pass's own path with a trailing slash and a teacher-id
        // query parameter.
        assertTrue(server.requests().contains("GET studypass/1/?{bharatstudy_teacher_id=1}"));
    }

    @Test
    public void myZoneShowsItsTabsAndTheUsersOwnCourses() {
        StandInServer server = TestServer.start();
        // A login and a purchase of course 103, with item_type 1, for user 1 give the zone's My
        // courses tab exactly one row.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // the user owns one course (the stand-in records purchases only through tests)
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "103");
        purchase.addProperty("item_type", "1");
        server.insert("purchases", purchase);
        // The tile configuration has a single MY_ZONE tile, so the tiles list has one child, and
        // clicking it starts ZoneActivity.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"MY_ZONE\",\"title\":\"my zone\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ZoneActivity.class.getName(), started.getComponent().getClassName());

        ZoneActivity zone = Robolectric.buildActivity(ZoneActivity.class, started).setup().visible().get();
        // Three tabs are expected, with My courses first and Recent classes last.
        TestServer.await(() -> zone.findViewById(R.id.tabs) != null && ((TabLayout) zone.findViewById(R.id.tabs)).getTabCount() == 3);
        TabLayout tabs = zone.findViewById(R.id.tabs);
        assertEquals("My courses", tabs.getTabAt(0).getText().toString());
        assertEquals("Recent classes", tabs.getTabAt(2).getText().toString());
        TestServer.await(() -> zone.findViewById(R.id.course_list) != null
                && ((RecyclerView) zone.findViewById(R.id.course_list)).getChildCount() == 1);
        RecyclerView mine = zone.findViewById(R.id.course_list);
        // Rows in the zone's list show their name in a title view, not name.
        assertEquals("Class 12 Physics Foundation", ((TextView) mine.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTeachersPageListsTheTeachersCourses() {
        TestServer.start();
        // as the instructor's page opens it: the teacher's id and name
        Intent intent = new Intent(Appx.instance, TeacherDetailsActivity.class).putExtra("id", "31").putExtra("name", "Rohit Mehra");
        // The first controller is kept so its lifecycle can be run down by hand.
        org.robolectric.android.controller.ActivityController<TeacherDetailsActivity> before =
                Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().visible();
        // the page is made again from its saved state, as after its process ended
        android.os.Bundle saved = new android.os.Bundle();
        // The order matters: pause, then save the state into the bundle, then stop and destroy, as
        // the system does before the process ends.
        before.pause().saveInstanceState(saved).stop().destroy();
        // A new activity with the same intent and the saved bundle must still load the teacher's
        // two courses and show the name.
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup(saved).visible().get();
        TestServer.await(() -> activity.findViewById(R.id.course_list) != null
                && ((RecyclerView) activity.findViewById(R.id.course_list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.course_list)).getAdapter().getItemCount() == 2
                && ((RecyclerView) activity.findViewById(R.id.course_list)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.course_list);
        assertEquals("Mechanics Drive Notes", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Rohit Mehra", ((TextView) activity.findViewById(R.id.teacher_name)).getText().toString());
        // the teacher's name opens the details
        activity.findViewById(R.id.teacher_name).performClick();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.details_layout).getVisibility());
    }

    @Test
    public void driveCategoriesLeadToTheirCoursesAndAPaidOneOpensThePaymentSheet() {
        TestServer.start();
        // the categories show from what the last visit fetched (each visit fetches them for the next)
        AppUtils.getPreferences(Appx.instance).edit().putString("ALL_GD_CATEGORIES_LIST",
                "[{\"exam_category\":\"JEE\"},{\"exam_category\":\"NEET\"}]").commit();
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().visible().get();
        RecyclerView categories = activity.findViewById(R.id.course_category_rv);
        TestServer.await(() -> categories.getChildCount() == 2);
        assertEquals("JEE", ((TextView) categories.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Clicking JEE loads its courses into item_list, three of them.
        categories.getChildAt(0).performClick();
        TestServer.await(() -> activity.findViewById(R.id.item_list) != null
                && ((RecyclerView) activity.findViewById(R.id.item_list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.item_list)).getAdapter().getItemCount() == 3
                && ((RecyclerView) activity.findViewById(R.id.item_list)).getChildCount() > 0);
        RecyclerView courses = activity.findViewById(R.id.item_list);
        assertEquals("Mechanics Drive Notes", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The buy button of the first course shows the activity's paymentDialog.
        courses.getChildAt(0).findViewById(R.id.course_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
    }

    @Test
    public void aDriveCategorysSubCategoryListsOnlyItsCourses() {
        TestServer.start();
        // The same stored categories as the previous test, so JEE is again the first row.
        AppUtils.getPreferences(Appx.instance).edit().putString("ALL_GD_CATEGORIES_LIST",
                "[{\"exam_category\":\"JEE\"},{\"exam_category\":\"NEET\"}]").commit();
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().visible().get();
        RecyclerView categories = activity.findViewById(R.id.course_category_rv);
        TestServer.await(() -> categories.getChildCount() == 2);
        categories.getChildAt(0).performClick();
        // JEE's sub-categories, in the order of its courses
        TestServer.await(() -> activity.findViewById(R.id.sub_category_chips) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.sub_category_chips)).getChildCount() == 2);
        android.view.ViewGroup chips = activity.findViewById(R.id.sub_category_chips);
        assertEquals("Physics", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("Chemistry", ((TextView) chips.getChildAt(1)).getText().toString());

        chips.getChildAt(0).performClick();
        // The sub-category list is a fragment added after the click under the tag
        // GOOGLE_DRIVE_SUB_CATEGORY, so it is looked up again on each poll until its list has
        // rows.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GOOGLE_DRIVE_SUB_CATEGORY") instanceof CourseSubCategoryFragment
                && ((CourseSubCategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("GOOGLE_DRIVE_SUB_CATEGORY")).recyclerView != null
                && ((CourseSubCategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("GOOGLE_DRIVE_SUB_CATEGORY")).recyclerView.getChildCount() > 0);
        RecyclerView physics = ((CourseSubCategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("GOOGLE_DRIVE_SUB_CATEGORY")).recyclerView;
        // Physics: two of JEE's three courses
        assertEquals(2, physics.getAdapter().getItemCount());
        assertEquals("Mechanics Drive Notes", ((TextView) physics.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void theClassesCoursesTabOpensAClassOnItsCourseTabs() {
        StandInServer server = TestServer.start();
        // COURSES_SCREEN set to classes makes the courses tab show a list of classes; the
        // controller is kept so the activity can be recreated later.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{\"COURSES_SCREEN\":\"classes\"},\"course\":{}}").commit();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity activity = screen.get();
        activity.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> activity.findViewById(R.id.item_list) != null
                && ((android.widget.ListView) activity.findViewById(R.id.item_list)).getCount() == 4);
        android.widget.ListView classes = activity.findViewById(R.id.item_list);
        assertEquals("Class 12", classes.getItemAtPosition(3));
        // performItemClick with a null view runs the list's item listener for position 3, Class
        // 12; idling the main looper then runs the pending main-thread work that opens the class.
        classes.performItemClick(null, 3, 3);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Class 12", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        assertEquals("All courses", tabs.getTabAt(0).getText().toString());
        // On this screen All courses is first and My courses is last.
        assertEquals("My courses", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        // the class's own courses, fetched by its id
        TestServer.await(() -> activity.findViewById(R.id.course_list) != null
                && ((RecyclerView) activity.findViewById(R.id.course_list)).getChildCount() == 1);
        RecyclerView courses = activity.findViewById(R.id.course_list);
        assertEquals("Class 12 Physics Foundation", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The class's id 12 is sent to the course list as exam_id.
        assertTrue(server.requests().contains("GET get/courselist?{exam_id=12}"));

        // turned: the class screen and its tabs are made again, still on class 12
        screen.recreate();
        MainActivity turned = screen.get();
        TestServer.await(() -> turned.findViewById(R.id.course_list) != null
                && ((RecyclerView) turned.findViewById(R.id.course_list)).getChildCount() == 1);
        assertEquals("Class 12", ((TextView) turned.findViewById(R.id.title)).getText().toString());
        RecyclerView again = turned.findViewById(R.id.course_list);
        assertEquals("Class 12 Physics Foundation", ((TextView) again.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aClassesCategoryTabsShowOnlyWithDynamicCourses() {
        TestServer.start();
        // the tiles home stores the server's categories as it opens
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{\"HOME_SCREEN\":\"tiles\",\"COURSES_SCREEN\":\"classes\"},\"course\":{\"DYNAMIC_COURSES\":\"1\"}}").commit();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity activity = screen.get();
        // Waits until ALL_CATEGORIES_LIST is stored, since the category tabs are built from it.
        TestServer.await(() -> !AppUtils.getPreferences(Appx.instance).getString("ALL_CATEGORIES_LIST", "").isEmpty());
        activity.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> activity.findViewById(R.id.item_list) != null
                && ((android.widget.ListView) activity.findViewById(R.id.item_list)).getCount() == 4);
        ((android.widget.ListView) activity.findViewById(R.id.item_list)).performItemClick(null, 2, 2);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        // With the flag on, the class screen shows seven tabs: All courses at 0, JEE at 1 and
        // Combo at 5.
        assertEquals(7, tabs.getTabCount());
        assertEquals("JEE", tabs.getTabAt(1).getText().toString());
        assertEquals("Combo", tabs.getTabAt(5).getText().toString());

        // turned: the category tabs are made again, JEE's still with its two courses
        screen.recreate();
        MainActivity turned = screen.get();
        // classPage finds the restored page at position 1, JEE, through its pager tag, and its
        // list must again hold two courses.
        TestServer.await(() -> classPage(turned, 1) != null && classPage(turned, 1).getAdapter().getItemCount() == 2);

        // without the flag, a class has its own courses and the user's only
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{\"HOME_SCREEN\":\"tiles\",\"COURSES_SCREEN\":\"classes\"},\"course\":{}}").commit();
        // Popping the back stack returns from the class's tabs to the class list, and its four
        // classes are awaited before the click.
        turned.getSupportFragmentManager().popBackStackImmediate();
        TestServer.await(() -> ((android.widget.ListView) turned.findViewById(R.id.item_list)).getCount() == 4);
        ((android.widget.ListView) turned.findViewById(R.id.item_list)).performItemClick(null, 2, 2);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Without the flag only two tabs remain: the class's own courses and the user's.
        assertEquals(2, ((TabLayout) turned.findViewById(R.id.course_tabs)).getTabCount());
    }


    /** The course list of the class screen's page at this position (as FragmentPagerAdapter tags it). */
    private static RecyclerView classPage(MainActivity activity, int position) {
        // The class screen is the fragment in main_frame, and its pages live in that fragment's
        // child fragment manager.
        ClassCourseFragment classes = (ClassCourseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        androidx.fragment.app.Fragment page = classes.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + classes.viewPager.getId() + ":" + position);
        // Null until the page exists and has a view, so await conditions may call it repeatedly.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.course_list);
    }

    /** The page the pager shows (ViewPager2 tags its pages "f" + position). */
    private static androidx.fragment.app.Fragment page(MainActivity activity, ViewPager2 pager) {
        // The tag is "f" plus the current item, so the third page is f2; null if that page has not
        // been made yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** The course list of the page the pager shows (ViewPager2 tags its pages "f" + position). */
    private static RecyclerView list(MainActivity activity, ViewPager2 pager) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        // Null unless the current page is an AllCourseFragment with a view, so await conditions
        // may call it repeatedly until the page is ready.
        return page instanceof AllCourseFragment && page.getView() != null ? page.getView().findViewById(R.id.course_list) : null;
    }

    @Test
    public void aDriveCourseCallBackIsAskedForByATenDigitPhone() {
        TestServer.start();
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().visible().get();
        activity.findViewById(R.id.call_back_button).performClick();
        // The call-back button must show the activity's phoneDialog itself, not some other dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask == activity.phoneDialog && ask.isShowing());
        // Submitting with an empty field shows the enter-your-number toast and keeps the dialog
        // open.
        ask.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter your phone number to continue", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.phone_input)).setText("987654321");
        ask.findViewById(R.id.submit).performClick();
        // Nine digits give the ten-digit toast, and the dialog stays open.
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.phone_input)).setText("9876543210");
        ask.findViewById(R.id.submit).performClick();
        // Ten digits pass both checks, and submit dismisses the dialog.
        assertFalse(ask.isShowing());
    }

    /** The rows home's subscription link (its extras): the exam-style list of the subscription's courses only. */
    @Test
    public void theSubscriptionLinkListsTheSubscriptionsCourses() {
        StandInServer server = TestServer.start();
        // The extras match the rows home's subscription link: type LAYOUT_SUBSCRIPTION and course
        // id -1.
        Intent intent = new Intent(Appx.instance, CourseFilterActivity.class)
                .putExtra("type", AppConstants.LAYOUT_SUBSCRIPTION).putExtra("courseid", "-1");
        CourseFilterActivity activity = Robolectric.buildActivity(CourseFilterActivity.class, intent).setup().visible().get();
        // A one-element array lets the lambda keep the list it found, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null && courses[0].getAdapter() != null
                && courses[0].getAdapter().getItemCount() == 2 && courses[0].getChildCount() > 0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses[0].getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The subscription list is fetched from its own path with folder_wise_course=0.
        assertTrue(server.requests().contains("GET get/courselistsubscription?{folder_wise_course=0}"));
    }

    /** C1 paged: the exam-style list shows ten courses and pages in the rest when scrolled to its end. */
    @Test
    public void thePagedCourseListPagesInTheRestAtItsEnd() {
        StandInServer server = TestServer.start();
        // Seven extra JEE courses, ids 901 to 907, are served so the list holds more than one page
        // of ten.
        for (int i = 1; i <= 7; i++) {
            Home.serve(server, "courses", "{\"id\":\"90" + i + "\",\"course_name\":\"Revision batch " + i
                    + "\",\"exam_category\":\"JEE\",\"is_paid\":\"0\",\"price\":\"999\",\"pricing_plans\":[]}");
        }
        try {
            // EXAM_STYLE_COURSES and COURSE_PAGINATION switched on, so the first load shows
            // exactly ten courses.
            AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                    "{\"basic\":{},\"course\":{\"EXAM_STYLE_COURSES\":\"1\",\"COURSE_PAGINATION\":\"1\"}}").commit();
            ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().visible().get();
            RecyclerView[] courses = new RecyclerView[1];
            TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null
                    && courses[0].getAdapter() != null && courses[0].getAdapter().getItemCount() == 10);
            // Scrolling to the tenth item reaches the end and starts the next page.
            courses[0].scrollToPosition(9);
            // The count first becomes 11; after 600 ms of main-looper time it must be 12, so both
            // steps are checked.
            TestServer.await(() -> courses[0].getAdapter().getItemCount() == 11);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(12, courses[0].getAdapter().getItemCount());
        } finally {
            Home.restore();
        }
    }

    /** C2 with one tab (no trending, no course of the user's, no categories): the all-courses list fills the page, no tab strip. */
    @Test
    public void aSingleCourseTabShowsItsListWithoutTabs() {
        StandInServer server = TestServer.start();
        // A copy of the categories is kept, and the shared table is emptied so no category tabs
        // are made; finally adds the copies back.
        JsonArray categories = server.table("course_categories").deepCopy();
        while (server.table("course_categories").size() > 0) server.table("course_categories").remove(0);
        try {
            // Trending off, with no login and so no purchases, leaves All courses as the only tab.
            AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                    "{\"basic\":{\"ENABLE_TRENDING\":\"0\"},\"course\":{}}").commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            activity.findViewById(R.id.tab_courses).performClick();
            // fragment_container holds the all-courses list directly when there is a single tab.
            TestServer.await(() -> activity.findViewById(R.id.fragment_container) != null
                    && activity.findViewById(R.id.course_list) != null
                    && ((RecyclerView) activity.findViewById(R.id.course_list)).getAdapter() != null
                    && ((RecyclerView) activity.findViewById(R.id.course_list)).getAdapter().getItemCount() == 5);
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.fragment_container).getVisibility());
            // The tab strip is gone, not merely empty.
            assertEquals(android.view.View.GONE, activity.findViewById(R.id.course_tabs).getVisibility());
        } finally {
            server.table("course_categories").addAll(categories);
        }
    }

    /** C1 when the server cannot be reached: the course list gives way to the no-connection view. */
    @Test
    public void anUnreachableServerShowsTheNoConnectionView() throws java.io.IOException {
        StandInServer server = TestServer.start();
        int closed;
        // A server socket opened on port 0 gets a free port; once try-with-resources closes it,
        // nothing listens there.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // BASE_URL points the app at that closed port, so the course request cannot connect.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("BASE_URL", "http://127.0.0.1:" + closed + "/").commit();
        try {
            ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().visible().get();
            TestServer.await(() -> activity.findViewById(R.id.no_network_layout) != null
                    && activity.findViewById(R.id.no_network_layout).getVisibility() == android.view.View.VISIBLE);
            // With the server unreachable, the no-network layout is shown and the course list is
            // hidden.
            assertEquals(android.view.View.GONE, activity.findViewById(R.id.course_list).getVisibility());
        } finally {
            // the server again, for the tests after this one
            PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("BASE_URL", server.baseUrl()).commit();
            // Called after BASE_URL is set back to the server's URL, for the tests that follow.
            app.network.ApiClient.getInstance(Appx.instance);
        }
    }
}
