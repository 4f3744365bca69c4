package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** MainActivity's own cases: the home pop-up (ClickDispatcher4 6), a held course opened (openPaidCourse), the payment sheet's Play Billing option (MainActivityClickListener 5), a course's extras (ClickHandler 6), a pricing plan paid by EMI (InstallmentPaymentClickListener 1), a combo's sheet (PaymentConfirmListener). */
@RunWith(TestServer.Runner.class)
public class HomeHostTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void theServersPopUpShowsOverTheHomeAndATapOpensWhatItAdvertises() {
        TestServer.start();
        MainActivity activity = Home.launch();
        // The field stays null until the pop-up is built, so the wait must come before any read of
        // it.
        TestServer.await(() -> activity.popUpDialog != null);
        Dialog popUp = activity.popUpDialog;
        assertTrue(popUp.isShowing());
        assertEquals("Daily current-affairs quiz at 8 pm", ((TextView) popUp.findViewById(R.id.title)).getText().toString());

        // type 1: the slider course with the pop-up's item, not from a notification
        popUp.findViewById(R.id.image).performClick();
        // The image tap both dismisses the pop-up and starts the advertised screen.
        assertFalse(popUp.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("type"));
        assertEquals("0", started.getStringExtra("id"));
        assertEquals("https://news.example/quiz", started.getStringExtra("url"));
        // is_notification is read with a default of true, so this fails both when the extra is
        // true and when it is missing.
        assertFalse(started.getBooleanExtra("is_notification", true));
    }

    @Test
    public void playBillingOnThePaymentSheetClosesItAndBuysNothing() {
        StandInServer server = TestServer.start();
        // HOME_SCREEN rows gives the recorded course list tapped below, and PLAY_BILLING 1 goes
        // with the billing option the sheet is expected to show.
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"},\"course\":{\"PLAY_BILLING\":\"1\"}}");
        MainActivity activity = Home.launch();
        // The pop-up is awaited and dismissed first so it does not sit over the course list the
        // test taps.
        TestServer.await(() -> activity.popUpDialog != null);
        activity.popUpDialog.dismiss();
        RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);
        // Position 1 may have no view holder until it is scrolled into view; the wait that follows
        // covers the layout pass that binds it.
        courses.scrollToPosition(1);
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(1) != null);
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.play_billing).getVisibility());

        // The request count taken before the tap marks where to start, so only requests made after
        // the billing tap are searched for createorder.
        int before = server.requests().size();
        sheet.findViewById(R.id.play_billing).performClick();
        assertFalse(sheet.isShowing());
        // A failure toast with no order request is the expected outcome: the option closes the
        // sheet without starting a purchase.
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("createorder")));
    }

    @Test
    public void aComboOnTheCoursesTabIsPaidThroughItsSheet() {
        StandInServer server = TestServer.start();
        // Signs in as user 1 through the default preferences before launch.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // a course category named as the combo tab: the courses tab lists the combos under it
        Home.serve(server, "course_categories", "{\"exam_category\":\"Combo\"}");
        MainActivity activity = Home.launch();
        activity.findViewById(R.id.tab_courses).performClick();
        // The tabs are looked up inside the condition on each check, as they exist only once the
        // courses tab is open and filled; the last tab must carry the served category name.
        TestServer.await(() -> {
            TabLayout tabs = activity.findViewById(R.id.course_tabs);
            return tabs != null && tabs.getTabCount() > 1 && "Combo".contentEquals(tabs.getTabAt(tabs.getTabCount() - 1).getText());
        });
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        // Selecting the last tab loads the combo list; the next wait needs two items in the
        // adapter and at least one laid-out child before getChildAt(0) is used.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TestServer.await(() -> {
            RecyclerView combos = activity.findViewById(R.id.combo_list);
            return combos != null && combos.getAdapter() != null && combos.getAdapter().getItemCount() == 2 && combos.getChildCount() > 0;
        });
        RecyclerView combos = activity.findViewById(R.id.combo_list);
        assertEquals("JEE Main + Test Series combo", ((TextView) combos.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // the buy button acts as the card: the combo's sheet, paid through the gateway's order for the combo
        combos.getChildAt(0).findViewById(R.id.combo_button).performClick();
        Dialog sheet = activity.bottomDialog;
        assertTrue(sheet.isShowing());
        assertEquals("JEE Main + Test Series combo", ((TextView) activity.paymentsBinding.titleView).getText().toString());
        // Prices are compared through AppUtils.formatPrice so the expected text follows the app's
        // own formatting; 5999 is the combo's total before any coupon.
        assertEquals(AppUtils.formatPrice(5999.0), ((TextView) activity.paymentsBinding.totalView).getText().toString());
        // only the ways to pay that the combo's sheet wires
        assertEquals(View.GONE, sheet.findViewById(R.id.play_billing).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.bharatx_layout).getVisibility());
        // its coupon is checked for the combo, and goes with its order
        activity.paymentsBinding.applyCouponView.performClick();
        // The first submit runs with an empty field and must raise the coupon alert; only then is
        // the code typed and submitted again.
        activity.paymentsBinding.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.paymentsBinding.couponTextView).setText("WELCOME10");
        activity.paymentsBinding.submitCouponLayout.performClick();
        TestServer.await(() -> activity.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE);
        // The coupon request must carry item_type 4 and item_id 1 for the combo; the trailing
        // comma keeps item_id=1 from also matching an id such as 10.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("item_type=4, item_id=1,")));
        // With the coupon the total drops from 5999 to 5499, a discount of 500.
        assertEquals(AppUtils.formatPrice(5499.0), ((TextView) activity.paymentsBinding.totalView).getText().toString());
        sheet.findViewById(R.id.razorpay_layout).performClick();
        assertFalse(sheet.isShowing());
        // The order id is empty until the order is created, so this wait ends only once the id
        // exists to look up on the server.
        TestServer.await(() -> !activity.paymentViewModel.getRazorPayOrderId().isEmpty());
        JsonObject order = server.first("orders", "order_id", activity.paymentViewModel.getRazorPayOrderId());
        // Joined into one string so a single assert checks item id 1, type 4, amount 5499 and the
        // coupon code on the stored order.
        assertEquals("1/4/5499/WELCOME10", order.get("item_id").getAsString() + "/" + order.get("item_type").getAsString() + "/"
                + order.get("amount").getAsString() + "/" + order.get("coupon_code").getAsString());
    }

    @Test
    public void aCoursesExtrasAreTickedAndPaidWithIt() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        // The course row is edited in place in the server's data; its original list is kept and
        // put back in the finally block.
        JsonObject course = server.first("courses", "id", "102");
        JsonElement kept = course.get("upsell_model_list");
        // One extra, priced 799 and discounted to 499.
        course.add("upsell_model_list", JsonParser.parseString("[{\"id\":\"601\",\"title\":\"Biology flash cards\",\"image\":\"\",\"price\":\"799\",\"discount_price\":\"499\"}]"));
        try {
            MainActivity activity = Home.launch();
            TestServer.await(() -> activity.popUpDialog != null);
            activity.popUpDialog.dismiss();
            RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
            TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);
            courses.scrollToPosition(1);
            TestServer.await(() -> courses.findViewHolderForAdapterPosition(1) != null);
            courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_button).performClick();

            // the extras come first; a ticked one is added to the total
            Dialog extras = activity.upSellDialog;
            assertTrue(extras.isShowing());
            RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
            TestServer.await(() -> items.getChildCount() == 1);
            // Ticking the one extra adds its discounted 499; a total of 2998 leaves 2998 − 499 =
            // 2499 for the course itself.
            items.getChildAt(0).findViewById(R.id.check_box).performClick();
            assertEquals("Total Price : \u20b9 2998", ((TextView) extras.findViewById(R.id.final_price)).getText().toString());

            extras.findViewById(R.id.proceed).performClick();
            assertFalse(extras.isShowing());
            assertTrue(activity.paymentDialog.isShowing());
            assertEquals(AppUtils.formatPrice(2998.0), ((TextView) activity.paymentDialogBinding.totalView).getText().toString());
            // The ticked extras are stored in the activity's preferences as a JSON map from extra
            // id to price, here 601 to 499.
            assertEquals("{\"601\":\"499\"}", activity.sharedPreferences.getString("COURSE_UPSELL_ITEMS", null));
        } finally {
            course.add("upsell_model_list", kept);
        }
    }

    @Test
    public void aPricingPlanSoldByEmiIsPaidInInstallments() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        // The second pricing plan of course 101 is taken, and its price is saved so the finally
        // block can restore it.
        JsonObject plan = server.first("courses", "id", "101").getAsJsonArray("pricing_plans").get(1).getAsJsonObject();
        String kept = plan.get("price").getAsString();
        // A price of the form "EMI - 1700" is what the sheet's installment option is expected to
        // respond to.
        plan.addProperty("price", "EMI - 1700");
        try {
            MainActivity activity = Home.launch();
            TestServer.await(() -> activity.popUpDialog != null);
            activity.popUpDialog.dismiss();
            RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
            // The first row is tapped with no scroll; it has to be course 101, since the
            // installment request below is matched on itemid=101.
            TestServer.await(() -> courses.getAdapter() != null && courses.findViewHolderForAdapterPosition(0) != null);
            courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_button).performClick();

            // the course's plans; the 6-month one is sold by EMI: its sheet offers installments
            AlertDialog plans = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(2, plans.getListView().getCount());
            // Picks the second list entry (position 1, id 1); the activity is expected to store
            // that plan's id as "2".
            plans.getListView().performItemClick(null, 1, 1);
            assertEquals("2", activity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
            Dialog sheet = activity.paymentDialog;
            assertTrue(sheet.isShowing());
            assertEquals(View.VISIBLE, activity.paymentDialogBinding.bharatxLayout.getVisibility());

            activity.paymentDialogBinding.bharatxLayout.performClick();
            assertFalse(sheet.isShowing());
            // The installment option closes the sheet, and the wait passes once a createorderv2
            // request for item 101 is logged.
            TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=101")));
        } finally {
            plan.addProperty("price", kept);
        }
    }

    @Test
    public void aCourseTheUserHoldsOpensItsContents() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // A purchase row for user 1, item 102 and type 1 makes the course count as held; it is
        // removed again in the finally block.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_id", "102");
        purchase.addProperty("item_type", "1");
        server.insert("purchases", purchase);
        try {
            MainActivity activity = Home.launch();
            RecyclerView courses = activity.findViewById(R.id.recorded_course_recycler);
            TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 1);
            courses.scrollToPosition(1);
            TestServer.await(() -> courses.findViewHolderForAdapterPosition(1) != null);
            Button open = courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_button);
            assertEquals("View Course", open.getText().toString());
            open.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyCourseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("102", started.getStringExtra("courseid"));
            // Besides the course id, the intent must carry testid 13 and isPurchased "1", all as
            // strings.
            assertEquals("13", started.getStringExtra("testid"));
            assertEquals("1", started.getStringExtra("isPurchased"));
        } finally {
            server.table("purchases").remove(purchase);
        }
    }
}
