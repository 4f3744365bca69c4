/*
 * Drives the course-buying screens under Robolectric against a server started before each test,
 * with user 1 signed in and each screen steered through the CONFIGURATION_MODEL and TILES_CONFIG
 * preference entries. The helpers chain: openPage goes from the home screen to a featured folder
 * course's page, openPaymentSheet presses Buy and skips any book offer, and openCategorized and
 * openPlanSheet reach a categorized course's plan sheet. Tests assert on the sheets' bound views,
 * on the requests the server logged, and on the orders, purchases, leads and transactions rows it
 * keeps. Rows a test adds or hides are removed or put back, through held and giveBack for hidden
 * purchases.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.activity.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.BookAddressFragment;
import app.home.HomeFragment5;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/**
 * Buying a course from the home screen's featured folder courses: the course page's payment sheet
 * (P1), its coupon checked and priced by the server (P2), referral credits (P8), a free enrolment
 * (P9), pay later through BharatX (P5) and the custom order's payment link (P6). No payment completes: the course stays unbought.
 */
@RunWith(TestServer.Runner.class)
public class CoursePaymentTest {
    /**
     * Set in signIn before every test and used for request logs, row lookups and the inserts and
     * removals that keep the data the same for later tests.
     */
    private StandInServer server;

    @Before
    public void signIn() {
        server = TestServer.start();
        // Appx.instance is the application context here; aRefusedSessionSignsTheUserOut later
        // waits for this USER_ID entry to be removed.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
    }

    /** Home → featured "NEET Revision Folder" (202, ₹1999) → its page → Buy: the payment sheet. */
    private FolderCourseDetailActivity openPaymentSheet() {
        // Row 1 is course 202, and empty basic and course sections leave every optional payment
        // feature off.
        return openPaymentSheet(1, "{\"basic\":{},\"course\":{}}");
    }

