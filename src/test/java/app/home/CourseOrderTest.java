/*
 * Exercises buying a course under Robolectric: from the launcher, through the add-on sheet and the
 * book's delivery address form, to the payment sheet, against the StandInServer that TestServer
 * starts. Each test first reaches a course's detail page through openCourse, which walks the home
 * screen's courses tab and course list. Before that, the @Before hook has started the server and
 * written a signed-in user into the default shared preferences. Dialogs are read through
 * ShadowDialog.getLatestDialog, so each step must open its dialog before the next lookup. Orders
 * are checked by scanning the server's recorded request strings for the createorderv2 POST of the
 * expected item id.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** B3: a course's study material or book is added to its order: the add-on sheet, then the book's delivery address, then the payment sheet. */
@RunWith(TestServer.Runner.class)
public class CourseOrderTest {
    /**
     * Set before each test by signIn and kept so the tests can read the requests the server
     * recorded.
     */
    private StandInServer server;

    /**
     * Runs before each test; commit writes the user id and token synchronously, so the activities
     * built afterwards already see a signed-in user.
     */
    @Before
    public void signIn() {
        server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61")
                .putString("EMAIL", "aarav.sharma@example.com").commit();
    }

    @Test
    public void aBookIsAddedWithItsDeliveryAddress() {
        // The course is picked by its visible title; openCourse throws an AssertionError if no row
        // carries that name.
        CourseDetailActivity detail = openCourse("Class 11 Chemistry Basics");
        detail.findViewById(R.id.buy_course).performClick();
        // The buy button opens the add-on sheet; as the newest dialog it is the one
        // getLatestDialog returns.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Class 11 Chemistry printed workbook", ((TextView) sheet.findViewById(R.id.comboBookTitle)).getText().toString());
        assertEquals("399", ((TextView) sheet.findViewById(R.id.comboBookPrice)).getText().toString());
        // Proceeding with the book closes the sheet; idling the main looper runs the queued
        // main-thread work, without which the sheet could still report showing and the address
        // fragment might not be attached yet.
        sheet.findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        // the delivery address, sent only once its pincode is verified
        BookAddressFragment address = (BookAddressFragment) detail.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        // requireView throws if the fragment has no view, which is why the looper was idled before
        // the fragment lookup.
        View form = address.requireView();
        ((EditText) form.findViewById(R.id.name_input)).setText("Aarav Sharma");
        ((EditText) form.findViewById(R.id.care_of_input)).setText("Rakesh Sharma");
        ((EditText) form.findViewById(R.id.phone_input)).setText("9876543210");
        ((EditText) form.findViewById(R.id.alt_phone_input)).setText("9876501234");
        ((EditText) form.findViewById(R.id.pin_code_input)).setText("302001");
        ((EditText) form.findViewById(R.id.address_input)).setText("12 MI Road");
        ((EditText) form.findViewById(R.id.post_input)).setText("GPO");
        ((EditText) form.findViewById(R.id.landmark_input)).setText("Near Ajmeri Gate");
        ((EditText) form.findViewById(R.id.city_input)).setText("Jaipur");
        ((Spinner) form.findViewById(R.id.state_spinner)).setSelection(29);
        // Spinner selection callbacks are posted to the main thread, so the looper is idled to
        // deliver the state choice before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        // A first submit before verification is refused with a toast, showing the form checks the
        // pincode's verified state before sending.
        form.findViewById(R.id.submit_address).performClick();
        assertEquals("Verify Pincode Before Proceeding", ShadowToast.getTextOfLatestToast());
        // Verification goes to the server and its reply arrives asynchronously, so the test awaits
        // the success toast instead of just idling.
        form.findViewById(R.id.verify_pincode).performClick();
        TestServer.await(() -> "Pincode verified".equals(ShadowToast.getTextOfLatestToast()));
        // The second submit, now with a verified pincode, is accepted.
        form.findViewById(R.id.submit_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The submitted address is kept in preferences under SELECTED_BOOK_USER; the empty default
        // makes a missing value fail the contains checks. Because Rajasthan must appear, position
        // 29 of the state spinner has to be that state.
        String kept = AppUtils.getPreferences(detail).getString("SELECTED_BOOK_USER", "");
        assertTrue(kept, kept.contains("Rajasthan") && kept.contains("302001") && kept.contains("12 MI Road"));

        // the payment sheet: paid for with the book
        Dialog pay = ShadowDialog.getLatestDialog();
        // The identity check ties the newest dialog to the activity's paymentDialog field; the
        // address fragment must already be removed by the time the sheet shows.
        assertTrue(pay == detail.paymentDialog && pay.isShowing());
        assertFalse(address.isAdded());
        pay.findViewById(R.id.pay_button).performClick();
        // Other requests are recorded too, so the wait matches both the createorderv2 path and
        // item id 105 before the same filter picks the request out.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=105")));
        String order = server.requests().stream().filter(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=105")).findFirst().get();
        // The two flags record which add-on went with the order: the book set, the study material
        // not.
        assertTrue(order, order.contains("is_book_selected=1") && order.contains("is_studymaterial_selected=0"));
    }

    @Test
    public void anUndeliverablePincodeIsRefused() {
        CourseDetailActivity detail = openCourse("Class 11 Chemistry Basics");
        detail.findViewById(R.id.buy_course).performClick();
        // Same path to the address form as the first test, without checking the sheet's contents.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookAddressFragment address = (BookAddressFragment) detail.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        ((EditText) address.requireView().findViewById(R.id.pin_code_input)).setText("744101");
        // Verifying a pincode the server does not deliver to ends in the refusal toast awaited
        // next.
        address.requireView().findViewById(R.id.verify_pincode).performClick();
        TestServer.await(() -> "We do not deliver to this pincode yet".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused check the fragment's pincodeVerified flag stays false.
        assertFalse(address.pincodeVerified);
    }

    @Test
    public void theStudyMaterialIsAddedToTheOrder() {
        CourseDetailActivity detail = openCourse("NEET 2026 Biology Crash Course");
        detail.findViewById(R.id.buy_course).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // This course's add-on is study material, and its price is read from the offer-price view
        // rather than the plain price view the book used.
        assertEquals("NEET Biology notes", ((TextView) sheet.findViewById(R.id.comboBookTitle)).getText().toString());
        assertEquals("599", ((TextView) sheet.findViewById(R.id.comboBookOfferPrice)).getText().toString());
        sheet.findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the course (2499) with the study material at its offer price (599)
        Dialog pay = ShadowDialog.getLatestDialog();
        // Worked total: course 2499 plus the material's offer price 599 gives 3098, shown after
        // the rupee sign with two decimals.
        assertEquals("\u20b9 3098.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
        // Choosing this payment option in the sheet leads straight to the createorderv2 request
        // awaited next.
        pay.findViewById(R.id.razorpay_layout).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=102")));
        String order = server.requests().stream().filter(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=102")).findFirst().get();
        // Here the flags are the reverse of the book order's.
        assertTrue(order, order.contains("is_studymaterial_selected=1") && order.contains("is_book_selected=0"));
    }

    /** P1: the ₹2999 plan picked and the material skipped, the sheet shows that plan's price, less the coupon. */
    @Test
    public void theSheetShowsThePlanPickedLessTheCoupon() {
        CourseDetailActivity detail = openCourse("JEE Main 2026 Complete Batch");
        detail.findViewById(R.id.buy_course).performClick();
        // For this course the buy button first shows a plan list; idling lets the RecyclerView lay
        // out its rows before one is clicked.
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the second laid-out row; the total read afterwards, 2999.00, confirms it is
        // the plan the test means.
        plans.getChildAt(1).performClick();
        // Skipping the add-on opens the payment sheet with only the plan's price.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("\u20b9 2999.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
        pay.findViewById(R.id.apply_coupon).performClick();
        ((EditText) pay.findViewById(R.id.coupon_text)).setText("FLAT200");
        pay.findViewById(R.id.submit_coupon).performClick();
        // The coupon is checked by the server, so the total is awaited; going from 2999.00 to
        // 2799.00 means the coupon takes 200 off.
        TestServer.await(() -> "\u20b9 2799.00".contentEquals(((TextView) pay.findViewById(R.id.total)).getText()));
    }

    /** From the launcher: the courses tab, "All courses", a tap on the course of that name; its detail page opens. */
    private static CourseDetailActivity openCourse(String name) {
        // A new MainActivity per call; setup drives it to resumed and visible attaches its window
        // so clicks and layout work.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_courses).performClick();
        // The course tabs come from a server reply; more than one tab is awaited before
        // Home.selectAllCourses picks the all-courses one and returns its fragment's tag.
        TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() > 1);
        String tag = Home.selectAllCourses(activity);
        // A one-element array lets the lambda hand the found fragment out, since locals captured
        // by a lambda must be effectively final.
        Fragment[] page = new Fragment[1];
        TestServer.await(() -> {
            // Course pages live in the child manager of the fragment in main_frame; the page only
            // counts once its view exists and its list has rows.
            page[0] = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame).getChildFragmentManager().findFragmentByTag(tag);
            return page[0] != null && page[0].getView() != null
                    && ((RecyclerView) page[0].getView().findViewById(R.id.course_list)).getChildCount() > 0;
        });
        RecyclerView list = page[0].getView().findViewById(R.id.course_list);
        // Rows are walked by adapter position, scrolling each into view and awaiting its holder,
        // because a RecyclerView only binds rows near the visible area and other positions have no
        // holder.
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            // A fresh effectively final copy of row for the lambda below.
            int r = row;
            TestServer.await(() -> list.findViewHolderForAdapterPosition(r) != null);
            android.view.View item = list.findViewHolderForAdapterPosition(row).itemView;
            TextView title = item.findViewById(R.id.name);
            // A row without a name view is skipped; contentEquals compares against the
            // CharSequence without converting it first.
            if (title != null && name.contentEquals(title.getText())) {
                item.performClick();
                // Under Robolectric the click only records the started intent, so the detail
                // activity is built by hand from that intent.
                CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
                // Waits until the detail page shows the same course name, so the caller gets a
                // page whose data has loaded.
                TestServer.await(() -> detail.findViewById(R.id.name) != null
                        && name.contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
                return detail;
            }
        }
        // Reached when no row in the list carries the name.
        throw new AssertionError("no course " + name);
    }
}
