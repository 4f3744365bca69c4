package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Buying a test series from its subjects page (reached from the rows home): its payment sheet, coupon and order. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesPaymentTest {
    @Test
    public void theSeriesSheetTakesACouponPricedByTheServerAndOrdersTheSeries() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{\"HOME_SCREEN\":\"rows\"},\"course\":{}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView series = home.findViewById(R.id.test_series_recycler);
        TestServer.await(() -> series.getChildCount() > 0);
        series.getChildAt(0).performClick();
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
        assertEquals("374", subjects.paymentViewModel.getTransactionPrice("499"));

        ((View) subjects.paymentsBinding.razorpayLayout).performClick();
        assertFalse(subjects.bottomSheetDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "11").size() > 0);
        JsonArray orders = server.where("orders", "item_id", "11");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(374, order.get("amount").getAsLong());
        assertEquals("created", order.get("status").getAsString());
        assertTrue(AppUtils.getPreferences(subjects).contains("SELECTED_TEST_SERIES"));
    }
}
