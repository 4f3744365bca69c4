/*
 * Covers buying counselling sessions reached from the home tile. In @Before, user 1 is signed in
 * through the default preferences. openFromHome then writes a one-tile COUNSELLING config, opens
 * MainActivity, clicks the tile, builds CounsellingActivity from the started intent and waits for
 * two sessions. The tests then work through the payment sheet, whose dialog, binding, chosen id
 * and payment view model are fields of the activity. They check what reached the server, either
 * rows of its "orders" table or request lines. The last test follows a session card to its web
 * page and that page's leave confirmation.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.preference.PreferenceManager;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** CounsellingActivity's payment cases: the home tile opens the sessions; a session's sheet pays through the gateway's order. */
@RunWith(TestServer.Runner.class)
public class CounsellingPaymentTest {
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /**
     * The one-tile config is committed before MainActivity is built, so the tile list must hold
     * exactly one child. The method returns only after the sessions list has two rows, so callers
     * can index rows 0 and 1 directly.
     */
    private CounsellingActivity openFromHome() {
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG",
                "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":[{\"type\":\"COUNSELLING\",\"title\":\"Counselling\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CounsellingActivity.class.getName(), started.getComponent().getClassName());
        CounsellingActivity activity = Robolectric.buildActivity(CounsellingActivity.class, started).setup().visible().get();
        RecyclerView sessions = activity.findViewById(R.id.counselling_list);
        TestServer.await(() -> sessions.getChildCount() == 2);
        return activity;
    }

    @Test
    public void aSessionIsPaidThroughTheGatewaysOrder() {
        CounsellingActivity activity = openFromHome();
        RecyclerView sessions = activity.findViewById(R.id.counselling_list);
        assertEquals("NEET one-to-one career plan", ((TextView) sessions.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());

        // The first row's buy button must show the payment sheet and record that session's id, 31,
        // in counsellingId.
        sessions.getChildAt(0).findViewById(R.id.buy).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        assertEquals(31, activity.counsellingId);
        // no installment amount on this session: no installment button
        assertEquals(View.GONE, activity.paymentsBinding.installmentButton.getVisibility());
        // The coupon row is only checked to stay visible after its click.
        activity.paymentsBinding.couponLayout.performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.couponLayout.getVisibility());

        // Orders are counted before paying, so the new order is the row at index before, after any
        // rows the server already held.
        int before = server.table("orders").size();
        ((View) activity.paymentsBinding.razorpayLayout).performClick();
        // Choosing the gateway closes the sheet at once. The order row appears later, so its
        // creation is awaited.
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.table("orders").size() == before + 1);
        JsonObject order = server.table("orders").get(before).getAsJsonObject();
        // The new order must point at the chosen session (item_id "31") and carry item_type "7"
        // and amount 499, as sent for this session.
        assertEquals("31", order.get("item_id").getAsString());
        assertEquals("7", order.get("item_type").getAsString());
        assertEquals(499, order.get("amount").getAsLong());
        // the gateway's order id is kept for the checkout, which (a stand-in) takes no payment
        TestServer.await(() -> activity.paymentViewModel.getRazorPayOrderId().equals(order.get("order_id").getAsString()));
    }

    @Test
    public void theInstallmentButtonPaysTheInstallmentAndPlayBillingStaysUnpaid() {
        CounsellingActivity activity = openFromHome();
        RecyclerView sessions = activity.findViewById(R.id.counselling_list);
        // The second session, id 32 as the createorderv2 check below expects, does show the
        // installment button.
        sessions.getChildAt(1).findViewById(R.id.buy).performClick();
        assertEquals(View.VISIBLE, activity.paymentsBinding.installmentButton.getVisibility());

        // Play Billing (the stand-in answers unpaid): the sheet closes and no order is made
        int before = server.table("orders").size();
        // On the Play Billing path the sheet closes, the error_payment_init toast is shown, and
        // the orders table keeps its size.
        activity.paymentsBinding.playBillingLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("orders").size());

        // The sheet closed after Play Billing, so buy is clicked again to reopen it before the
        // installment button is used.
        sessions.getChildAt(1).findViewById(R.id.buy).performClick();
        activity.paymentsBinding.installmentButton.performClick();
        // The installment path is checked only by its request line: a createorderv2 call carrying
        // itemid=32. No orders row is asserted here.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=32")));
    }

    @Test
    public void aSessionsCardOpensItsPageWhichAsksBeforeLeaving() {
        CounsellingActivity activity = openFromHome();
        RecyclerView sessions = activity.findViewById(R.id.counselling_list);
        // Clicking the card rather than the buy button starts CounsellingWebViewActivity instead
        // of opening the payment sheet.
        sessions.getChildAt(0).findViewById(R.id.card).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounsellingWebViewActivity.class.getName(), started.getComponent().getClassName());
        // server.first gives the counselling row whose id is "31". Its link must arrive as the
        // page's url extra.
        assertEquals(server.first("counselling", "id", "31").get("link").getAsString(), started.getStringExtra("url"));

        CounsellingWebViewActivity page = Robolectric.buildActivity(CounsellingWebViewActivity.class, started).setup().visible().get();
        // Back does not finish the page. It shows a confirmation dialog, and the page stays open
        // until the positive button is pressed.
        page.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(page.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the click so that anything the click posted runs before
        // isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
