package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.home.CourseDetailFragment;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The offline centres tile: the centres, the courses of one, a course's details and its purchase. */
@RunWith(TestServer.Runner.class)
public class OfflineCenterTest {

    /** Opens the offline centres from their home tile, then the courses of the centre in the row at this position. */
    private static OfflineCenterCoursesActivity openCenter(int row) {
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"OFFLINE_CENTRES\",\"title\":\"offline centres\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflineCenterActivity.class.getName(), started.getComponent().getClassName());
        OfflineCenterActivity centers = Robolectric.buildActivity(OfflineCenterActivity.class, started).setup().visible().get();
        RecyclerView list = centers.findViewById(R.id.centers_recycler);
        TestServer.await(() -> list.getChildCount() == 2);
        list.getChildAt(row).performClick();
        started = shadowOf(centers).getNextStartedActivity();
        assertEquals(OfflineCenterCoursesActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineCenterCoursesActivity.class, started).setup().visible().get();
    }

    @Test
    public void aCentresPaidCourseIsOrderedFromItsPaymentSheet() {
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        StandInServer server = TestServer.start();
        OfflineCenterCoursesActivity activity = openCenter(0);
        assertEquals("Kota", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.courses_recycler);
        TestServer.await(() -> list.getChildCount() == 2);
        View paid = list.getChildAt(0);
        assertEquals("JEE Main 2026 Classroom Batch", ((TextView) paid.findViewById(R.id.course_name)).getText().toString());
        // only the course with an installment amount offers EMI
        assertEquals(View.VISIBLE, paid.findViewById(R.id.emi_button).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.emi_button).getVisibility());

        paid.findViewById(R.id.buy_button).performClick();
        assertTrue(activity.paymentDialog.isShowing());
        // the sheet shows the course's price without GST, the GST and the total
        assertEquals(AppUtils.formatPrice(4236.0), ((TextView) activity.paymentDialog.findViewById(R.id.price)).getText().toString());
        assertEquals("+ " + AppUtils.formatPrice(763.0), ((TextView) activity.paymentDialog.findViewById(R.id.gst)).getText().toString());
        assertEquals(AppUtils.formatPrice(4999.0), ((TextView) activity.paymentDialog.findViewById(R.id.total)).getText().toString());
        PreferenceManager.getDefaultSharedPreferences(activity.paymentViewModel.getApplication()).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        activity.paymentDialog.findViewById(R.id.razorpay_layout).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST post/createorderv2") && r.contains("itemid=101")));
        assertTrue(!activity.paymentDialog.isShowing());
    }

    @Test
    public void aTappedCourseShowsItsDetailsAndItsEmiButtonOpensTheEmiForm() {
        StandInServer server = TestServer.start();
        OfflineCenterCoursesActivity activity = openCenter(0);
        RecyclerView list = activity.findViewById(R.id.courses_recycler);
        TestServer.await(() -> list.getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.emi_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("itemId"));

        // the app's course detail page, for the course tapped, with its price, FAQs, faculty and offers
        long asked = server.requests().stream().filter(r -> r.contains("101") && (r.startsWith("GET get/faqs")
                || r.startsWith("GET get/instructors") || r.startsWith("GET get/featured_discounts"))).count();
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        CourseDetailFragment details = (CourseDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("COURSE_DETAIL");
        TestServer.await(() -> AppUtils.formatPrice("4999").equals(details.getBinding().captionText.getText().toString()));
        TestServer.await(() -> server.requests().stream().filter(r -> r.contains("101") && (r.startsWith("GET get/faqs")
                || r.startsWith("GET get/instructors") || r.startsWith("GET get/featured_discounts"))).count() == asked + 3);

        // with course explore on, the explore page shows the next course tapped, not the one before
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("CONFIGURATION_MODEL", "{\"basic\":{},\"course\":{\"NEW_FOLDER_COURSE_UI\":\"1\"}}").commit();
        list.getChildAt(1).performClick();
        CourseExploreActivity explore = Robolectric.buildActivity(CourseExploreActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        CourseDetailFragment page = (CourseDetailFragment) explore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestServer.await(() -> page.getCourse() != null && AppUtils.formatPrice("0").equals(page.getBinding().captionText.getText().toString()));
        assertEquals("103", page.getCourse().getId());
    }
}
