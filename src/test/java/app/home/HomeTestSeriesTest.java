/*
 * Follows test series from the rows home, a slider or notification Intent, and My Purchases down
 * to their subjects, tests, PDFs, payment sheet and results, all through the local server. Tests
 * that need a signed-in user write USER_ID and TOKEN to the default preferences before any screen
 * starts. Several tests build the next screen with Robolectric from the Intent the previous screen
 * started, then wait on recycler or list contents. Rows a test adds to a server table are removed
 * in a finally block so the other tests see the tables unchanged. Paging is checked by scrolling a
 * NestedScrollView to its end and then firing the scroll-changed callback of its tree observer.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AllTestSeriesActivity2;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** T7: a test series card of the rows home opens its subjects (or, with one subject, its tests), whose tests open; an unbought series is ordered from its subjects; a long list shows ten at a time. */
@RunWith(TestServer.Runner.class)
public class HomeTestSeriesTest {
    @After
    public void restore() {
        // Restores the home configuration after every test.
        Home.restore();
    }

    /**
     * Polls until the activity has started another one and returns that Intent. The one-slot array
     * lets the lambda store the result, since a lambda can only capture effectively final locals.
     * Each call removes the Intent it returns from the queue.
     */
    static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aSeriesOpensItsSubjectsAndASubjectsTestOpens() {
        StandInServer server = TestServer.start();
        // The user id and token are committed before launch, so every request made afterwards
        // carries this user.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "4").putString("TOKEN", "e41b7c09-2d5f-4a8e-b6c3-90f1a2b3c4d5").commit();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        MainActivity home = Home.launch();
        RecyclerView series = home.findViewById(R.id.test_series_recycler);
        // The home shows three series, and two laid-out cards are needed because cards 0 and 1 are
        // both clicked below.
        TestServer.await(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 3 && series.getChildCount() >= 2);
        assertEquals("JEE Main Full Mock Series", ((TextView) series.getChildAt(0).findViewById(R.id.title)).getText().toString());

        series.getChildAt(0).performClick();
        Intent started = awaitStarted(home);
        assertEquals(TestSeriesSubjectActivity.class.getName(), started.getComponent().getClassName());
        // The subjects screen is opened with type "test".
        assertEquals("test", started.getStringExtra("type"));
        // visible() attaches the window, so the subject list lays out children that can be counted
        // and clicked.
        TestSeriesSubjectActivity subjects = Robolectric.buildActivity(TestSeriesSubjectActivity.class, started).setup().visible().get();
        RecyclerView subjectList = subjects.findViewById(R.id.subject_list);
        TestServer.await(() -> subjectList.getChildCount() == 2);
        // the series is not bought: its buy button opens the payment sheet, whose gateway option orders it
        subjects.buyButton.performClick();
        // The buy button shows the payment bottom sheet.
        assertTrue(subjects.bottomSheetDialog.isShowing());
        ((View) subjects.paymentsBinding.razorpayLayout).performClick();
        // Choosing the gateway option closes the sheet before the order is placed, and the wait
        // below confirms that a POST whose line contains "order" reached the server.
        assertFalse(subjects.bottomSheetDialog.isShowing());
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("order")));
        subjectList.getChildAt(0).findViewById(R.id.mainlayout).performClick();
        started = shadowOf(subjects).getNextStartedActivity();
        // The first subject opens its tests with subjectId "1".
        assertEquals("1", started.getStringExtra("subjectId"));

        NewTestTitleActivity tests = Robolectric.buildActivity(NewTestTitleActivity.class, started).setup().visible().get();
        // The null check covers the time before the test list's view exists; the test then waits
        // for the subject's single test.
        TestServer.await(() -> tests.findViewById(R.id.item_list) != null
                && ((RecyclerView) tests.findViewById(R.id.item_list)).getChildCount() == 1);
        View test = ((RecyclerView) tests.findViewById(R.id.item_list)).getChildAt(0);
        assertEquals("Physics Mock 1: Mechanics", ((TextView) test.findViewById(android.R.id.text1)).getText().toString());
        test.performClick();
        // Clicking a test that has not been taken goes straight to the test screen, with no
        // prompt.
        assertEquals(TestActivity.class.getName(), shadowOf(tests).getNextStartedActivity().getComponent().getClassName());

        // a series of one subject goes straight to that subject's tests
        series.getChildAt(1).findViewById(R.id.viewButton).performClick();
        started = awaitStarted(home);
        // A series with one subject skips the subjects screen, and here its only subject id is
        // "3".
        assertEquals(NewTestTitleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("subjectId"));

        // "view all" lists every series
        home.findViewById(R.id.test_series_view).performClick();
        AllTestSeriesActivity2 all = Robolectric.buildActivity(AllTestSeriesActivity2.class, awaitStarted(home)).setup().visible().get();
        ListView allSeries = all.findViewById(R.id.test_series_list);
        // "view all" lists all three series in a ListView, not a recycler.
        TestServer.await(() -> allSeries.getAdapter() != null && allSeries.getAdapter().getCount() == 3);
    }

    /**
     * Searches depth first for a RecyclerView. A nested one that is not shown is skipped and the
     * search goes on with the next sibling, so a hidden list before the visible one does not stop
     * the search. The view passed in is returned as soon as it is a RecyclerView, before any check
     * of whether it is shown.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null && found.isShown()) return found;
            }
        }
        return null;
    }

    @Test
    public void aSeriesFromASliderOrNotificationOpensOnItsPdfTests() {
        // Only the server's default data is needed here, so its handle is not kept.
        TestServer.start();
        // as a marketing notification's card opens it
        Intent intent = new Intent(Appx.instance, SliderTestSeriesActivity.class).putExtra("id", "11");
        // The series id reaches the screen only through the "id" extra, as a notification would
        // pass it.
        SliderTestSeriesActivity series = Robolectric.buildActivity(SliderTestSeriesActivity.class, intent).setup().visible().get();
        TestServer.await(() -> {
            // The fragment container's list is looked up again on every poll, because the fragment
            // showing it is added after the screen starts.
            RecyclerView pdfs = firstList(series.findViewById(R.id.fragment_container));
            return pdfs != null && pdfs.getChildCount() == 2;
        });
        // The id from the Intent becomes the selected series in the screen's view model.
        assertEquals("11", series.testSeriesViewModel.getSelectedTestSeriesModel().getId());
    }

    /** A series of more than fifteen PDF tests shows fifteen; scrolled to the end, the rest. */
    @Test
    public void aSeriesOfManyPdfTestsShowsTheRestAtTheEnd() {
        StandInServer server = TestServer.start();
        // Keeps the rows added here so the finally block can remove exactly these fifteen.
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            JsonObject pdf = new JsonObject();
            // Ids 901 to 915, each a free PDF of series 11.
            pdf.addProperty("id", String.valueOf(900 + i));
            pdf.addProperty("test_series_id", "11");
            pdf.addProperty("title", "Practice Paper " + i);
            pdf.addProperty("free_flag", "1");
            pdf.addProperty("pdf_url", "https://cdn.example/pdf/practice-" + i + ".pdf");
            server.table("test_pdfs").add(pdf);
            added.add(pdf);
        }
        // The rows are removed in finally even if an assertion fails, so the other series tests
        // still find the usual PDF rows of series 11.
        try {
            Intent intent = new Intent(Appx.instance, SliderTestSeriesActivity.class).putExtra("id", "11");
            SliderTestSeriesActivity series = Robolectric.buildActivity(SliderTestSeriesActivity.class, intent).setup().visible().get();
            RecyclerView[] pdfs = new RecyclerView[1];
            // With the two PDF rows series 11 already has, the series holds 17; the first page
            // shows 15.
            TestServer.await(() -> (pdfs[0] = firstList(series.findViewById(R.id.fragment_container))) != null
                    && pdfs[0].getAdapter().getItemCount() == 15);
            NestedScrollView scroll = series.findViewById(R.id.nested_scroll);
            // Scrolls to the bottom of the content, which is the end of the list.
            scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
            // Fires the scroll-changed callback of the tree observer by reflection, so the
            // listener registered there runs during the test.
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            // 15 shown plus the remaining 2 gives 17 once the end is reached.
            assertEquals(17, pdfs[0].getAdapter().getItemCount());
        } finally {
            for (JsonObject pdf : added) server.table("test_pdfs").remove(pdf);
        }
    }

    @Test
    public void aSeriesOfManyTestsShowsThemTenAtATime() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "4").putString("TOKEN", "e41b7c09-2d5f-4a8e-b6c3-90f1a2b3c4d5").commit();
        // as the home row leaves a series without subjects: selected, its tests opened with testid -1
        ViewModelProvider.AndroidViewModelFactory.getInstance(Appx.instance).create(TestSeriesViewModel.class)
                .setSelectedTestSeries(new Gson().fromJson(server.first("test_series", "id", "13"), TestSeriesModel.class));
        // testid -1 with no subjectId opens the tests of the selected series itself.
        Intent intent = new Intent(Appx.instance, NewTestTitleActivity.class).putExtra("testid", -1);
        NewTestTitleActivity tests = Robolectric.buildActivity(NewTestTitleActivity.class, intent).setup().visible().get();
        // The first page holds ten tests.
        TestServer.await(() -> tests.findViewById(R.id.item_list) != null
                && ((RecyclerView) tests.findViewById(R.id.item_list)).getAdapter().getItemCount() == 10);
        // scrolled to the end: a loading row, then the rest
        NestedScrollView scroll = (NestedScrollView) tests.findViewById(R.id.item_list).getParent().getParent();
        // The content is the scroll view's single child, and its bottom marks the list's end.
        View content = scroll.getChildAt(0);
        // Scrolling to the content's bottom minus the viewport height puts the list's last row at
        // the bottom edge of the screen.
        scroll.scrollTo(0, content.getBottom() - scroll.getHeight());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        RecyclerView list = tests.findViewById(R.id.item_list);
        // Running the pending main-thread tasks adds the loading row before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The loading row takes position 10, the eleventh row, just after the first page.
        assertEquals(tests.getString(R.string.loading), rowTitle(list, 10));
        // Advancing the clock by one second lets the delayed load finish, which replaces the
        // loading row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Eleven rows: the ten shown plus one more test, with no loading row left.
        assertEquals(11, list.getAdapter().getItemCount());
        // The row at position 10 now holds the eleventh test.
        assertEquals("Biology Drill 11", rowTitle(list, 10));
    }

    @Test
    public void aFinishedTestAsksAndViewResultOpensItsResult() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "4").putString("TOKEN", "e41b7c09-2d5f-4a8e-b6c3-90f1a2b3c4d5").commit();
        // Marks test 203 as completed by user 4, so opening it asks whether to view the result.
        JsonObject attempt = new JsonObject();
        attempt.addProperty("test_id", "203");
        attempt.addProperty("user_id", "4");
        attempt.addProperty("completed", "true");
        server.table("test_attempts").add(attempt);
        try {
            // as the home row opens a series of one subject
            ViewModelProvider.AndroidViewModelFactory.getInstance(Appx.instance).create(TestSeriesViewModel.class)
                    .setSelectedTestSeries(new Gson().fromJson(server.first("test_series", "id", "12"), TestSeriesModel.class));
            // As the home row does for a series with one subject: testid -1 together with that
            // subject's id, "3".
            Intent intent = new Intent(Appx.instance, NewTestTitleActivity.class).putExtra("testid", -1).putExtra("subjectId", "3");
            NewTestTitleActivity tests = Robolectric.buildActivity(NewTestTitleActivity.class, intent).setup().visible().get();
            TestServer.await(() -> tests.findViewById(R.id.item_list) != null
                    && ((RecyclerView) tests.findViewById(R.id.item_list)).getChildCount() == 1);
            ((RecyclerView) tests.findViewById(R.id.item_list)).getChildAt(0).performClick();
            // The click on a completed test raises the alert dialog read here.
            android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // Pending main-thread tasks run before the button is pressed, so the dialog is fully
            // shown and its buttons exist.
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button is the view-result choice.
            prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(prompt.isShowing());
            Intent started = awaitStarted(tests);
            assertEquals(TestResultActivity.class.getName(), started.getComponent().getClassName());
            // The result is fetched with the test's id, 203, in the query.
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET Test_Series/test_attempt_with_urls?") && r.contains("test_id=203")));
        } finally {
            // The attempt is removed so test 203 counts as not taken in the other tests.
            server.table("test_attempts").remove(attempt);
        }
    }

    /**
     * The list is measured at its own width with an unspecified height, then laid out at that full
     * height, so every row gets a view holder, including position 10 below the visible area;
     * without this, findViewHolderForAdapterPosition could return null.
     */
    private static String rowTitle(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    /** A bought series is listed in My Purchases' test series tab. */
    @Test
    public void aBoughtSeriesIsListedInMyPurchases() {
        StandInServer server = TestServer.start();
        // This test signs in as user 1, the buyer of the purchase row added below.
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        com.google.gson.JsonObject bought = new com.google.gson.JsonObject();
        bought.addProperty("user_id", "1");
        bought.addProperty("item_id", "12");
        // item_type "2" together with item_id "12" records a purchase of series 12.
        bought.addProperty("item_type", "2");
        server.insert("purchases", bought);
        try {
            // Opens My Purchases and returns its test series fragment once series 12 is listed.
            MyTestSeriesFragment mine = listedInMyPurchases();
            // its image opens it: a series of one subject goes to that subject's tests
            mine.seriesList.getChildAt(0).findViewById(R.id.image).performClick();
            // The fragment's own activity starts the next screen, so the Intent is awaited there.
            Intent started = awaitStarted(mine.requireActivity());
            assertEquals(NewTestTitleActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("3", started.getStringExtra("subjectId"));
            // Opening the series also selects it in the fragment's view model.
            assertEquals("12", mine.viewModel.getSelectedTestSeriesModel().getId());
        } finally {
            // The purchase is removed so that user 1 owns no series in the other tests.
            server.table("purchases").remove(bought);
        }
    }

    /**
     * Builds My Purchases, moves the pager to page 1, the test series tab, then finds the fragment
     * by its type among those the fragment manager holds. It waits for exactly one listed series
     * and checks its title before handing the fragment back.
     */
    private static MyTestSeriesFragment listedInMyPurchases() {
        com.tornevo.core.activity.MyPurchaseActivity purchases = Robolectric.buildActivity(com.tornevo.core.activity.MyPurchaseActivity.class).setup().visible().get();
        // The fragment is looked up only after the page change, so it is the one backing the test
        // series tab.
        purchases.binding.viewPager.setCurrentItem(1);
        MyTestSeriesFragment mine = (MyTestSeriesFragment) purchases.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyTestSeriesFragment).findFirst().get();
        TestServer.await(() -> mine.seriesList.getChildCount() == 1);
        assertEquals("JEE Advanced Chapter Tests", mine.testSeries.get(0).getTitle());
        return mine;
    }
}
