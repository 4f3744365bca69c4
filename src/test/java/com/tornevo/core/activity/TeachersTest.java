/*
 * Exercises the teacher screens against the test server. The teacher list asks for its first page
 * and opens a teacher's details with that teacher's id. The two teacher detail screens take a
 * call-back request only for a ten-digit phone number. A teacher's courses and drive packs show
 * their prices, and a purchase leaves an order in the server's orders table. Tests that buy sign
 * in by writing USER_ID and TOKEN to the default preferences, count the existing orders first and
 * read the new order at that index. The coupon test removes user 1's purchases of course 101
 * beforehand and puts them back before its last check.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tornevo.core.Appx;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The teachers tile's list, whose teacher opens their page; a teacher's pages: the teacher's paid courses, and a call back asked for (the phone number must have ten digits). */
@RunWith(TestServer.Runner.class)
public class TeachersTest {

    /** Taps the call-back button, then submits each number in turn; the toast each one gets. */
    private static void requestCallBack(android.app.Activity activity, Dialog dialog) {
        // The three submits run in order: empty, five digits, then ten digits. Each toast is read
        // right after its tap, because getTextOfLatestToast returns only the newest one.
        activity.findViewById(R.id.call_back_button).performClick();
        assertTrue(dialog.isShowing());
        EditText phone = dialog.findViewById(R.id.phone_input);
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter your phone number to continue", ShadowToast.getTextOfLatestToast());
        phone.setText("98765");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        // After the five-digit refusal the dialog is still open, so the same input can be
        // corrected and submitted again.
        assertTrue(dialog.isShowing());
        phone.setText("9876543210");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Your Request is successfully Submitted", ShadowToast.getTextOfLatestToast());
        // Only the accepted ten-digit number closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTeachersTileListsTheTeachersAndOneOpensTheirPage() {
        StandInServer server = TestServer.start();
        TeachersActivity activity = Robolectric.buildActivity(TeachersActivity.class, new Intent().putExtra("title", "Teachers")).setup().visible().get();
        RecyclerView teachers = activity.findViewById(R.id.item_list);
        TestServer.await(() -> teachers.getChildCount() == 3);
        // The request log shows the list's first page was asked for with start=0.
        assertTrue(server.requests().contains("GET get/teacherlist?{start=0}"));
        // With three teachers loaded, the empty-list text stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text).getVisibility());
        teachers.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the second row passes that teacher's id, 32, in the id extra.
        assertEquals("32", started.getStringExtra("id"));
    }

    @Test
    public void aTeachersPageTakesATenDigitNumber() {
        TestServer.start();
        // as the instructor's page opens it: the teacher's id and name
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        // The helper takes the dialog as a parameter because this screen keeps it in
        // callbackDialog and the other teacher page in phoneDialog.
        requestCallBack(activity, activity.callbackDialog);
    }

    @Test
    public void theOtherTeacherPageTakesATenDigitNumber() {
        // nothing in the tree opens this page: it is started with the extras it reads
        TestServer.start();
        UpTeacherDetailsActivity activity = Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        // The same three submits give the same three toasts on the second teacher page.
        requestCallBack(activity, activity.phoneDialog);
    }

    /**
     * Joins the text of each given view in the sheet, in the order the ids are passed, with a
     * single space between them and none before the first. Title and price, for example, give
     * "<title> <price>".
     */
    private static String sheetText(Dialog sheet, int... ids) {
        StringBuilder text = new StringBuilder();
        // Each id must name a TextView in the sheet, or the cast fails.
        for (int id : ids) text.append(text.length() > 0 ? " " : "").append(((TextView) sheet.findViewById(id)).getText());
        return text.toString();
    }