    /** The payment sheet of the featured folder course at row (0: 201, ₹5999; 1: 202, ₹1999), with this configuration. */
    private FolderCourseDetailActivity openPaymentSheet(int row, String configuration) {
        // The page comes from the home screen, so the intent extras that the featured card puts on
        // it are the ones the page gets.
        FolderCourseDetailActivity page = openPage(row, configuration);
        page.findViewById(R.id.buy_button).performClick();
        // 202 comes with study material: it is skipped here
        View skipBook = ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip);
        // findViewById gives null when the latest dialog has no book-skip button, so a course with
        // no study-material offer goes straight on to the sheet.
        if (skipBook != null) {
            skipBook.performClick();
        }
        // The sheet must be open before any caller touches paymentsBinding.
        assertTrue(page.paymentDialog.isShowing());
        return page;
    }

    /** Home → the featured folder course at row → its page. */
    private FolderCourseDetailActivity openPage(int row, String configuration) {
        // The configuration is stored before MainActivity is built, so the home screen sets itself
        // up with it.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", configuration).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView featured = home.findViewById(R.id.folder_featured_recycler);
        // idleFor advances the main looper clock by a second and runs the tasks due in it; only
        // then is the card count awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> featured.getChildCount() == 3);
        // The row index picks the course: 0 is 201 and 1 is 202, as the javadoc above records.
        featured.getChildAt(row).performClick();
        // getNextStartedActivity removes the recorded intent; the page is built from it so it gets
        // the same extras.
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FolderCourseDetailActivity.class, started).setup().visible().get();
    }

    @Test
    public void buyingOpensTheSheetAndTheServerPricesTheCoupon() {
        FolderCourseDetailActivity page = openPaymentSheet();
        assertEquals("NEET Revision Folder", ((TextView) page.paymentsBinding.titleView).getText().toString());
        assertEquals(AppUtils.formatPrice(1999.0), ((TextView) page.paymentsBinding.totalView).getText().toString());
        // With no price plan picked for this folder course, the sheet stores "-1" as the selected
        // plan id.
        assertEquals("-1", AppUtils.getSharedPreferences(page).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        // no referral balance to offer before a coupon applies
        assertEquals(View.GONE, ((View) page.paymentsBinding.referralBox).getVisibility());

        // an empty coupon: the alert, and nothing is asked of the server
        int asked = server.requests().size();
        ((View) page.paymentsBinding.submitCouponLayout).performClick();
        // An empty code shows coupon_alert before any request goes out.
        assertEquals(page.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // The unchanged request count proves the empty coupon was stopped on the device.
        assertEquals(asked, server.requests().size());

        ((EditText) page.paymentsBinding.couponTextView).setText("WELCOME10");
        ((View) page.paymentsBinding.submitCouponLayout).performClick();
        // The wait needs both the message shown and the loader hidden, so the server's reply has
        // been fully applied before the assertions.
        TestServer.await(() -> page.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && page.paymentsBinding.loadingBar.getVisibility() == View.GONE);
        // Requests are matched as text: the coupon check must carry the code, item_type 10 and the
        // item id 202.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("coupon_code=WELCOME10")
                && r.contains("item_type=10") && r.contains("item_id=202")));
        // 10% of 1999, as the server worked it out
        assertEquals(page.getString(R.string.coupon_applied_successfully) + " - 10% off (up to \u20b9500) - you save \u20b9200",
                page.paymentsBinding.couponMessageView.getText().toString());
        // 10% of 1999 is 199.9, shown as 200, which is under the 500 cap named in the message.
        assertEquals(AppUtils.formatPrice(200.0), page.paymentsBinding.discountView.getText().toString());
        // getTransactionPrice subtracts the applied discount: 1999 - 200 = 1799.
        assertEquals("1799", page.paymentViewModel.getTransactionPrice("1999"));
    }

    @Test
    public void aWrongCouponIsRefused() {
        FolderCourseDetailActivity page = openPaymentSheet();
        ((EditText) page.paymentsBinding.couponTextView).setText("DIWALI50");
        ((View) page.paymentsBinding.submitCouponLayout).performClick();
        TestServer.await(() -> page.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE);
        // A refused code leaves the message row showing invalid_coupon.
        assertEquals(page.getString(R.string.invalid_coupon), page.paymentsBinding.couponMessageView.getText().toString());
        // No discount is held after a refusal, so the price passes through as 1999.
        assertEquals("1999", page.paymentViewModel.getTransactionPrice("1999"));
        // the coupon entry closed; "apply coupon" opens it again for another code
        assertEquals(View.GONE, page.paymentsBinding.couponLayout.getVisibility());
        // applyCouponView shows couponLayout again, so a second code can be typed.
        page.paymentsBinding.applyCouponView.performClick();
        assertEquals(View.VISIBLE, page.paymentsBinding.couponLayout.getVisibility());
    }

    /** P1 upsells: the JEE folder tile's combo course offers its upsells before buying; those ticked count in the total and go with the order. */
    @Test
    public void theUpsellsTickedBeforeBuyingCountAndAreKeptForTheOrder() {
        // FOLDER_COURSE_FILTER_ONE set to "JEE" makes the tiles row show five tiles; index 3 below
        // is the one that opens the folder course list.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"JEE\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 5);
        tiles.getChildAt(3).performClick();
        // The list activity is built from the intent the tile click started, so it gets that
        // tile's extras.
        FolderCoursesActivity list = Robolectric.buildActivity(FolderCoursesActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // A one-slot array lets the lambda store the view it finds, since a lambda may only
        // capture effectively final locals; each poll looks the view up again until it exists.
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.await(() -> (courses[0] = list.findViewById(R.id.course_recycler)) != null
                && courses[0].getAdapter().getItemCount() == 4 && courses[0].getChildCount() > 0);
        // findViewByPosition returns only laid-out items, so the list is scrolled to item 1 and
        // the looper idled before the lookup.
        courses[0].scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View combo = courses[0].getLayoutManager().findViewByPosition(1);
        assertEquals("JEE Combo: Physics + Chemistry", ((TextView) combo.findViewById(R.id.title)).getText().toString());
        combo.findViewById(R.id.buy).performClick();
        FolderCourseDetailActivity page = Robolectric.buildActivity(FolderCourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();

        page.findViewById(R.id.buy_button).performClick();
        // On this combo course, Buy opens the upsell dialog first instead of the payment sheet.
        assertTrue(page.upSellDialog.isShowing());
        RecyclerView upsells = (RecyclerView) page.upSellBinding.navFourth;
        shadowOf(Looper.getMainLooper()).idle();
        // Two upsells are offered, and none is ticked at first.
        assertEquals(2, upsells.getChildCount());
        TextView total = (TextView) page.upSellBinding.navFirst;
        // With nothing ticked the total is the course alone, 6999.
        assertEquals("Total Price : \u20b9 6999", total.getText().toString());
        ((CheckBox) upsells.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        // Ticking the second upsell, priced 999, raises the total to 6999 + 999 = 7998.
        assertEquals("Total Price : \u20b9 7998", total.getText().toString());

        ((Button) page.upSellBinding.navSecond).performClick();
        // navSecond proceeds: the upsell dialog closes and the payment sheet opens in its place.
        assertFalse(page.upSellDialog.isShowing());
        // Only ticked upsells are stored, as a JSON map from upsell id to price; u2 at 999 is the
        // single entry.
        assertEquals("{\"u2\":\"999\"}", AppUtils.getPreferences(page).getString("COURSE_UPSELL_ITEMS", null));
        assertTrue(page.paymentDialog.isShowing());
        assertEquals("JEE Combo: Physics + Chemistry", ((TextView) page.paymentsBinding.titleView).getText().toString());
        // The sheet's total matches the upsell dialog's 7998.
        assertEquals(AppUtils.formatPrice(7998.0), ((TextView) page.paymentsBinding.totalView).getText().toString());
        // the upsell goes into the price; the GST row shows the course's own GST
        assertEquals(AppUtils.formatPrice(5931.0 + 999), ((TextView) page.paymentsBinding.priceView).getText().toString());
        assertEquals("+ " + AppUtils.formatPrice(6999.0 - 5931), page.paymentsBinding.gstView.getText().toString());
        ((View) page.paymentsBinding.razorpayLayout).performClick();
        // peekNextStartedActivity only looks, so the wait does not use up the intent that
        // getNextStartedActivity reads next.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The started intent's data Uri carries the server's order id as its order_id query
        // parameter.
        String orderId = shadowOf(page).getNextStartedActivity().getData().getQueryParameter("order_id");
        // the course with the upsell ticked, as the server priced them
        assertEquals(6999 + 999, server.first("orders", "order_id", orderId).get("amount").getAsLong());
    }

    /** P8: with referral credits on, the sheet offers the user's credits; ticking them takes them off and the order carries them. */
    @Test
    public void referralCreditsComeOffTheTotalAndTheOrder() {
        // 150 credits are stored before the sheet opens; the configuration's enable_refer_earn "1"
        // switches the credit offer on.
        AppUtils.getPreferences(Appx.instance).edit().putString("AVAILABLE_REFERRAL_CREDITS", "150").commit();
        FolderCourseDetailActivity page = openPaymentSheet(1, "{\"enable_refer_earn\":\"1\",\"basic\":{},\"course\":{}}");
        ((EditText) page.paymentsBinding.couponTextView).setText("WELCOME10");
        ((View) page.paymentsBinding.submitCouponLayout).performClick();
        CheckBox credits = (CheckBox) page.paymentsBinding.referralBox;
        // The credits box stays hidden until a coupon applies, so it is awaited after WELCOME10 is
        // sent.
        TestServer.await(() -> credits.getVisibility() == View.VISIBLE);
        // The label shows the stored credits as a decimal, 150.0.
        assertEquals("Use Credits : \u20b9 150.0", credits.getText().toString());
        // WELCOME10 alone gives 1999 - 200 = 1799.
        assertEquals(AppUtils.formatPrice(1799.0), ((TextView) page.paymentsBinding.totalView).getText().toString());
        credits.setChecked(true);
        // Ticking takes the credits off the total: 1799 - 150 = 1649.
        assertEquals(AppUtils.formatPrice(1649.0), ((TextView) page.paymentsBinding.totalView).getText().toString());
        // CURRENT_REFERRAL_CREDITS holds the credits in use while the box is ticked.
        assertEquals("150.0", AppUtils.getPreferences(page).getString("CURRENT_REFERRAL_CREDITS", null));

        ((View) page.paymentsBinding.razorpayLayout).performClick();
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        String orderId = shadowOf(page).getNextStartedActivity().getData().getQueryParameter("order_id");
        // The order is created for the 1649 shown, so the credits go with it.
        assertEquals(1649, server.first("orders", "order_id", orderId).get("amount").getAsLong());
        credits.setChecked(false);
        // Unticking puts the credits back on the total and removes CURRENT_REFERRAL_CREDITS, as
        // the next assertion checks.
        assertEquals(AppUtils.formatPrice(1799.0), ((TextView) page.paymentsBinding.totalView).getText().toString());
        assertEquals(null, AppUtils.getPreferences(page).getString("CURRENT_REFERRAL_CREDITS", null));
    }

    /** P9: a coupon that makes the course free turns the pay row into the free enrolment, which the server grants. */
    @Test
    public void aCouponThatMakesTheCourseFreeEnrolsForFree() {
        // Row 0 is course 201 at 5999; SCHOLAR100 must take the whole price off.
        FolderCourseDetailActivity page = openPaymentSheet(0, "{\"basic\":{},\"course\":{}}");
        ((EditText) page.paymentsBinding.couponTextView).setText("SCHOLAR100");
        ((View) page.paymentsBinding.submitCouponLayout).performClick();
        TestServer.await(() -> page.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && page.paymentsBinding.loadingBar.getVisibility() == View.GONE);
        // A free course shows a total of 0 on the sheet.
        assertEquals(AppUtils.formatPrice(0.0), ((TextView) page.paymentsBinding.totalView).getText().toString());

        ((View) page.paymentsBinding.razorpayLayout).performClick();
        // The free enrolment finishes the page once the server has granted it, so isFinishing is
        // the condition waited on.
        TestServer.await(page::isFinishing);
        assertEquals(page.getString(R.string.transaction_successful), ShadowToast.getTextOfLatestToast());
        // The grant goes through add_freecourse_in_purchases and carries the coupon that made it
        // free.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("add_freecourse_in_purchases") && r.contains("coupon_code=SCHOLAR100")));
        // The purchase row ties user 1 to item 201 and is marked as a folder-wise course.
        JsonObject purchase = server.first("purchases", "user_id", "1", "item_id", "201");
        assertEquals("1", purchase.get("folder_wise_course").getAsString());
        // the purchase is this test's own: other tests see the course unbought
        server.table("purchases").remove(purchase);
    }

    /** P11: a home course row's share button sends the course's link through the share sheet. */
    @Test
    public void aCourseLinkIsSharedFromTheHomeScreen() {
        // This configuration shows the NEET folder row on the home screen and turns on course
        // sharing with dynamic links.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{\"FOLDER_FILTER_ONE_IN_HOME\":\"1\","
                + "\"DYNAMIC_LINK_SHARE\":\"1\"},\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"NEET\",\"COURSE_SHARE\":\"1\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView row = home.findViewById(R.id.folder_filter_one_recycler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row's adapter must hold both courses and lay out at least one, since the first
        // child's share button is used.
        TestServer.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 2 && row.getChildCount() > 0);
        View share = row.getChildAt(0).findViewById(R.id.share_layout);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text is the course title, a
        // newline, then the server's base URL with folder-courses/202.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("NEET Revision Folder\n" + server.baseUrl() + "folder-courses/202", sent.getStringExtra(Intent.EXTRA_TEXT));

        // offline: the link waits while the storage permission is asked for
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity service report the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        share.performClick();
        HomeFragment5 screen = (HomeFragment5) home.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // While offline the course is kept as the fragment's pending dynamic link instead of being
        // shared.
        assertEquals("202", screen.pendingDynamicLink.getId());
        Intent ask = shadowOf(home).getNextStartedActivity();
        // Robolectric records a permission request as a started activity with the
        // REQUEST_PERMISSIONS action and the asked names in an extra; the first name must be the
        // storage write permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    }

    /** A session the server no longer accepts (401) signs the user out of the payment screen and opens sign-in. */
    @Test
    public void aRefusedSessionSignsTheUserOut() {
        FolderCourseDetailActivity page = openPaymentSheet();
        // The token is replaced after the sheet is open, so only the pay request is made with the
        // refused session.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("TOKEN", "revoked-token").commit();
        ((View) page.paymentsBinding.razorpayLayout).performClick();
        // Sign-out shows as USER_ID being removed from the default preferences.
        TestServer.await(() -> !PreferenceManager.getDefaultSharedPreferences(Appx.instance).contains("USER_ID"));
        // Tasks posted up to half a second ahead run here, so the sign-in screen's start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent signIn = shadowOf(page).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The payment page finishes itself once sign-in is started.
        assertTrue(page.isFinishing());
    }

    /** P5: a home course row's installment button opens its installments; consecutive ones are picked and paid. */
    @Test
    public void installmentsArePickedInTurnAndPaid() {
        // The home NEET folder row is shown here with share left off, so the row offers the
        // installment button.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL", "{\"basic\":{\"FOLDER_FILTER_ONE_IN_HOME\":\"1\"},"
                + "\"course\":{\"FOLDER_COURSE_FILTER_ONE\":\"NEET\"}}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView row = home.findViewById(R.id.folder_filter_one_recycler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 2 && row.getChildCount() > 0);
        View installments = row.getChildAt(0).findViewById(R.id.installment);
        assertEquals(View.VISIBLE, installments.getVisibility());
        installments.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The installment button opens CourseInstallmentActivity, not the course page.
        assertEquals(CourseInstallmentActivity.class.getName(), started.getComponent().getClassName());

        CourseInstallmentActivity activity = Robolectric.buildActivity(CourseInstallmentActivity.class, started).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.installment_list);
        // The course has three installments, all laid out at once.
        assertEquals(3, list.getChildCount());
        // the first is paid; the third may come only after the second
        list.getChildAt(2).performClick();
        // Picking the third before the second is refused, because a selection must be consecutive.
        assertEquals("Only consecutive installments can be selected", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        // The first installment, already paid, cannot be picked.
        assertEquals("This installment cannot be paid now", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // The second and third are picked in turn and both held in selectedInstallments.
        assertEquals(2, activity.selectedInstallments.size());

        activity.findViewById(R.id.pay_button).performClick();
        // The bottom sheet's content is the first child of the design_bottom_sheet view; its child
        // 0 pays online and child 1 is the other payment option.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) activity.bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        Button payOnline = (Button) sheet.getChildAt(0);
        // The button shows the two picked installments' sum, 1400.
        assertEquals("Pay \u20b9 1400", payOnline.getText().toString());
        sheet.getChildAt(1).performClick();
        // P4: the Play Billing library's answer (no Play Store here) is what the user is told
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        // That option's failure closes the sheet and leaves the selection in place for another
        // try.
        assertFalse(activity.bottomSheetDialog.isShowing());

        // Pay opens a new sheet; its first button pays online.
        activity.findViewById(R.id.pay_button).performClick();
        ((ViewGroup) ((ViewGroup) activity.bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0)).getChildAt(0).performClick();
        // The order id is empty until the server has created the order, so a non-empty id marks
        // the reply.
        TestServer.await(() -> !activity.paymentViewModel.getRazorPayOrderId().isEmpty());
        // the 2nd and 3rd installments, as the server priced them
        assertEquals(1400, server.first("orders", "order_id", activity.paymentViewModel.getRazorPayOrderId()).get("amount").getAsLong());
    }

    /** V5: the payment page plays the course's YouTube demo; its overlay shows while paused and a tap on it plays again. */
    @Test
    public void thePaymentPagesDemoShowsItsOverlayWhilePaused() {
        // The page is opened without the payment-sheet helper, because this path takes the book
        // offer rather than skipping it.
        FolderCourseDetailActivity page = openPage(1, "{\"basic\":{},\"course\":{}}");
        page.findViewById(R.id.buy_button).performClick();
        // Proceeding with the book, rather than skipping it, leads to the screen that shows the
        // demo.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.demo_layout).getVisibility());
        View overlay = page.findViewById(R.id.overlay_view);
        // The overlay's click listener, cast to its own listener class, exposes the player, so the
        // test can pause it directly.
        YouTubePlayerClickListener tap = (YouTubePlayerClickListener) shadowOf(overlay).getOnClickListener();
        tap.youTubePlayer.pause();
        // While the player is paused the overlay is shown over the demo.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        // A tap on the overlay plays again and hides it.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /** P1 with the study material and P10: its delivery address is checked (pincode at the server), then the course and book are paid. */
    @Test
    public void theStudyMaterialNeedsADeliveryAddressBeforePayment() {
        // The address flow runs with an email stored in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("EMAIL", "aarav.sharma@example.com").commit();
        FolderCourseDetailActivity page = openPage(1, "{\"basic\":{},\"course\":{}}");
        page.findViewById(R.id.buy_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Proceeding with the book sets studyMaterialSelected to 1.
        assertEquals(1, page.studyMaterialSelected);
        page.findViewById(R.id.proceed_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The address form is found by its fragment tag, so its binding and its verification state
        // can be read.
        BookAddressFragment form = (BookAddressFragment) page.getSupportFragmentManager().findFragmentByTag("BookAddressFragment");

        page.findViewById(R.id.submit_address).performClick();
        // Submitting before any pincode is verified is refused with this toast.
        assertEquals("Verify Pincode Before Proceeding", ShadowToast.getTextOfLatestToast());
        form.binding.pinCodeInput.setText("744101");
        page.findViewById(R.id.verify_pincode).performClick();
        // The server refuses 744101, and its answer comes back as this toast.
        TestServer.await(() -> "We do not deliver to this pincode yet".equals(ShadowToast.getTextOfLatestToast()));
        // A refused pincode leaves pincodeVerified false, so submit stays blocked.
        assertFalse(form.pincodeVerified);
        form.binding.pinCodeInput.setText("302001");
        page.findViewById(R.id.verify_pincode).performClick();
        // 302001 is accepted, and the form marks itself verified.
        TestServer.await(() -> form.pincodeVerified);

        fillAddress(form);
        // no state chosen: the order waits
        form.binding.stateSpinner.setSelection(0);
        // Idling lets the spinner's selection reach the form before submit reads it.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.submit_address).performClick();
        // The payment dialog may not have been made yet, hence the null check before isShowing.
        assertFalse(page.paymentDialog != null && page.paymentDialog.isShowing());
        // The state is picked by its index in BookAddressFragment.STATES, so the test does not
        // rely on the list's order.
        form.binding.stateSpinner.setSelection(java.util.Arrays.asList(BookAddressFragment.STATES).indexOf("Rajasthan"));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.submit_address).performClick();
        assertTrue(page.paymentDialog.isShowing());
        // The verified pincode is kept in the form's bookUserModel.
        assertEquals("302001", form.bookUserModel.getPinCode());

        ((View) page.paymentsBinding.razorpayLayout).performClick();
        // The order is created at the server first; its payment intent is read once it has
        // started.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        String orderId = shadowOf(page).getNextStartedActivity().getData().getQueryParameter("order_id");
        // the course and its study material at the material's offer price
        assertEquals(1999 + 499, server.first("orders", "order_id", orderId).get("amount").getAsLong());
    }

    /** P6 custom order: with the payment form on, Buy opens the form, whose sheet pays the order through its payment link. */
    @Test
    public void thePaymentFormPaysTheCustomOrder() {
        // PAYMENT_FORM "1" sends Buy on row 0, course 201, to PaymentFormActivity instead of the
        // sheet.
        FolderCourseDetailActivity page = openPage(0, "{\"basic\":{},\"course\":{\"PAYMENT_FORM\":\"1\"}}");
        page.findViewById(R.id.buy_button).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentFormActivity.class.getName(), started.getComponent().getClassName());
        PaymentFormActivity form = Robolectric.buildActivity(PaymentFormActivity.class, started).setup().visible().get();
        // The form names the course it carries over from the page's intent.
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) form.findViewById(R.id.item_name_text)).getText().toString());
        form.findViewById(R.id.pay_button).performClick();
        // The form's own pay button opens its payment sheet.
        assertTrue(form.paymentDialog.isShowing());
        // no coupon controls, which nothing wires on this sheet
        assertEquals(View.GONE, form.paymentsBinding.applyCouponView.getVisibility());
        assertEquals(View.GONE, form.paymentsBinding.couponLayout.getVisibility());
        ((View) form.paymentsBinding.razorpayLayout).performClick();
        // Pressing pay closes the sheet at once; the order's intent follows after the server
        // replies.
        assertFalse(form.paymentDialog.isShowing());
        TestServer.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        String orderId = shadowOf(form).getNextStartedActivity().getData().getQueryParameter("order_id");
        // The order created from the form is for item 201.
        assertEquals("201", server.first("orders", "order_id", orderId).get("item_id").getAsString());
    }

    /** P6 interested lead: with interested payments on, the address form sends the order as a lead instead of paying. */
    @Test
    public void anInterestedBuyerLeavesALead() {
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("EMAIL", "aarav.sharma@example.com").commit();
        // INTERESTED_PAYMENT "1" makes the address form send a lead instead of opening payment.
        FolderCourseDetailActivity page = openPage(1, "{\"basic\":{},\"course\":{\"INTERESTED_PAYMENT\":\"1\"}}");
        page.findViewById(R.id.buy_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.proceed_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookAddressFragment form = (BookAddressFragment) page.getSupportFragmentManager().findFragmentByTag("BookAddressFragment");
        // The pincode must pass verification here too before the address can be submitted.
        form.binding.pinCodeInput.setText("302001");
        page.findViewById(R.id.verify_pincode).performClick();
        TestServer.await(() -> form.pincodeVerified);
        fillAddress(form);
        page.findViewById(R.id.submit_address).performClick();
        // The request_success toast marks the server's reply to the lead.
        TestServer.await(() -> page.getString(R.string.request_success).equals(ShadowToast.getTextOfLatestToast()));
        // the server keeps the run's earlier leads (a demo request for this course among them): this one carries the address
        JsonObject lead = null;
        for (com.google.gson.JsonElement e : server.where("leads", "item_id", "202", "item_type", "10")) {
            if (e.getAsJsonObject().get("remarks").getAsString().contains("12 Civil Lines")) lead = e.getAsJsonObject();
        }
        // On failure the message lists every lead for item 202, to show what the server held.
        assertTrue(server.where("leads", "item_id", "202").toString(), lead != null);
        // No payment sheet is opened on the lead path.
        assertTrue(page.paymentDialog == null || !page.paymentDialog.isShowing());
    }

    /**
     * Fills every address field and picks Rajasthan, then idles the main looper so the spinner's
     * selection reaches the form; it does not verify the pincode or submit.
     */
    public static void fillAddress(BookAddressFragment form) {
        form.binding.nameInput.setText("Aarav Sharma");
        form.binding.careOfInput.setText("Rakesh Sharma");
        form.binding.phoneInput.setText("9876543210");
        form.binding.altPhoneInput.setText("9876500000");
        form.binding.addressInput.setText("12 Civil Lines");
        form.binding.postInput.setText("Civil Lines");
        form.binding.cityInput.setText("Jaipur");
        form.binding.landmarkInput.setText("Near the stadium");
        form.binding.stateSpinner.setSelection(java.util.Arrays.asList(BookAddressFragment.STATES).indexOf("Rajasthan"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** P6 cart: the order last put up for payment waits in the cart, whose sheet takes a coupon and pays the order. */
    @Test
    public void theCartPaysTheLastOrderWithItsCoupon() {
        FolderCourseDetailActivity page = openPaymentSheet();
        // Closing the sheet leaves the order it was made for waiting in the cart.
        page.paymentDialog.dismiss();
        // the cart button's intent (MainActivityClickListener 0)
        NewCartActivity cart = Robolectric.buildActivity(NewCartActivity.class, new Intent(page, NewCartActivity.class)).setup().visible().get();
        assertEquals("NEET Revision Folder", ((TextView) cart.findViewById(R.id.item_title)).getText().toString());
        cart.findViewById(R.id.checkout_button).performClick();
        // The cart's checkout opens the same kind of payment sheet, with its own binding.
        assertTrue(cart.paymentDialog.isShowing());
        cart.paymentsBinding.applyCouponView.performClick();
        // On the cart sheet, coupon entry opens only through applyCouponView.
        assertEquals(View.VISIBLE, cart.paymentsBinding.couponLayout.getVisibility());
        ((View) cart.paymentsBinding.submitCouponLayout).performClick();
        // The empty-code alert works on the cart sheet as on the course page.
        assertEquals(cart.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) cart.paymentsBinding.couponTextView).setText("WELCOME10");
        ((View) cart.paymentsBinding.submitCouponLayout).performClick();
        TestServer.await(() -> cart.paymentsBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && cart.paymentsBinding.loadingBar.getVisibility() == View.GONE);
        // WELCOME10 takes the same 200 off here as on the course page.
        assertEquals(AppUtils.formatPrice(200.0), cart.paymentsBinding.discountView.getText().toString());

        ((View) cart.paymentsBinding.razorpayLayout).performClick();
        // Paying closes the cart sheet before the order's intent is started.
        assertFalse(cart.paymentDialog.isShowing());
        TestServer.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        String orderId = shadowOf(cart).getNextStartedActivity().getData().getQueryParameter("order_id");
        // The order is created at the discounted price, 1999 - 200 = 1799.
        assertEquals(1799, server.first("orders", "order_id", orderId).get("amount").getAsLong());
    }

    @Test
    public void payLaterOpensTheBharatXPageOfAPendingTransaction() {
        FolderCourseDetailActivity page = openPaymentSheet();
        // bharatxLayout is the sheet's pay-later option.
        page.paymentsBinding.bharatxLayout.performClick();
        // The sheet closes before the transaction is created.
        assertFalse(page.paymentDialog.isShowing());
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BharatXWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The checkout URL is the server's base URL with a bharatx/checkout path and a transaction
        // id that starts with btx_.
        assertTrue(url, url.startsWith(server.baseUrl() + "bharatx/checkout?transaction_id=btx_"));
        // The stored BHARATX_TRANSACTION_MODEL must contain the id cut from the URL at btx_.
        assertTrue(AppUtils.getPreferences(page).getString("BHARATX_TRANSACTION_MODEL", "").contains(url.substring(url.indexOf("btx_"))));
        // The server keeps the transaction for item 202 as PENDING, since no payment is made.
        assertEquals("PENDING", server.first("transactions", "item_id", "202").get("status").getAsString());

        // The web activity is only set up, not made visible, since only its loaded URL is checked.
        BharatXWebViewActivity checkout = Robolectric.buildActivity(BharatXWebViewActivity.class, web).setup().get();
        // The web view loads exactly the URL passed in the intent's url extra.
        assertEquals(url, shadowOf((WebView) checkout.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void payingTheOrderOpensItsPaymentLinkAndTheOrderStaysUnpaid() {
        FolderCourseDetailActivity page = openPaymentSheet();
        ((View) page.paymentsBinding.razorpayLayout).performClick();
        // The sheet closes as soon as pay is pressed.
        assertFalse(page.paymentDialog.isShowing());
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent link = shadowOf(page).getNextStartedActivity();
        // The order's link is opened with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        String orderId = link.getData().getQueryParameter("order_id");
        // With no payment made, the order stays in the "created" state at the full 1999.
        assertEquals("created", server.first("orders", "order_id", orderId).get("status").getAsString());
        assertEquals(1999, server.first("orders", "order_id", orderId).get("amount").getAsLong());
    }

    /** User 1's purchases of the JEE batch that other tests leave; taken away while a test buys it, given back after. */
    private final java.util.List<JsonObject> held = new java.util.ArrayList<>();

    /**
     * JUnit makes a new instance of this class for every test, so held has only the rows this test
     * hid, and they are inserted back after it.
     */
    @org.junit.After
    public void giveBack() {
        held.forEach(p -> server.insert("purchases", p));
    }

    /** Home → "Courses" tile (categorized courses), the user holding none of the course given. */
    private CategorizedCourseActivity openCategorized(String courseId) {
        // The purchases are collected before removal, so giveBack can insert them again after the
        // test.
        server.where("purchases", "user_id", "1", "item_id", courseId).forEach(p -> held.add(p.getAsJsonObject()));
        held.forEach(p -> server.table("purchases").remove(p));
        // A tile config with one CATEGORIZED_COURSES tile makes the home tiles row hold a single
        // tile.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"CATEGORIZED_COURSES\",\"title\":\"Courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        CategorizedCourseActivity list = Robolectric.buildActivity(CategorizedCourseActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView courses = list.findViewById(R.id.course_list);
        // The categorized list must hold all five courses and lay out at least one before any row
        // is used.
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        return list;
    }

    /** The categorized courses → the JEE batch's buy button → its second plan, no book: the payment sheet. */
    private CategorizedCourseActivity openPlanSheet() {
        // Course 101 is the JEE batch, which must show as unbought for its buy button to lead to
        // the plans.
        CategorizedCourseActivity list = openCategorized("101");
        RecyclerView courses = list.findViewById(R.id.course_list);
        // The JEE batch is the first row of the categorized list.
        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        RecyclerView plans = list.pricingPlanDialog.findViewById(R.id.recycler_view);
        // Idling lays out the plan dialog's list so that its rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The second plan is picked; the checkout notes later carry its pricing_plan_id, "2".
        plans.getChildAt(1).performClick();
        // The book offer is skipped, so no study material goes into the price.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        assertTrue(list.paymentDialog.isShowing());
        return list;
    }

    /** The checkout's options as the paying screen logged them on opening it, or null before it opened. */
    private static String openedCheckout() {
        // The first message under the "App" tag that starts as a JSON object and has a "notes" key
        // is taken as the checkout options.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("App")) {
            if (item.msg.startsWith("{") && item.msg.contains("\"notes\"")) {
                return item.msg;
            }
        }
        // null lets the wait in the caller keep polling until the checkout has logged its options.
        return null;
    }

    /** A course's upsells ticked, Proceed: the coupon sheet shows the course, its price without GST with the upsell, the GST and the total. */
    @Test
    public void theCouponSheetShowsTheCourseAndItsPriceWithTheUpsells() {
        // The course row is changed in place at the server, and its earlier upsell list is kept so
        // the finally block can put it back for later tests.
        JsonObject course = server.first("courses", "id", "104");
        JsonElement kept = course.get("upsell_model_list");
        // One upsell, id 614, priced 299 with an offer price of 199.
        course.add("upsell_model_list", JsonParser.parseString("[{\"id\":\"614\",\"title\":\"Formula cards\",\"image\":\"\",\"price\":\"299\",\"discount_price\":\"199\"}]"));
        try {
            CategorizedCourseActivity list = openCategorized("104");
            RecyclerView courses = list.findViewById(R.id.course_list);
            // findViewHolderForAdapterPosition gives null for items not laid out, so the list is
            // scrolled to item 3 and idled first.
            courses.scrollToPosition(3);
            shadowOf(Looper.getMainLooper()).idle();
            courses.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.buy).performClick();
            RecyclerView items = list.upSellDialog.findViewById(R.id.up_sell_recycler);
            TestServer.await(() -> items.getChildCount() == 1);
            // The single upsell is ticked before Proceed, so the sheet's figures include it.
            items.getChildAt(0).findViewById(R.id.check_box).performClick();
            list.upSellDialog.findViewById(R.id.proceed).performClick();
            assertTrue(list.paymentDialog.isShowing());
            assertEquals("JEE Advanced Problem Solving", list.couponBinding.titleView.getText().toString());
            assertEquals(AppUtils.formatPrice(3164.0), list.couponBinding.priceView.getText().toString());
            assertEquals("+ " + AppUtils.formatPrice(534.0), list.couponBinding.gstView.getText().toString());
            // The total is the price without GST plus the GST row: 3164 + 534 = 3698.
            assertEquals(AppUtils.formatPrice(3698.0), list.couponBinding.totalView.getText().toString());
        } finally {
            // Runs even when an assertion fails, so course 104's upsells are always restored.
            course.add("upsell_model_list", kept);
        }
    }

    /** P3: paying creates the order at the server, then the screen opens the checkout with that order and the notes it builds. */
    @Test
    public void payingOpensTheCheckoutForTheServersOrderWithThePlanInItsNotes() throws JSONException {
        CategorizedCourseActivity list = openPlanSheet();
        // the sheet shows the plan's price
        assertEquals(AppUtils.formatPrice(2999.0), list.couponBinding.priceView.getText().toString());
        ShadowLog.clear();
        ((View) list.couponBinding.payButton).performClick();
        TestServer.await(() -> openedCheckout() != null);
        // The logged options are parsed with org.json to read their typed fields.
        JSONObject checkout = new JSONObject(openedCheckout());
        JsonObject order = server.first("orders", "order_id", list.paymentViewModel.getRazorPayOrderId());
        // The checkout opens for the order the server created, found through the view model's
        // order id.
        assertEquals(order.get("order_id").getAsString(), checkout.getString("order_id"));
        // The checkout's amount is the server's amount_paise, not a price worked out on the
        // device.
        assertEquals(order.get("amount_paise").getAsLong(), checkout.getLong("amount"));
        // The description starts with the course title followed by "&&state=".
        assertTrue(checkout.getString("description").startsWith("JEE Main 2026 Complete Batch&&state="));
        JSONObject notes = checkout.getJSONObject("notes");
        assertEquals("1", notes.getString("user_id"));
        // item_id is read as a number here, while user_id and pricing_plan_id are strings.
        assertEquals(101, notes.getInt("item_id"));
        assertEquals("2", notes.getString("pricing_plan_id"));
        // No upsell was ticked, so upsell_items is an empty string.
        assertEquals("", notes.getString("upsell_items"));
        // a stand-in checkout: the order stays unpaid
        assertEquals("created", order.get("status").getAsString());
    }

    /** P5 EMI: the sheet's EMI button pays the course's installment amount with the coupon typed in. */
    @Test
    public void theEmiButtonOrdersTheInstallment() {
        CategorizedCourseActivity list = openPlanSheet();
        View emi = (View) list.couponBinding.emiButton;
        // The EMI button is shown on this course's plan sheet.
        assertEquals(View.VISIBLE, emi.getVisibility());
        emi.performClick();
        // The sheet closes as soon as EMI is pressed.
        assertFalse(list.paymentDialog.isShowing());
        // Matching is by text: the request goes to createorderv2 with itemid=101.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=101")));
        TestServer.await(() -> !list.paymentViewModel.getRazorPayOrderId().isEmpty());
        // The order the view model holds was created for course 101.
        assertEquals("101", server.first("orders", "order_id", list.paymentViewModel.getRazorPayOrderId()).get("item_id").getAsString());
    }

    /** P11 from a course list screen: a linked course's share button shares the course's link. */
    @Test
    public void aLinkedCoursesShareButtonSharesItsLink() {
        // DYNAMIC_LINK_SHARE and COURSE_SHARE turn on sharing, and the tile config holds one
        // LINKED_COURSES tile.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{\"DYNAMIC_LINK_SHARE\":\"1\"},\"course\":{\"COURSE_SHARE\":\"1\"}}")
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"LINKED_COURSES\",\"title\":\"linked courses\"}]}").commit();
        // Storage permission is granted up front; the offline home case showed that a share can
        // turn into a permission request.
        shadowOf(Appx.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        LinkedCourseActivity list = Robolectric.buildActivity(LinkedCourseActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView courses = list.findViewById(R.id.recycler_view);
        // The linked list must hold both courses and lay out at least one before its share button
        // is used.
        TestServer.await(() -> courses.getAdapter().getItemCount() == 2 && courses.getChildCount() > 0);
        View share = courses.getChildAt(0).findViewById(R.id.share_layout);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Course 202 is shared here with the same title and link text as from the home row.
        assertEquals("NEET Revision Folder\n" + server.baseUrl() + "folder-courses/202", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
