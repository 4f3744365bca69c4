/*
 * Follows the offline-centres tile from the home screen to a centre's course list, then checks how
 * a course is bought, refused for lacking a price, or opened in detail. openCenter writes a
 * one-tile home configuration, builds each screen from the intent the last one started, and
 * returns the course list of the chosen centre row. The purchase test checks the payment sheet's
 * amounts, which plan and coupon reach the order request, and coupon handling. The others cover a
 * course whose data gives no usable price and the detail and explore pages.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.home.CourseDetailFragment;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The offline centres tile: the centres, the courses of one, a course's details and its purchase. */
@RunWith(TestServer.Runner.class)
public class OfflineCenterTest {

    /** Opens the offline centres from their home tile, then the courses of the centre in the row at this position. */
    private static OfflineCenterCoursesActivity openCenter(int row) {
        // Committed before MainActivity is built, so the home shows only this tile and the wait
        // below can expect a single child.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"OFFLINE_CENTRES\",\"title\":\"offline centres\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflineCenterActivity.class.getName(), started.getComponent().getClassName());
        OfflineCenterActivity centers = Robolectric.buildActivity(OfflineCenterActivity.class, started).setup().visible().get();
        RecyclerView list = centers.findViewById(R.id.centers_recycler);
        // Waiting for more children than row makes sure the row index exists before it is clicked.
        TestServer.await(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        started = shadowOf(centers).getNextStartedActivity();
        assertEquals(OfflineCenterCoursesActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineCenterCoursesActivity.class, started).setup().visible().get();
    }

    @Test
    public void aCentresPaidCourseIsOrderedFromItsPaymentSheet() {
        // The session is committed even before the server starts, so every screen built afterwards
        // sees user 2.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        StandInServer server = TestServer.start();
        OfflineCenterCoursesActivity activity = openCenter(0);
        assertEquals("Kota", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.courses_recycler);
        TestServer.await(() -> list.getChildCount() == 2);
        View paid = list.getChildAt(0);
        assertEquals("JEE Main 2026 Classroom Batch", ((TextView) paid.findViewById(R.id.course_name)).getText().toString());
        // only the course with an installment amount offers EMI
        assertEquals(View.VISIBLE, paid.findViewById(R.id.emi_button).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.emi_button).getVisibility());

        // a plan and a coupon that another item's sheet left behind go with no order of this course
        AppUtils.getPreferences(activity).edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "2")
                .putString("DISCOUNT_MODEL", "{\"coupon_code\":\"WELCOME10\"}").commit();
        paid.findViewById(R.id.buy_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        // the sheet shows the course's price without GST, the GST and the total
        assertEquals(AppUtils.formatPrice(4236.0), ((TextView) activity.paymentDialog.findViewById(R.id.price)).getText().toString());
        assertEquals("+ " + AppUtils.formatPrice(763.0), ((TextView) activity.paymentDialog.findViewById(R.id.gst)).getText().toString());
        assertEquals(AppUtils.formatPrice(4999.0), ((TextView) activity.paymentDialog.findViewById(R.id.total)).getText().toString());
        // The session is written again into the preferences of the payment view model's
        // application, so the order request it sends carries user 2.
        PreferenceManager.getDefaultSharedPreferences(activity.paymentViewModel.getApplication()).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        activity.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        // The order is matched in the server's request log by method, path and the item id in its
        // form text.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=101")));
        assertTrue(!activity.paymentDialog.isShowing());
        // pricing_plan_id=-1 and the absent WELCOME10 confirm that the plan id and coupon stored
        // earlier were not sent.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=101")
                && r.contains("pricing_plan_id=-1") && !r.contains("WELCOME10")));

        // the sheet's own coupon: Apply with nothing typed, then a coupon for this course, which goes with the EMI order
        paid.findViewById(R.id.buy_button).performClick();
        activity.paymentDialog.findViewById(R.id.submit_coupon).performClick();
        // Applying with an empty box only raises the coupon_alert toast.
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // a coupon the server refuses is taken off the sheet, so it goes with no order
        EditText coupon = activity.paymentDialog.findViewById(R.id.coupon_text);
        coupon.setText("TEST25");
        activity.paymentDialog.findViewById(R.id.submit_coupon).performClick();
        // A cleared box is the sign the refused coupon was dropped; the wait ends when its length
        // reaches zero.
        TestServer.await(() -> coupon.length() == 0);
        coupon.setText("FLAT200");
        activity.paymentDialog.findViewById(R.id.submit_coupon).performClick();
        TestServer.await(() -> activity.paymentDialog.findViewById(R.id.discount_layout).getVisibility() == View.VISIBLE);
        // The accepted coupon takes 200 off: 4999 minus 200 gives the 4799 total, shown once the
        // discount row is visible.
        assertEquals(AppUtils.formatPrice(4799.0), ((TextView) activity.paymentDialog.findViewById(R.id.total)).getText().toString());
        activity.paymentDialog.findViewById(R.id.bharatx_layout).performClick();
        // This order carries coupon_code=FLAT200, so a coupon applied on the sheet does go with
        // the order, unlike the one left in preferences.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2")
                && r.contains("itemid=101") && r.contains("coupon_code=FLAT200")));
    }

    @Test
    public void aCentresCourseWithoutAPriceOpensNoPaymentSheet() {
        StandInServer server = TestServer.start();
        // A third centre and a paid course with installment_amount 0, no book and no price field
        // are added straight into the stub server's tables, so openCenter(2) reaches them.
        JsonObject center = JsonParser.parseString("{\"offline_center\":\"Pune\"}").getAsJsonObject();
        JsonObject course = JsonParser.parseString("{\"id\":\"104\",\"offline_center\":\"Pune\",\"course_name\":\"Optics weekend batch\","
                + "\"is_paid\":1,\"test_series_id\":\"0\",\"book_id\":\"0\",\"book\":null,\"installment_amount\":\"0\"}").getAsJsonObject();
        server.table("offline_centers").add(center);
        server.table("offline_center_courses").add(course);
        // The finally block removes both rows whatever the outcome, since these tables serve the
        // other tests too.
        try {
            OfflineCenterCoursesActivity activity = openCenter(2);
            RecyclerView list = activity.findViewById(R.id.courses_recycler);
            TestServer.await(() -> list.getChildCount() == 1);
            list.getChildAt(0).findViewById(R.id.buy_button).performClick();
            assertEquals(activity.getString(R.string.price_invalid), ShadowToast.getTextOfLatestToast());
            // paymentDialog stays null: the sheet was never created for this course, only the
            // price_invalid toast shown.
            assertNull(activity.paymentDialog);
        } finally {
            server.table("offline_centers").remove(center);
            server.table("offline_center_courses").remove(course);
        }
    }

    @Test
    public void aTappedCourseShowsItsDetailsAndItsEmiButtonOpensTheEmiForm() {
        StandInServer server = TestServer.start();
        OfflineCenterCoursesActivity activity = openCenter(0);
        RecyclerView list = activity.findViewById(R.id.courses_recycler);
        TestServer.await(() -> list.getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.emi_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("itemId"));

        // the app's course detail page, for the course tapped, with its price, FAQs, faculty and offers
        long asked = server.requests().stream().filter(r -> r.contains("101") && (r.startsWith("GET get/faqs")
                || r.startsWith("GET get/instructors") || r.startsWith("GET get/featured_discounts"))).count();
        // The count taken just before this click is the baseline, since the shared log may hold
        // such requests from other tests.
        list.getChildAt(0).performClick();
        // Idling the main looper lets the fragment transaction started by the click complete, so
        // findFragmentByTag can find COURSE_DETAIL.
        ShadowLooper.idleMainLooper();
        CourseDetailFragment details = (CourseDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL");
        TestServer.await(() -> AppUtils.formatPrice("4999").equals(details.getBinding().captionText.getText().toString()));
        // Three more requests of these kinds for course 101 must appear after the page opens.
        TestServer.await(() -> server.requests().stream().filter(r -> r.contains("101") && (r.startsWith("GET get/faqs")
                || r.startsWith("GET get/instructors") || r.startsWith("GET get/featured_discounts"))).count() == asked + 3);

        // with course explore on, the explore page shows the next course tapped, not the one before
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"NEW_FOLDER_COURSE_UI\":\"1\"}}").commit();
        // With NEW_FOLDER_COURSE_UI set to "1" just above, this tap starts CourseExploreActivity
        // instead of showing the fragment in place.
        list.getChildAt(1).performClick();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestServer.await(() -> page.getCourse() != null && AppUtils.formatPrice("0").equals(page.getBinding().captionText.getText().toString()));
        // The id shows the explore page holds course 103 from the second row, not 101 opened
        // earlier; its formatted price is 0.
        assertEquals("103", page.getCourse().getId());
    }
}
