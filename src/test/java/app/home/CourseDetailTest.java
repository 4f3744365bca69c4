/*
 * Robolectric tests that open a course from the launcher's course list and check its detail page
 * and its explore page against a test server started at the top of each test. openCourse taps
 * through the launcher to a course row and builds the detail activity from the intent the launcher
 * started. The explore page is built with no extras and shows the course picked last, so every
 * explore test calls openCourse first and then finishes that detail page. Assertions read views,
 * dialogs, toasts, shared preferences and the request lines the server recorded. TestServer.await
 * is used wherever a view depends on a server answer.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaymentFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import in.aabhasjindal.otptextview.OtpTextView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** C14, C15: a course picked in the course list opens on its detail page (and on the explore page); a demo class is asked for by phone and OTP. */
@RunWith(TestServer.Runner.class)
public class CourseDetailTest {
    @Test
    public void thePickedCourseShowsItsPriceAndBuyOpensThePaymentSheet() {
        // The server must be started before openCourse, because the launcher's course list and the
        // detail page both load from it.
        StandInServer server = TestServer.start();
        // Row 0 is "JEE Main 2026 Complete Batch", priced 4999; the request checks in other tests
        // show its item id is 101.
        CourseDetailActivity detail = openCourse(0);
        // The name view is filled only after the course arrives from the server, so the exact
        // title is awaited rather than asserted at once.
        TestServer.await(() -> detail.findViewById(R.id.name) != null
                && "JEE Main 2026 Complete Batch".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        // contains is used so that any text around the number in the price view still passes.
        assertTrue(((TextView) detail.findViewById(R.id.price)).getText().toString().contains("4999"));
        // an unbought course leaves a demo lead
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/demo_leads")));

        // No user is stored in preferences in this test, yet buy still opens a bottom sheet.
        detail.findViewById(R.id.buy_course).performClick();
        // getLatestDialog returns the dialog created most recently, which here is the one buy
        // opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
    }

    @Test
    public void aDemoIsAskedForByATenDigitPhoneAndUnlockedByTheCodeSent() {
        StandInServer server = TestServer.start();
        // A user id of 1 and a token are stored with commit rather than apply, so they are written
        // before the activity reads them; user id 1 is matched against the demo_requests table
        // below.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        CourseDetailActivity detail = openCourse(0);
        // Waits for both the request button and the title, so that the click below acts on a fully
        // loaded course.
        TestServer.await(() -> detail.findViewById(R.id.request_demo) != null
                && "JEE Main 2026 Complete Batch".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));

        // The demo request opens a phone dialog; it is kept in ask so every later submit goes to
        // that same dialog.
        detail.findViewById(R.id.request_demo).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Submitting with an empty number shows the phone prompt toast and does not go on.
        ask.findViewById(R.id.submit_request).performClick();
        assertEquals(detail.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.number)).setText("98765");
        ask.findViewById(R.id.submit_request).performClick();
        assertEquals(detail.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.number)).setText("9876543210");
        // Ten digits pass both checks; the page then asks the server, and its answer opens a
        // second dialog holding the OTP view.
        ask.findViewById(R.id.submit_request).performClick();
        // Comparing against ask keeps the wait from ending on the phone dialog itself.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.otp_view) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // The code the server sent is read back from its demo_requests table, picking the row for
        // item 101 and user 1; if several rows match, the last one wins.
        String code = null;
        for (JsonElement e : server.table("demo_requests")) {
            JsonObject request = e.getAsJsonObject();
            if ("101".equals(request.get("item_id").getAsString()) && "1".equals(request.get("user_id").getAsString())) {
                code = request.get("code").getAsString();
            }
        }
        ((EditText) ((OtpTextView) otp.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        otp.findViewById(R.id.otp_submit).performClick();
        // The OTP dialog closes only after the server accepts the code, so its closing is awaited
        // before the toast is checked.
        TestServer.await(() -> !otp.isShowing());
        assertEquals("Demo unlocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExplorePageShowsThePickedCourseWithItsFaqsAndFaculty() {
        StandInServer server = TestServer.start();
        // Only the course pick matters here; the detail page is finished at once and not used
        // further.
        openCourse(0).finish();
        // the explore page opens with no extras, for the course picked last
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        // The FAQ request carries the course's id 101, which shows the explore page picked up the
        // course chosen on the launcher.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/faqs") && r.contains("101"))
                && server.requests().stream().anyMatch(r -> r.startsWith("GET get/instructors")));
        // its price and its counts of videos (120) and notes (60)
        TestServer.await(() -> hasText(explore.getWindow().getDecorView(), AppUtils.formatPrice("4999"))
                && hasText(explore.getWindow().getDecorView(), "120"));
        // and its count of tests, which stays shown
        assertEquals(View.VISIBLE, explore.findViewById(R.id.tests_count).getVisibility());
        // The explore page got no intent extras, yet it stays open.
        assertFalse(explore.isFinishing());
    }

    /** P2 and P4 on the explore page's payment sheet: its coupon entry, an empty coupon's alert, a code the server checks; Play Billing does not start here. */
    @Test
    public void theExplorePageSheetTakesACouponAndPlayBillingDoesNotStart() {
        // Setting course.PLAY_BILLING to "1" in CONFIGURATION_MODEL turns on the billing option in
        // the payment sheet; it is written before the page is built.
        StandInServer server = TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"PLAY_BILLING\":\"1\"}}").commit();
        // "JEE Advanced Problem Solving" (fourth in the list), with no plans or study material
        openCourse(3).finish();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        // The explore page hosts CourseDetailFragment in fragment_container; its bindings expose
        // the action button and the payment sheet's views.
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // 3499 is the price of row 3, whose item id is 104.
        TestServer.await(() -> hasText(explore.getWindow().getDecorView(), AppUtils.formatPrice("3499")));
        // With no plans or study material, the action button goes straight to the payment sheet.
        page.getBinding().actionButton.performClick();
        assertTrue(page.getPaymentsDialog().isShowing());
        page.getPaymentsBinding().applyCouponView.performClick();
        assertEquals(View.VISIBLE, page.getPaymentsBinding().couponLayout.getVisibility());

        // The request count is taken before the empty submit and compared after it, which proves
        // an empty coupon is refused on the device with no request sent.
        int asked = server.requests().size();
        ((View) page.getPaymentsBinding().submitCouponLayout).performClick();
        assertEquals(explore.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests().size());
        ((EditText) page.getPaymentsBinding().couponTextView).setText("FLAT200");
        ((View) page.getPaymentsBinding().submitCouponLayout).performClick();
        // The coupon message appears only once the server has checked "FLAT200", so it is awaited.
        TestServer.await(() -> page.getPaymentsBinding().couponMessageLayout.getVisibility() == View.VISIBLE
                && page.getPaymentsBinding().couponMessageView.getText().toString().contains("Flat"));
        // The actual message is passed as the assertion's text, so a failure shows what the server
        // returned; a flat 200 off saves exactly 200.
        assertTrue(page.getPaymentsBinding().couponMessageView.getText().toString(),
                page.getPaymentsBinding().couponMessageView.getText().toString().endsWith("Flat \u20b9200 off - you save \u20b9200"));

        // The billing option is visible because of the PLAY_BILLING flag set above.
        assertEquals(View.VISIBLE, page.getPaymentsBinding().playBillingLayout.getVisibility());
        // Tapping it shows the payment init error and closes the sheet, since billing does not
        // start under this test.
        page.getPaymentsBinding().playBillingLayout.performClick();
        assertEquals(explore.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        assertFalse(page.getPaymentsDialog().isShowing());
    }

    /** P2 from the explore page's offers: a featured coupon picked there opens the payment sheet with the coupon applied by the server. */
    @Test
    public void aFeaturedOfferPickedOnTheExplorePageIsAppliedOnItsSheet() {
        StandInServer server = TestServer.start();
        openCourse(3).finish();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On the explore page the offers are listed in secondListView.
        RecyclerView offers = (RecyclerView) page.getBinding().secondListView;
        // the course's offers that have not expired: WELCOME10 (any item) and FLAT200 (courses)
        TestServer.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 2 && offers.getChildCount() > 0);
        assertEquals("WELCOME10", ((TextView) offers.getChildAt(0).findViewById(R.id.coupon)).getText().toString());
        // Tapping an offer opens the payment sheet and asks the server to apply that coupon.
        offers.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(page.getPaymentsDialog().isShowing());
        TestServer.await(() -> page.getPaymentsBinding().couponMessageLayout.getVisibility() == View.VISIBLE
                && page.getPaymentsBinding().couponMessageView.getText().toString().contains("off"));
        // The check request names both the coupon and course 104.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("coupon_code=WELCOME10")
                && r.contains("item_id=104")));
        // 10% of 3499, as the server worked it out
        assertTrue(page.getPaymentsBinding().couponMessageView.getText().toString().endsWith("10% off (up to \u20b9500) - you save \u20b9350"));
    }

    @Test
    public void aCourseWithAYouTubeDemoShowsItInTheYouTubePlayer() {
        // No server handle is kept, since this test checks only views.
        TestServer.start();
        // "Class 12 Physics Foundation" (third in the list): its demo is a YouTube video id
        CourseDetailActivity detail = openCourse(2);
        TestServer.await(() -> "Class 12 Physics Foundation".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        // A YouTube demo is shown in the web view layout while the native player stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.web_viewlayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.player_layout).getVisibility());
        // The video id appears as text somewhere inside the web view layout.
        assertTrue(hasText(detail.findViewById(R.id.web_viewlayout), "dQw4w9WgXcQ"));
    }

    @Test
    public void theExplorePagesDemoPlayerMutesPausesAndPlays() {
        TestServer.start();
        // "Class 12 Physics Foundation" has a demo video
        openCourse(2).finish();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        CourseDetailFragment detail = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The player exists only once the course and its demo have loaded.
        TestServer.await(() -> detail.getExoPlayer() != null);
        // The current mute setting is read first, so the test holds whichever state it starts
        // from.
        boolean muted = detail.preferences.getBoolean("VIDEO_MUTE", false);

        // Each tap flips VIDEO_MUTE in the fragment's preferences. Example: starting unmuted, one
        // tap stores true and sets the volume to 0f; a second tap restores false.
        explore.findViewById(R.id.volume_control).performClick();
        assertEquals(!muted, detail.preferences.getBoolean("VIDEO_MUTE", false));
        // After one tap the stored state is !muted, so the volume is 1f only when the player was
        // muted before the tap.
        assertEquals(muted ? 1f : 0f, detail.getExoPlayer().getVolume(), 0f);
        explore.findViewById(R.id.volume_control).performClick();
        assertEquals(muted, detail.preferences.getBoolean("VIDEO_MUTE", false));

        // Pause and play are checked through playWhenReady on the player, not through the view
        // state.
        explore.findViewById(R.id.exo_pause).performClick();
        assertFalse(detail.getExoPlayer().getPlayWhenReady());
        explore.findViewById(R.id.exo_play).performClick();
        assertTrue(detail.getExoPlayer().getPlayWhenReady());
    }

    @Test
    public void aCoursesDemoVideoPlaysAndGoesFullScreenAndBack() {
        TestServer.start();
        // "NEET 2026 Biology Crash Course" (second in the list) has a demo video of its own
        CourseDetailActivity detail = openCourse(1);
        TestServer.await(() -> detail.findViewById(R.id.name) != null
                && ((TextView) detail.findViewById(R.id.name)).getText().toString().startsWith("NEET 2026 Biology"));
        // Row 1 has its own demo video, so the native player layout is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.player_layout).getVisibility());
        // Going full screen asks for sensor landscape and stretches the player layout to match its
        // parent.
        detail.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, detail.findViewById(R.id.player_layout).getLayoutParams().height);
        // A second tap returns the orientation to unspecified and the height to the potrairtsize3
        // dimension.
        detail.findViewById(R.id.exo_fullscreen_icon).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, detail.getRequestedOrientation());
        assertEquals(detail.getResources().getDimensionPixelSize(R.dimen.potrairtsize3), detail.findViewById(R.id.player_layout).getLayoutParams().height);
    }

    /** P1 with plans on the explore page: enrolling lists the course's plans, the plan picked leads past the study material to the sheet, and the order carries it. */
    @Test
    public void theExplorePagesPlanPickedGoesWithTheOrder() {
        StandInServer server = TestServer.start();
        // A signed-in user is stored because the order request below needs one.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // "JEE Main 2026 Complete Batch": two plans and an optional study material
        openCourse(0).finish();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestServer.await(() -> hasText(explore.getWindow().getDecorView(), AppUtils.formatPrice("4999")));
        // With plans present, the action button opens the plan list instead of the payment sheet.
        page.getBinding().actionButton.performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView rows = plans.findViewById(R.id.recycler_view);
        // Both plan rows must be laid out before row 1 is read.
        TestServer.await(() -> rows.getChildCount() == 2);
        // Row 1 is the second plan: 2999 for 6 months, with plan id 2.
        assertEquals("\u20b9 2999", ((TextView) rows.getChildAt(1).findViewById(R.id.price)).getText().toString());
        assertEquals("for 6 months", ((TextView) rows.getChildAt(1).findViewById(R.id.validity)).getText().toString());
        // Picking a plan closes the list and stores its id under COURSE_SELECTED_PRICE_PLAN_ID;
        // that stored id is what the order carries.
        rows.getChildAt(1).performClick();
        assertFalse(plans.isShowing());
        assertEquals("2", AppUtils.getPreferences(explore).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        // The study material dialog opens next; comboBookSkip skips the material and goes on to
        // the payment sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        assertTrue(page.getPaymentsDialog().isShowing());
        // The order request is named createorderv2 and uses itemid without an underscore, unlike
        // the coupon check's item_id.
        page.getPaymentsBinding().razorpayLayout.performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=101")
                && r.contains("pricing_plan_id=2")));
    }

    /** P1 and P2 on the detail page: the plan picked leads past the study material to the sheet, whose coupon the server checks, and paying orders that plan. */
    @Test
    public void theDetailPagesPlanAndCouponGoWithTheOrder() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        CourseDetailActivity detail = openCourse(0);
        // The detail page hosts CourseDetailFragment2, whose course, sheets and payment binding
        // are read directly as fields.
        CourseDetailFragment2 page = (CourseDetailFragment2) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Buy becomes visible only after the course has loaded.
        TestServer.await(() -> page.course != null && detail.findViewById(R.id.buy_course).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.buy_course).performClick();
        RecyclerView rows = page.pricingPlanSheet.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        assertFalse(page.pricingPlanSheet.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        assertTrue(page.paymentSheet.isShowing());

        // Opening the coupon entry, typing the code and submitting starts the coupon check.
        page.paymentBinding.applyCouponView.performClick();
        ((EditText) page.paymentBinding.couponTextView).setText("WELCOME10");
        ((View) page.paymentBinding.submitCouponLayout).performClick();
        // the check started: its progress shows until the server answers
        assertEquals(View.VISIBLE, ((View) page.paymentBinding.loadingBar).getVisibility());
        // The check has ended when the message is shown and the progress bar is gone.
        TestServer.await(() -> page.paymentBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && ((View) page.paymentBinding.loadingBar).getVisibility() == View.GONE);
        // The coupon check carries plan id 2, so the discount is worked out for the plan that was
        // picked.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("coupon_code=WELCOME10")
                && r.contains("item_id=101") && r.contains("pricing_plan_id=2")));

        ((View) page.paymentBinding.razorpayLayout).performClick();
        // The order carries the item, the applied coupon and the chosen plan together.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=101")
                && r.contains("coupon_code=WELCOME10") && r.contains("pricing_plan_id=2")));
    }

    /** P6 on the explore page: with interested payments on, enrolling leaves a lead; with custom orders on, it opens the payment form for the course. */
    @Test
    public void theExplorePageLeavesALeadOrOpensThePaymentForm() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // With INTERESTED_PAYMENT on, enrolling posts a lead instead of opening the payment sheet.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"INTERESTED_PAYMENT\":\"1\"}}").commit();
        // "JEE Advanced Problem Solving": no plans or study material
        openCourse(3).finish();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class).setup().visible().get();
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestServer.await(() -> hasText(explore.getWindow().getDecorView(), AppUtils.formatPrice("3499")));
        page.getBinding().actionButton.performClick();
        // The success toast appears only after the server accepts the lead.
        TestServer.await(() -> explore.getString(R.string.request_success).equals(ShadowToast.getTextOfLatestToast()));
        // The lead request names course 104.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST post/insertleadsdata") && r.contains("104")));

        // The configuration is changed while the page stays open, and the next tap follows the new
        // flag, so it is read at tap time.
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"CUSTOM_ORDER\":\"1\"}}").commit();
        page.getBinding().actionButton.performClick();
        // getNextStartedActivity returns the next intent the explore page started and removes it
        // from the queue.
        Intent form = shadowOf(explore).getNextStartedActivity();
        assertEquals(PaymentFormActivity.class.getName(), form.getComponent().getClassName());
        // The order model handed to the payment form is for course 104.
        assertEquals("104", String.valueOf(page.customPaymentViewModel.getCurrentOrderModel().getItemId()));
    }

    /** P2 from the detail page's offers: a featured coupon picked there opens the payment sheet with the coupon the server applied. */
    @Test
    public void aFeaturedOfferPickedOnTheDetailPageIsAppliedOnItsSheet() {
        StandInServer server = TestServer.start();
        // No user is stored here; offers and the coupon check still work.
        CourseDetailActivity detail = openCourse(3);
        CourseDetailFragment2 page = (CourseDetailFragment2) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the course's offers that have not expired: WELCOME10 (any item) and FLAT200 (courses)
        TestServer.await(() -> page.binding.offers.getAdapter() != null && page.binding.offers.getAdapter().getItemCount() == 2
                && page.binding.offers.getChildCount() > 0);
        assertEquals("WELCOME10", ((TextView) page.binding.offers.getChildAt(0).findViewById(R.id.coupon)).getText().toString());
        // Tapping the first offer opens the payment sheet and applies WELCOME10 on the server.
        page.binding.offers.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(page.paymentSheet.isShowing());
        TestServer.await(() -> page.paymentBinding.couponMessageLayout.getVisibility() == View.VISIBLE
                && page.paymentBinding.couponMessageView.getText().toString().contains("off"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("coupon_code=WELCOME10")
                && r.contains("item_id=104")));
        // 10% of 3499, as the server worked it out
        assertTrue(page.paymentBinding.couponMessageView.getText().toString().endsWith("10% off (up to \u20b9500) - you save \u20b9350"));
    }

    /** C14: with faculty on, the detail page lists the course's faculty; closing the page closes its payment sheet. */
    @Test
    public void theDetailPageListsItsFacultyAndClosingItClosesTheSheet() {
        TestServer.start();
        // FACULTY_IN_COURSE turns on the faculty list on the detail page.
        AppUtils.getPreferences(Appx.instance).edit().putString("CONFIGURATION_MODEL",
                "{\"basic\":{\"ENABLE_TRENDING\":\"1\"},\"course\":{\"FACULTY_IN_COURSE\":\"1\"}}").commit();
        // "JEE Advanced Problem Solving", with no plans: buy opens the payment sheet
        CourseDetailActivity detail = openCourse(3);
        // The faculty list is filled from the server, so a non-empty adapter is awaited.
        TestServer.await(() -> detail.findViewById(R.id.faculty_recycler) != null
                && ((RecyclerView) detail.findViewById(R.id.faculty_recycler)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.faculty_recycler)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.faculty_layout).getVisibility());

        detail.findViewById(R.id.buy_course).performClick();
        CourseDetailFragment2 page = (CourseDetailFragment2) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Dialog sheet = page.paymentSheet;
        assertTrue(sheet.isShowing());
        // commitNow removes the fragment at once, so the sheet's state can be asserted on the next
        // line.
        detail.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(sheet.isShowing());
        // Removing the page leaves CURRENT_INSTRUCTOR as an empty string, not null, so the key was
        // cleared rather than never set.
        assertEquals("", AppUtils.getPreferences(Appx.instance).getString("CURRENT_INSTRUCTOR", null));
    }

    /**
     * Depth-first search of a view tree for a TextView whose whole text equals the given string;
     * it returns true at the first match. Example: "120" does not match "120 videos".
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** From the launcher: the courses tab, "All courses", a tap on the course in the given row; its detail page opens. */
    private static CourseDetailActivity openCourse(int row) {
        // The launcher is built, started and made visible, so its views can be clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The courses tab is ready once its TabLayout has more than one tab.
        activity.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() > 1);
        // selectAllCourses switches to the "All courses" tab and returns the fragment tag used to
        // find that page.
        String tag = Home.selectAllCourses(activity);
        ViewPager2 pager = activity.findViewById(R.id.course_tabs_viewPager);
        // A one-element array lets the await lambda hand the fragment it found back to this
        // method.
        Fragment[] page = new Fragment[1];
        TestServer.await(() -> {
            // The page is looked up through the main_frame fragment's child manager; it may not
            // exist yet, so the lookup runs again on each check.
            page[0] = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame).getChildFragmentManager().findFragmentByTag(tag);
            return page[0] != null && page[0].getView() != null
                    && ((RecyclerView) page[0].getView().findViewById(R.id.course_list)).getChildCount() > 0;
        });
        RecyclerView list = page[0].getView().findViewById(R.id.course_list);
        // Scrolling first makes sure a view holder exists for rows that start off screen.
        list.scrollToPosition(row);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The detail activity is built from the intent the launcher started, so it gets the same
        // extras the app would pass.
        return Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
    }
}