    @Test
    public void aTeachersDrivePackShowsItsAmountsAndIsOrdered() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "32").putExtra("name", "Sneha Iyer")).setup().visible().get();
        RecyclerView packs = activity.findViewById(R.id.course_list);
        // Waits for the adapter to hold both packs and for at least one row to be laid out. The
        // second pack may be off screen, hence the scroll and main-looper idle before
        // findViewByPosition(1).
        TestServer.await(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 2 && packs.getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.no_course_layout).getVisibility());
        packs.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View pack = packs.getLayoutManager().findViewByPosition(1);
        assertEquals("Genetics Drive Pack", ((TextView) pack.findViewById(R.id.name)).getText().toString());
        pack.findViewById(R.id.course_button).performClick();
        assertTrue(activity.bottomDialog.isShowing());
        // The expected price goes through AppUtils.formatPrice, so the check matches the app's own
        // price format for 349.
        assertEquals("Genetics Drive Pack " + AppUtils.formatPrice(349.0), sheetText(activity.bottomDialog, R.id.title, R.id.price));
        assertEquals(View.GONE, activity.bottomDialog.findViewById(R.id.play_billing).getVisibility());
        // Orders for pack 305 are counted first; the new one is read at that index below.
        int orders = server.where("orders", "item_id", "305").size();
        activity.bottomDialog.findViewById(R.id.razorpay_layout).performClick();
        TestServer.await(() -> server.where("orders", "item_id", "305").size() > orders);
        JsonObject order = server.where("orders", "item_id", "305").get(orders).getAsJsonObject();
        // The pack's order is recorded with item type 6 and amount 349, joined as "6/349".
        assertEquals("6/349", order.get("item_type").getAsString() + "/" + order.get("amount").getAsString());
    }

    @Test
    public void aTeachersPaidCoursesListAndOneShowsItsDetails() {
        TestServer.start();
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.paid_course_list);
        // the teacher's courses and folder courses
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The details panel starts hidden; view_details on the first course shows it, with that
        // course's name first.
        assertEquals(View.GONE, activity.findViewById(R.id.details_layout).getVisibility());

        courses.getChildAt(0).findViewById(R.id.view_details).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details_layout).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.teacher_details)).getText().toString().startsWith("JEE Main 2026 Complete Batch"));
    }

    @Test
    public void theOtherTeacherPageOpensACourseOnTheTeachersPage() {
        TestServer.start();
        UpTeacherDetailsActivity activity = Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.course_list);
        // the teacher's courses and folder courses
        TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        // On this page the course button starts the other teacher page rather than showing a
        // sheet.
        courses.getChildAt(0).findViewById(R.id.course_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("id"));
        // The teacher's id is passed on, but the name extra carries the course's name.
        assertEquals("JEE Main 2026 Complete Batch", started.getStringExtra("name"));
    }

    @Test
    public void aTeachersPaidCourseIsBoughtWithACouponPricedByTheServer() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // other tests leave course 101 bought; here it is not, until the end
        com.google.gson.JsonArray held = server.where("purchases", "user_id", "1", "item_id", "101");
        held.forEach(p -> server.table("purchases").remove(p));
        // The order count for 101 is taken before the purchase; the new order is read at this
        // index.
        int orders = server.where("orders", "item_id", "101").size();
        // a pricing plan picked on another screen stays out of this course's coupon and order
        AppUtils.getPreferences(Appx.instance).edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "2").commit();
        // Built after the pricing-plan preference is written, so the screen starts with that value
        // already stored.
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.paid_course_list);
        TestServer.await(() -> courses.getAdapter() != null && courses.getChildCount() > 0);
        // course 101 is not bought: its button reads "buy" and opens its payment sheet
        courses.getChildAt(0).findViewById(R.id.course_button).performClick();
        assertTrue(activity.bottomDialog.isShowing());
        // the course, its price without GST, the GST and the total; only the ways to pay that the sheet wires
        assertEquals("JEE Main 2026 Complete Batch " + AppUtils.formatPrice(4236.0) + " + " + AppUtils.formatPrice(763.0) + " "
                + AppUtils.formatPrice(4999.0), sheetText(activity.bottomDialog, R.id.title, R.id.price, R.id.gst, R.id.total));
        assertEquals(View.GONE, activity.bottomDialog.findViewById(R.id.play_billing).getVisibility());
        assertEquals(View.GONE, activity.bottomDialog.findViewById(R.id.bharatx_layout).getVisibility());
        // The apply-coupon tap reveals the coupon input on the activity's own fields.
        activity.applyCouponView.performClick();
        assertEquals(View.VISIBLE, activity.couponLayout.getVisibility());

        // With the coupon field empty, submit shows the coupon alert toast and sends nothing: the
        // request count is the same before and after.
        int asked = server.requests().size();
        activity.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());

        activity.couponTextView.setText("FLAT200");
        activity.submitCouponLayout.performClick();
        // The coupon is checked by a server request, so the test waits for the message layout to
        // show.
        TestServer.await(() -> activity.couponMessageLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.coupon_applied_successfully) + " - Flat \u20b9200 off - you save \u20b9200",
                activity.couponMessageView.getText().toString());
        // The total drops from 4999 to 4799 after the flat 200 off.
        assertEquals(AppUtils.formatPrice(4799.0), sheetText(activity.bottomDialog, R.id.total));
        // The coupon request names item type 1 and item 101.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("item_type=1")
                && r.contains("item_id=101")));

        activity.bottomDialog.findViewById(R.id.razorpay_layout).performClick();
        // The online payment option closes the sheet at once; the order is awaited below.
        assertFalse(activity.bottomDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "101").size() > orders);
        JsonObject order = server.where("orders", "item_id", "101").get(orders).getAsJsonObject();
        // The removed purchases are restored right after the order is read and before the amount
        // check.
        held.forEach(p -> server.insert("purchases", p.getAsJsonObject()));
        // 4999 less the flat 200, as the server worked it out; the order stays unpaid
        assertEquals(4799, order.get("amount").getAsLong());
    }
}
