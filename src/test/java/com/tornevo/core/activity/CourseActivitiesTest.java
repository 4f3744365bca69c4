package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The course activities' own screens, reached from the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivitiesTest {
    @Test
    public void theCategorizedCoursesTileListsEveryCourse() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"CATEGORIZED_COURSES\",\"title\":\"Courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), started.getComponent().getClassName());

        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class, started).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.course_list);
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the filter keeps one exam's courses; its Clear button brings every course back
        activity.findViewById(R.id.filter_button).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("NEET", filter.getListView().getAdapter().getItem(1));
        filter.getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> courses.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.filter_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5);
    }

    @Test
    public void theExamStyleCourseListOpensACourseOnItsDetailPage() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"EXAM_STYLE_COURSES\":\"1\"}}")
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"PAID_COURSES\",\"title\":\"courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExampurStyleCourseActivity.class.getName(), started.getComponent().getClassName());

        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class, started).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null && courses[0].getAdapter() != null
                && courses[0].getAdapter().getItemCount() == 5 && courses[0].getChildCount() > 0);
        courses[0].getChildAt(0).performClick();
        // the course's page goes over the list
        TestServer.await(() -> activity.findViewById(R.id.buy_course) != null
                && "JEE Main 2026 Complete Batch".equals(((TextView) activity.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void theLinkedCoursesTileListsTheLinkedCoursesAndBuyOpensTheirPaymentSheet() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"LINKED_COURSES\",\"title\":\"linked courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LinkedCourseActivity.class.getName(), started.getComponent().getClassName());

        LinkedCourseActivity activity = Robolectric.buildActivity(LinkedCourseActivity.class, started).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> courses.getAdapter().getItemCount() == 2 && courses.getChildCount() > 0);
        assertEquals("NEET Revision Folder", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());

        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        // the sheet's coupon entry: an empty code is refused before any request
        activity.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.couponLayout.getVisibility());
        activity.paymentsBinding.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // paying asks the server for the order's payment link
        activity.paymentsBinding.razorpayLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/generatePaymentLink") && r.contains("item_id=202")));
    }

    @Test
    public void theOfflineCentresTileListsTheCentresAndACentresPaidCourseOpensItsPaymentSheet() {
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"OFFLINE_CENTRES\",\"title\":\"offline centres\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the user has looked through the courses tab first, so the app holds its courses
        home.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> home.findViewById(R.id.course_tabs) != null
                && ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.course_tabs)).getTabCount() >= 7);
        com.google.android.material.tabs.TabLayout courseTabs = home.findViewById(R.id.course_tabs);
        courseTabs.getTabAt(courseTabs.getTabCount() - 6).select();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/courselist")));
        home.findViewById(R.id.tab_home).performClick();
        TestServer.await(() -> home.findViewById(R.id.tiles_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.tiles_recycler)).getChildCount() == 1);
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflineCenterActivity.class.getName(), started.getComponent().getClassName());

        OfflineCenterActivity centres = Robolectric.buildActivity(OfflineCenterActivity.class, started).setup().visible().get();
        RecyclerView list = centres.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Kota", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        started = shadowOf(centres).getNextStartedActivity();
        assertEquals("Kota", started.getStringExtra("centerName"));

        OfflineCenterCoursesActivity activity = Robolectric.buildActivity(OfflineCenterCoursesActivity.class, started).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.courses_recycler);
        TestServer.await(() -> courses.getAdapter() != null && courses.getChildCount() == 2);
        assertEquals("JEE Main 2026 Classroom Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.course_name)).getText().toString());
        // the card opens the course's page over the list
        courses.getChildAt(0).performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL") instanceof app.home.CourseDetailFragment2);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        activity.getSupportFragmentManager().popBackStackImmediate();
        // a free course opens its contents
        courses.getChildAt(1).findViewById(R.id.buy_button).performClick();
        assertEquals(MyCourseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a paid one, not bought: the payment sheet, whose pay button orders it from the server
        courses.getChildAt(0).findViewById(R.id.buy_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        activity.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=101")));
    }
}
