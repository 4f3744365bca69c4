/*
 * Covers two payment sheets that price a coupon through the server and then create an order. One
 * is the test series sheet on TestSeriesSubjectActivity, reached from the rows home screen; the
 * other is the payment dialog on GoogleDriveCourseActivity. Each test signs in user 1 and opens
 * its sheet. It then checks that an empty coupon shows only an alert and sends no request, applies
 * a code the server prices, and taps the razorpay_layout option. The discount is read from the
 * sheet and the final amount from the order row the server stored, so both rest on the server's
 * coupon arithmetic.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The payment sheets of a test series (its subjects page, reached from the rows home) and of a Google Drive course: coupon and order. */
@RunWith(TestServer.Runner.class)
public class PaymentSheetsTest {
    @Test
    public void theSeriesSheetTakesACouponPricedByTheServerAndOrdersTheSeries() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // The stored configuration picks the rows home screen, which this test expects to hold
        // test_series_recycler.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{\"HOME_SCREEN\":\"rows\"},\"course\":{}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView series = home.findViewById(R.id.test_series_recycler);
        TestServer.await(() -> series.getChildCount() > 0);
        series.getChildAt(0).performClick();
        // The start may follow a server reply. peekNextStartedActivity leaves the Intent queued,
        // so getNextStartedActivity can still take it after the wait.
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TestSeriesSubjectActivity.class.getName(), started.getComponent().getClassName());

        TestSeriesSubjectActivity subjects = Robolectric.buildActivity(TestSeriesSubjectActivity.class, started).setup().visible().get();
        subjects.findViewById(R.id.buy_button).performClick();
        assertTrue(subjects.bottomSheetDialog.isShowing());
        assertEquals("JEE Main Full Mock Series", ((TextView) subjects.paymentsBinding.titleView).getText().toString());
        subjects.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, subjects.paymentsBinding.couponLayout.getVisibility());

        // an empty coupon: the alert, and nothing is asked of the server
        int asked = server.requests().size();
        ((View) subjects.paymentsBinding.submitCouponLayout).performClick();
        assertEquals(subjects.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());

        ((EditText) subjects.paymentsBinding.couponTextView).setText("TEST25");
        ((View) subjects.paymentsBinding.submitCouponLayout).performClick();
        TestServer.await(() -> subjects.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && subjects.paymentsBinding.loadingBar.getVisibility() == View.GONE);
        // 25% of 499, as the server worked it out
        assertEquals(subjects.getString(R.string.coupon_applied_successfully) + " - 25% off (up to \u20b9300) - you save \u20b9125",
                subjects.paymentsBinding.couponMessageView.getText().toString());
        // Worked numbers: 25% of 499 is 124.75, shown as 125 saved, well under the 300 cap. 499
        // less 125 gives the 374 that getTransactionPrice returns and the order carries.
        assertEquals("374", subjects.paymentViewModel.getTransactionPrice("499"));

        // earlier tests of the run may have ordered this series too: this order is the one after theirs
        int ordered = server.where("orders", "item_id", "11").size();
        ((View) subjects.paymentsBinding.razorpayLayout).performClick();
        // Choosing this option dismisses the sheet at once, before the order exists on the server.
        assertFalse(subjects.bottomSheetDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "11").size() > ordered);
        JsonArray orders = server.where("orders", "item_id", "11");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(374, order.get("amount").getAsLong());
        assertEquals("created", order.get("status").getAsString());
        // Once the order is placed, the chosen series is kept in preferences under
        // SELECTED_TEST_SERIES.
        assertTrue(AppUtils.getPreferences(subjects).contains("SELECTED_TEST_SERIES"));
    }

    @Test
    public void theDriveCourseSheetTakesACouponPricedByTheServerAndOrdersTheCourse() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // Two stored categories give two rows; the second one, NEET, is the one tapped.
        AppUtils.getPreferences(Appx.instance).edit().putString("ALL_GD_CATEGORIES_LIST",
                "[{\"exam_category\":\"JEE\"},{\"exam_category\":\"NEET\"}]").commit();
        // the Drive courses tile's screen
        GoogleDriveCourseActivity activity = Robolectric.buildActivity(GoogleDriveCourseActivity.class).setup().visible().get();
        RecyclerView categories = activity.findViewById(R.id.course_category_rv);
        TestServer.await(() -> categories.getChildCount() == 2);
        categories.getChildAt(1).performClick();
        // A one-element array lets the await lambda keep the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] courses = new RecyclerView[1];
        // The course list exists only after the category tap, so the wait checks in turn for the
        // view, an adapter with two courses, and a laid-out child.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.item_list)) != null && courses[0].getAdapter() != null
                && courses[0].getAdapter().getItemCount() == 2 && courses[0].getChildCount() > 0);
        // The second course may be off screen. Scrolling to it and idling the main looper lays it
        // out, so findViewByPosition can return its row.
        courses[0].scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View course = courses[0].getLayoutManager().findViewByPosition(1);
        assertEquals("Genetics Drive Pack", ((TextView) course.findViewById(R.id.name)).getText().toString());
        course.findViewById(R.id.course_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        assertEquals(AppUtils.formatPrice(349.0), ((TextView) activity.paymentDialog.findViewById(R.id.price)).getText().toString());
        activity.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.couponLayout.getVisibility());

        int asked = server.requests().size();
        activity.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());

        activity.couponTextView.setText("WELCOME10");
        activity.submitCouponLayout.performClick();
        TestServer.await(() -> activity.couponMessageLayout.getVisibility() == View.VISIBLE);
        // 10% of 349 is 34.9, shown as 35 saved under the 500 cap. 349 less 35 is the total of 314
        // that the dialog shows and the order stores.
        assertEquals(activity.getString(R.string.coupon_applied_successfully) + " - 10% off (up to \u20b9500) - you save \u20b935",
                activity.couponMessageView.getText().toString());
        // the sheet shows the discount and the new total
        assertEquals(AppUtils.formatPrice(35.0) + " " + AppUtils.formatPrice(314.0), ((TextView) activity.paymentDialog.findViewById(R.id.discount)).getText()
                + " " + ((TextView) activity.paymentDialog.findViewById(R.id.total)).getText());
        // The coupon request names the course as item_type 6 and item_id 305.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("item_type=6")
                && r.contains("item_id=305")));

        activity.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "305").size() > 0);
        JsonObject order = server.where("orders", "item_id", "305").get(0).getAsJsonObject();
        // 349 less 10%, as the server worked it out
        assertEquals(314, order.get("amount").getAsLong());
    }
}
