/*
 * Robolectric tests that drive the course screens through their lists, dialogs and payment sheets
 * against the TestServer. Each test starts the server and often seeds preferences with
 * TILES_CONFIG or CONFIGURATION_MODEL JSON. It then builds an activity, either from a home tile's
 * recorded intent or directly, and clicks through it. TestServer.await polls for asynchronous
 * loads, and the main looper is idled before freshly laid-out views are read. The server's tables
 * and request log outlive a single test, so tests that edit rows put them back, and checks on
 * outgoing calls search the recorded request strings. Dialogs are taken from
 * ShadowDialog.getLatestDialog right after the click that shows them, or from the activity's own
 * fields.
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.BookAddressFragment;
import app.home.PaymentFragment;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The course activities' own screens, reached from the home tiles. */
@RunWith(TestServer.Runner.class)
public class CourseActivitiesTest {
    /**
     * Walks the categorized-course path: a home tile launches the list, the filter narrows it and
     * Clear restores it, and a row opens its page. The buy button then leads through plan choice,
     * the study-material prompt and the coupon to an order request. The server handle is kept
     * because the last checks read the request log it records.
     */
    @Test
    public void theCategorizedCoursesTileListsEveryCourse() {
        StandInServer server = TestServer.start();
        // The tile layout is read from this preference key. One CATEGORIZED_COURSES tile means the
        // home recycler shows exactly one child, which the wait below counts on. commit() writes
        // synchronously, so the value is in place before MainActivity is built.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"CATEGORIZED_COURSES\",\"title\":\"Courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        // Tiles arrive asynchronously, so the test polls until the single tile is laid out;
        // clicking earlier would find no child at index 0.
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        // Robolectric records the launched intent instead of starting the activity, so the test
        // takes it from the shadow and builds the next screen from it by hand, keeping any extras
        // the tile added.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CategorizedCourseActivity.class.getName(), started.getComponent().getClassName());

        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class, started).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.course_list);
        // Both conditions are needed: a count of 5 proves the server list has loaded, and a child
        // count above zero proves a row view exists for the findViewById that follows.
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5 && courses.getChildCount() > 0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the filter keeps one exam's courses; its Clear button brings every course back
        activity.findViewById(R.id.filter_button).performClick();
        // The filter dialog is the latest one shown after the click, and its list item at index 1
        // must read NEET.
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("NEET", filter.getListView().getAdapter().getItem(1));
        // performItemClick with position 1 and id 1 picks NEET, and the list then shrinks to the
        // single NEET course.
        filter.getListView().performItemClick(null, 1, 1);
        TestServer.await(() -> courses.getAdapter().getItemCount() == 1);
        // Reopening the filter gives a fresh dialog; its neutral button is the Clear action that
        // must bring the count back to 5.
        activity.findViewById(R.id.filter_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestServer.await(() -> courses.getAdapter().getItemCount() == 5);

        // a tapped course opens on its own page
        courses.getChildAt(0).performClick();
        // The row click starts the course page with the course id as a string extra, "101" for the
        // first row.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("101", page.getStringExtra("id"));

        // the buy button of a course not held offers its pricing plans; with the plan picked and its
        // study material left out, the payment sheet opens; its pay button closes it and creates the order
        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        // pricingPlanDialog is read straight from the activity field, which the buy click must
        // have set and shown.
        assertTrue(activity.pricingPlanDialog.isShowing());
        RecyclerView plans = activity.pricingPlanDialog.findViewById(R.id.recycler_view);
        // Idling the main looper lets the dialog's RecyclerView run its pending layout pass;
        // without it getChildCount would still be 0 and the two-plan check would fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, plans.getChildCount());
        // Clicking the second plan (index 1) closes the plan dialog and saves that plan's id, "2",
        // under COURSE_SELECTED_PRICE_PLAN_ID. The order request later carries it as
        // pricing_plan_id=2.
        plans.getChildAt(1).performClick();
        assertFalse(activity.pricingPlanDialog.isShowing());
        assertEquals("2", AppUtils.getPreferences(activity).getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        // The plan click opens the study-material prompt next. Skipping it must close it and show
        // the payment sheet.
        Dialog book = ShadowDialog.getLatestDialog();
        book.findViewById(R.id.comboBookSkip).performClick();
        assertFalse(book.isShowing());
        assertTrue(activity.paymentDialog.isShowing());
        // the coupon row opens the coupon entry; Apply with nothing typed shows the alert, else the server checks the coupon
        activity.couponBinding.applyCouponLayout.performClick();
        assertEquals(View.VISIBLE, activity.couponBinding.couponLayout.getVisibility());
        // With the coupon field still empty, the order button only shows the coupon_alert toast.
        activity.couponBinding.orderButton.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        activity.couponBinding.couponInput.setText("WELCOME10");
        activity.couponBinding.orderButton.performClick();
        // The coupon check is asynchronous; the discount row turning visible signals the reply.
        // The request log must then show the coupon code and course id 101 in the same request.
        TestServer.await(() -> activity.couponBinding.discountAppliedLayout.getVisibility() == View.VISIBLE);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("get/discount_coupon") && r.contains("coupon_code=WELCOME10")
                && r.contains("item_id=101")));
        // Paying closes the sheet at once, while the order request goes out asynchronously, so its
        // fields are checked by polling the request log.
        activity.couponBinding.payButton.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=101")
                && r.contains("pricing_plan_id=2") && r.contains("coupon_code=WELCOME10")));
    }

    /**
     * Turns on exam-style, paged course lists and dynamic link sharing through
     * CONFIGURATION_MODEL. It then checks that a card tap behaves like its buy button, that the
     * picked plan prices the sheet, and that the share button sends the course link.
     */
    @Test
    public void theExamStyleCourseListPagedShowsACoursesPricingPlansAndSharesIt() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{\"DYNAMIC_LINK_SHARE\":\"1\"},\"course\":{\"EXAM_STYLE_COURSES\":\"1\",\"COURSE_PAGINATION\":\"1\"}}")
                .putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                        + "{\"type\":\"PAID_COURSES\",\"title\":\"courses\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        // The intent recorded by the tile click is passed straight to the builder, so this screen
        // gets whatever extras the home tile set.
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // A one-element array lets the lambda store the found list view, since a local variable
        // used inside a lambda must be effectively final.
        RecyclerView[] courses = new RecyclerView[1];
        // The list view may be absent at first, and may hold another adapter until the paged
        // CourseListAdapter is in place. The wait therefore checks null, the adapter type and a
        // laid-out row in that order, each guarding the next.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null
                && courses[0].getAdapter() instanceof app.adapter.CourseListAdapter && courses[0].getChildCount() > 0);
        View row = courses[0].getChildAt(0);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // a course not held, with pricing plans: a tap on its card does what its buy button does, show the plans
        row.performClick();
        assertTrue(activity.bottomSheetDialog.isShowing());
        // with the 6-month plan picked and the book left out, the sheet shows the plan's price
        java.util.ArrayList<View> plan = new java.util.ArrayList<>();
        // Idling first lets the sheet lay out its plan rows, so findViewsWithText can find them.
        shadowOf(Looper.getMainLooper()).idle();
        // Plans are found by their text: the view showing "₹ 2999" is a label inside the plan
        // card, so its parent's parent is the clickable card. This depends on that exact nesting.
        activity.bottomSheetDialog.getWindow().getDecorView().findViewsWithText(plan, "₹ 2999", View.FIND_VIEWS_WITH_TEXT);
        ((View) plan.get(0).getParent().getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        // After the book is skipped, the sheet's price must equal AppUtils.formatPrice(2999.0),
        // the same formatter the app uses, so the check does not hard-code the currency format.
        assertEquals(AppUtils.formatPrice(2999.0), ((TextView) activity.paymentDialogBinding.priceView).getText().toString());
        // its share button shares the course's link
        row.findViewById(R.id.share_layout).performClick();
        // The share button starts a chooser. The actual share intent is its EXTRA_INTENT, whose
        // text must end with the folder-courses path for id 101.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/folder-courses/101"));
    }

    /**
     * Exam-style list without pagination: a tap on a course must show its detail page inside the
     * same activity.
     */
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
        // Without pagination the test waits only for a non-null adapter holding all 5 courses, not
        // for a particular adapter type.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null && courses[0].getAdapter() != null
                && courses[0].getAdapter().getItemCount() == 5 && courses[0].getChildCount() > 0);
        // No activity is started by this tap, so the test waits for the page's buy_course and name
        // views to appear over the list.
        courses[0].getChildAt(0).performClick();
        // the course's page goes over the list
        TestServer.await(() -> activity.findViewById(R.id.buy_course) != null
                && "JEE Main 2026 Complete Batch".equals(((TextView) activity.findViewById(R.id.name)).getText().toString()));
    }

    /**
     * Checks the linked-courses tile: its list of 2 courses, the empty-coupon guard on the payment
     * sheet, and the payment-link request for item 202.
     */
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

        // the course's study material, left out: the payment sheet opens
        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        // The buy click first shows the study-material prompt; skipping it is what opens the
        // payment sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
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

    /**
     * Plays course 102's demo video, runs the demo request through its phone checks and one-time
     * code, then buys. User 1 is logged in first because the purchase and demo rows are looked up
     * by that user.
     */
    @Test
    public void theFitAppSliderCoursePlaysItsDemoTakesADemoRequestAndBuys() {
        StandInServer server = TestServer.start();
        // USER_ID and TOKEN go into the default shared preferences, not the AppUtils preferences
        // used elsewhere, so the screen's requests carry this user.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // the user does not hold the course (a test earlier in the run may have bought it for them)
        for (com.google.gson.JsonElement bought : server.where("purchases", "user_id", "1", "item_id", "102")) {
            server.table("purchases").remove(bought);
        }
        // nothing starts this screen yet: it gets the "id" that SliderCourseActivity's callers give
        Intent intent = new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "102");
        FitAppSliderCourseActivity activity = Robolectric.buildActivity(FitAppSliderCourseActivity.class, intent).setup().visible().get();
        // The course name filling in shows the detail request has completed; the demo layout and
        // player source are checked only after that.
        TestServer.await(() -> "NEET 2026 Biology Crash Course".equals(activity.courseNameText.getText().toString()));
        assertEquals(View.VISIBLE, activity.demoVideoLayout.getVisibility());
        // The slider's current media item must point at course 102's demo video URL.
        assertEquals("https://vod.example/demo/102.mp4", activity.sliderController.getCurrentMediaItem().playbackProperties.uri.toString());

        // a demo is asked for by a 10-digit phone and unlocked by the code sent
        activity.findViewById(R.id.request_demo_button).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Three submits walk the phone checks in order. Empty gives the enter-phone toast, a
        // 5-digit number gives the 10-digit toast, and only 9876543210 closes the dialog and goes
        // on.
        ask.findViewById(R.id.submit_request).performClick();
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.number)).setText("98765");
        ask.findViewById(R.id.submit_request).performClick();
        assertEquals(activity.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.number)).setText("9876543210");
        ask.findViewById(R.id.submit_request).performClick();
        assertFalse(ask.isShowing());
        // The code popup opens only after the server answers the demo request, so the test waits
        // for it.
        TestServer.await(() -> activity.popupDialog.isShowing());
        // The code is read from the pending demo_requests row for user 1 and item 102, so the test
        // types whatever code the server stored.
        String code = server.first("demo_requests", "user_id", "1", "item_id", "102", "status", "pending").get("code").getAsString();
        ((EditText) activity.otpView.getChildAt(0)).setText(code);
        activity.popupDialog.findViewById(R.id.otp_submit).performClick();
        TestServer.await(() -> !activity.popupDialog.isShowing());
        // The right code closes the popup and shows the Demo unlocked toast.
        assertEquals("Demo unlocked", ShadowToast.getTextOfLatestToast());

        // buying opens the payment sheet: an empty coupon is refused, paying creates the order
        activity.buyButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The buy button's payment sheet here is a BottomSheetDialog, taken as the latest dialog.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        activity.couponBinding.applyCouponView.performClick();
        activity.couponBinding.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // Paying closes the sheet, and the order for item 102 is created asynchronously.
        activity.couponBinding.razorpayLayout.performClick();
        assertFalse(sheet.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=102")));
    }

    /**
     * Prices sent as decimal strings must be shown as given, with the MRP visible.
     */
    @Test
    public void theFitAppSliderCourseShowsADecimalPriceAndMrp() {
        StandInServer server = TestServer.start();
        // the server may send the amounts with decimals
        JsonObject course = server.first("courses", "id", "105");
        course.addProperty("price", "999.00");
        course.addProperty("mrp", "1999.00");
        try {
            Intent intent = new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "105");
            FitAppSliderCourseActivity activity = Robolectric.buildActivity(FitAppSliderCourseActivity.class, intent).setup().visible().get();
            // The price must read "999.00" exactly; a value turned into a whole number would not
            // match.
            TestServer.await(() -> "999.00".equals(activity.priceText.getText().toString()));
            assertEquals(View.VISIBLE, activity.mrpText.getVisibility());
            assertEquals("1999.00", activity.mrpText.getText().toString());
        } finally {
            course.addProperty("price", "999");
            course.addProperty("mrp", "1999");
        }
    }

    /**
     * The slides screen gets only an id extra, so course 101 must be fetched by that id rather
     * than taken from a loaded list.
     */
    @Test
    public void aSlidesCourseThatNoListHasLoadedIsFetchedByItsId() {
        TestServer.start();
        Intent intent = new Intent(Appx.instance, SliderCourseActivity.class).putExtra("id", "101");
        SliderCourseActivity activity = Robolectric.buildActivity(SliderCourseActivity.class, intent).setup().visible().get();
        TextView name = activity.findViewById(R.id.course_name_text);
        TestServer.await(() -> "JEE Main 2026 Complete Batch".equals(name.getText().toString()));
    }

    /**
     * Opening the instructor of course 101 must hide the slider, add the INSTRUCTOR_DETAIL
     * fragment and request that teacher's courses; back must show the slider again.
     */
    @Test
    public void theFitAppSliderCoursesInstructorOpensOverItAndBackReturns() {
        StandInServer server = TestServer.start();
        Intent intent = new Intent(Appx.instance, FitAppSliderCourseActivity.class).putExtra("id", "101");
        FitAppSliderCourseActivity activity = Robolectric.buildActivity(FitAppSliderCourseActivity.class, intent).setup().visible().get();
        TestServer.await(() -> activity.instructorRecycler.getChildCount() == 1);
        // The fragment transaction is posted, so the looper is idled before visibility and the
        // fragment are checked.
        activity.instructorRecycler.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.sliderLayout.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("INSTRUCTOR_DETAIL").isAdded());
        // the teacher's courses are asked for
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/course_by_teacher_id") && r.contains("31")));
        // Back must remove the instructor page, show the slider again and hide the fragment
        // container.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.sliderLayout.getVisibility());
        assertEquals(View.GONE, activity.fragmentContainer.getVisibility());
    }

    /**
     * Builds the categorized list with no launching intent. Taking the book with the first plan
     * sets studyMaterialSelected to 1, and the back arrow finishes the activity.
     */
    @Test
    public void theCategorizedCoursesBookIsTakenWithTheCourseAndTheBackArrowLeaves() {
        TestServer.start();
        CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.course_list);
        TestServer.await(() -> courses.getChildCount() > 0);
        courses.getChildAt(0).findViewById(R.id.buy).performClick();
        RecyclerView plans = activity.pricingPlanDialog.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Plan index 0 here, unlike the first test's index 1; either plan leads on to the
        // study-material prompt.
        plans.getChildAt(0).performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        book.findViewById(R.id.comboBookProceed).performClick();
        assertFalse(book.isShowing());
        assertEquals(1, activity.studyMaterialSelected);
        assertTrue(activity.paymentDialog.isShowing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Gives course 104 one upsell item and checks that the upsell dialog comes first, and that the
     * ticked item is saved before the payment sheet opens.
     */
    @Test
    public void theCategorizedCoursesUpsellsAreKeptAndPriceThePaymentSheet() {
        // The previous upsell list is kept so the finally block can restore it, or remove the key
        // if the row had none.
        JsonObject course = TestServer.start().first("courses", "id", "104");
        JsonElement kept = course.get("upsell_model_list");
        course.add("upsell_model_list", JsonParser.parseString("[{\"id\":\"611\",\"title\":\"Problem book\",\"image\":\"\",\"price\":\"799\",\"discount_price\":\"499\"}]"));
        try {
            CategorizedCourseActivity activity = Robolectric.buildActivity(CategorizedCourseActivity.class).setup().visible().get();
            RecyclerView courses = activity.findViewById(R.id.course_list);
            TestServer.await(() -> courses.getAdapter().getItemCount() == 5);
            // Row 3 may not be laid out, and findViewHolderForAdapterPosition returns null for
            // rows with no view, so the list is scrolled and the holder awaited.
            courses.scrollToPosition(3);
            TestServer.await(() -> courses.findViewHolderForAdapterPosition(3) != null);
            courses.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.buy).performClick();
            Dialog extras = activity.upSellDialog;
            RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
            TestServer.await(() -> items.getChildCount() == 1);
            items.getChildAt(0).findViewById(R.id.check_box).performClick();
            extras.findViewById(R.id.proceed).performClick();
            assertFalse(extras.isShowing());
            // Ticked upsells are saved as a JSON map from item id to discount price, so item 611
            // with discount_price 499 becomes {"611":"499"}.
            assertEquals("{\"611\":\"499\"}", activity.sharedPreferences.getString("COURSE_UPSELL_ITEMS", null));
            assertTrue(activity.paymentDialog.isShowing());
        } finally {
            if (kept == null) {
                course.remove("upsell_model_list");
            } else {
                course.add("upsell_model_list", kept);
            }
        }
    }

    /**
     * Buys course 104 twice in a row, first through the pay-later option and then online with a
     * coupon, and checks the order rows the server stored.
     */
    @Test
    public void theExamStyleCourseListsBuyOpensTheSheetWhosePayLaterAndCouponOrderTheCourse() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"EXAM_STYLE_COURSES\":\"1\"}}").commit();
        // other tests leave course 104 bought; here it is not, until the end
        com.google.gson.JsonArray held = server.where("purchases", "user_id", "1", "item_id", "104");
        // Any purchase of 104 by user 1 is removed here and put back near the end, so the buy
        // button offers a purchase.
        held.forEach(p -> server.table("purchases").remove(p));
        // the course is priced in installments, in the list and at the server, which prices its orders from that text
        server.first("courses", "id", "104").addProperty("price", "EMI - 3499");
        RecyclerView[] courses = new RecyclerView[1];
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().visible().get();
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null && courses[0].getAdapter() != null
                && courses[0].getAdapter().getItemCount() == 5 && courses[0].getChildCount() > 0);
        // the call-back button lies below the list, not over its rows
        assertTrue(activity.findViewById(R.id.fragment_container).getBottom() <= activity.findViewById(R.id.call_back_button).getTop());
        courses[0].scrollToPosition(3);
        TestServer.await(() -> courses[0].findViewHolderForAdapterPosition(3) != null);
        // On this screen a row's buy control is course_button, not buy.
        View buy = courses[0].findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.course_button);
        buy.performClick();
        assertTrue(activity.paymentDialog.isShowing());
        assertEquals(View.VISIBLE, activity.paymentDialogBinding.bharatxLayout.getVisibility());
        // The order count for 104 is taken before paying, so the later waits check for one and
        // then two new rows rather than an absolute number.
        int orders = server.where("orders", "item_id", "104").size();
        activity.paymentDialogBinding.bharatxLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "104").size() == orders + 1);
        // the coupon is checked for the course and goes with the order paid online
        buy.performClick();
        activity.paymentDialogBinding.applyCouponView.performClick();
        activity.paymentDialogBinding.submitCouponLayout.performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.paymentDialogBinding.couponTextView).setText("WELCOME10");
        activity.paymentDialogBinding.submitCouponLayout.performClick();
        TestServer.await(() -> activity.paymentDialogBinding.couponMessageLayout.getVisibility() == View.VISIBLE);
        // The expected total 3149 is 350 under the 3499 price.
        assertEquals(AppUtils.formatPrice(3149.0), ((TextView) activity.paymentDialogBinding.totalView).getText().toString());
        activity.paymentDialogBinding.razorpayLayout.performClick();
        assertFalse(activity.paymentDialog.isShowing());
        TestServer.await(() -> server.where("orders", "item_id", "104").size() == orders + 2);
        // New rows are appended, so index orders is the pay-later order and orders + 1 the coupon
        // order; with 2 earlier orders they sit at indexes 2 and 3.
        JsonObject order = server.where("orders", "item_id", "104").get(orders + 1).getAsJsonObject();
        // Purchases and the plain price are restored before the final assertion, so a mismatch
        // there still leaves course 104 as the other tests expect.
        held.forEach(p -> server.insert("purchases", p.getAsJsonObject()));
        server.first("courses", "id", "104").addProperty("price", "3499");
        // The three order fields are joined into one string, so a single assertion checks item
        // type 1, amount 3149 and the coupon code.
        assertEquals("1/3149/WELCOME10", order.get("item_type").getAsString() + "/" + order.get("amount").getAsString() + "/"
                + order.get("coupon_code").getAsString());
    }

    /**
     * The call-back dialog checks its phone field in order: empty, then fewer than 10 digits, then
     * a 10-digit number that is accepted and closes it.
     */
    @Test
    public void theExamStyleCourseListTakesACallBackRequestByATenDigitPhone() {
        TestServer.start();
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().visible().get();
        activity.findViewById(R.id.call_back_button).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog shown must be the same object held in callbackDialog, compared by reference.
        assertTrue(ask == activity.callbackDialog && ask.isShowing());
        ask.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.phone_input)).setText("98765");
        ask.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.enter_10_digits), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.phone_input)).setText("9876543210");
        ask.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.request_success), ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isShowing());
    }

    /**
     * With the paged exam-style list, skipping the book leads to the payment sheet. Taking it
     * opens the payment page, then the delivery address form, and after the address the sheet over
     * the restored list.
     */
    @Test
    public void theExamStyleCoursesBookChoiceLeadsToTheSheetOrToThePaymentPage() {
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"EXAM_STYLE_COURSES\":\"1\",\"COURSE_PAGINATION\":\"1\"}}").commit();
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().visible().get();
        RecyclerView[] courses = new RecyclerView[1];
        // Waiting for more than one item ensures row index 1 exists before scrolling to it.
        TestServer.await(() -> (courses[0] = activity.findViewById(R.id.course_list)) != null
                && courses[0].getAdapter() instanceof app.adapter.CourseListAdapter && courses[0].getAdapter().getItemCount() > 1);
        courses[0].scrollToPosition(1);
        TestServer.await(() -> courses[0].findViewHolderForAdapterPosition(1) != null);
        View row = courses[0].findViewHolderForAdapterPosition(1).itemView;
        assertEquals("NEET 2026 Biology Crash Course", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // without the book: the payment sheet, whose Play Billing (a stand-in that does not start) closes it
        row.findViewById(R.id.course_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        // Play Billing does not start in this run, so its click must show error_payment_init and
        // close the sheet.
        activity.paymentDialogBinding.playBillingLayout.performClick();
        assertEquals(activity.getString(R.string.error_payment_init), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.paymentDialog.isShowing());
        // with the book: the course's payment page goes over the list
        row.findViewById(R.id.course_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookProceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment page is found by container id. It must record the book as selected (1) and
        // hold row 1's course name.
        PaymentFragment page = (PaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, page.isBookSelected);
        assertEquals("NEET 2026 Biology Crash Course", page.courseName);
        // its delivery address takes the page's place, and once it is in the sheet opens over the list
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit().putString("EMAIL", "aarav.sharma@example.com").commit();
        page.requireView().findViewById(R.id.proceed_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form is found by its tag. Its pin code is verified by the server asynchronously, and
        // pincodeVerified is polled before the rest of the address is filled.
        BookAddressFragment form = (BookAddressFragment) activity.getSupportFragmentManager().findFragmentByTag("BookAddressFragment");
        form.binding.pinCodeInput.setText("302001");
        // verify_pincode and submit_address are looked up from the activity, which finds them
        // because the fragment's views sit inside the activity's hierarchy.
        activity.findViewById(R.id.verify_pincode).performClick();
        TestServer.await(() -> form.pincodeVerified);
        // The shared helper fillAddress fills the remaining address fields before submit.
        app.listeners.CoursePaymentTest.fillAddress(form);
        activity.findViewById(R.id.submit_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.paymentDialog.isShowing());
        // After the address is submitted, the container must hold AllCourseFragment again, with
        // the payment sheet shown over it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof app.home.AllCourseFragment);
    }

    /**
     * Linked course 202 gets one upsell item. Ticking it and proceeding must save it and then
     * offer the study material.
     */
    @Test
    public void aLinkedCoursesUpsellsAreKeptBeforeItsBookChoice() {
        StandInServer server = TestServer.start();
        JsonObject course = server.first("folder_courses", "id", "202");
        JsonElement kept = course.get("upsell_model_list");
        // The previous list was kept just above, so the finally block can put it back or drop the
        // key.
        course.add("upsell_model_list", JsonParser.parseString("[{\"id\":\"612\",\"title\":\"Formula cards\",\"image\":\"\",\"price\":\"299\",\"discount_price\":\"199\"}]"));
        try {
            LinkedCourseActivity activity = Robolectric.buildActivity(LinkedCourseActivity.class).setup().visible().get();
            RecyclerView courses = activity.findViewById(R.id.recycler_view);
            TestServer.await(() -> courses.getChildCount() == 2);
            courses.getChildAt(0).findViewById(R.id.buy).performClick();
            Dialog extras = activity.upSellDialog;
            RecyclerView items = extras.findViewById(R.id.up_sell_recycler);
            TestServer.await(() -> items.getChildCount() == 1);
            items.getChildAt(0).findViewById(R.id.check_box).performClick();
            extras.findViewById(R.id.proceed).performClick();
            assertFalse(extras.isShowing());
            // The saved map uses the item's discount price, 199, not its price, 299.
            assertEquals("{\"612\":\"199\"}", activity.sharedpreferences.getString("COURSE_UPSELL_ITEMS", null));
            // the course is bought: its study material is offered next
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).isShown());
        } finally {
            if (kept == null) {
                course.remove("upsell_model_list");
            } else {
                course.add("upsell_model_list", kept);
            }
        }
    }

    /**
     * Calls showPurchaseDialog directly with course 102, built from the server row by Gson. Taking
     * the book must open BookAddressFragment with isBookSelected 1 and the caller name
     * CourseActivity in its arguments.
     */
    @Test
    public void theCoursesScreensBookChoiceAsksForTheDeliveryAddressFirst() {
        StandInServer server = TestServer.start();
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().visible().get();
        // what a course row's buy button does on this screen (ClickDispatcher2 22): a course without pricing plans
        activity.showPurchaseDialog(new com.google.gson.Gson().fromJson(server.first("courses", "id", "102"), CourseModel.class), "-1");
        Dialog book = ShadowDialog.getLatestDialog();
        book.findViewById(R.id.comboBookProceed).performClick();
        assertFalse(book.isShowing());
        // The fragment is added by a posted transaction, so the looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        BookAddressFragment address = (BookAddressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(1, address.requireArguments().getInt("isBookSelected"));
        assertEquals("CourseActivity", address.requireArguments().getString("activity"));
    }

    /**
     * Same entry point as above. After the book is skipped, a coupon is checked, and the order
     * request must carry it with item 102.
     */
    @Test
    public void theCoursesScreensPaymentSheetTakesACouponForTheOrder() {
        StandInServer server = TestServer.start();
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().visible().get();
        activity.showPurchaseDialog(new com.google.gson.Gson().fromJson(server.first("courses", "id", "102"), CourseModel.class), "-1");
        ShadowDialog.getLatestDialog().findViewById(R.id.comboBookSkip).performClick();
        activity.couponBinding.applyCouponLayout.performClick();
        activity.couponBinding.couponInput.setText("WELCOME10");
        activity.couponBinding.orderButton.performClick();
        // The discount row appearing marks the coupon reply; paying before it would send the order
        // without the coupon.
        TestServer.await(() -> activity.couponBinding.discountAppliedLayout.getVisibility() == View.VISIBLE);
        activity.couponBinding.payButton.performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains("createorderv2") && r.contains("itemid=102")
                && r.contains("coupon_code=WELCOME10")));
    }
}
