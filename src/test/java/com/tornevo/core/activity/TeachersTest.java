package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestServer;

/** A teacher's pages: the teacher's paid courses, and a call back asked for (the phone number must have ten digits). */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    /** Taps the call-back button, then submits each number in turn; the toast each one gets. */
    private static void requestCallBack(android.app.Activity activity, Dialog dialog) {
        activity.findViewById(R.id.call_back_button).performClick();
        assertTrue(dialog.isShowing());
        EditText phone = dialog.findViewById(R.id.phone_input);
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter your phone number to continue", ShadowToast.getTextOfLatestToast());
        phone.setText("98765");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        phone.setText("9876543210");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Your Request is successfully Submitted", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTeachersPageTakesATenDigitNumber() {
        TestServer.start();
        // as the instructor's page opens it: the teacher's id and name
        TeacherDetailsActivity activity = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        requestCallBack(activity, activity.callbackDialog);
    }

    @Test
    public void theOtherTeacherPageTakesATenDigitNumber() {
        // nothing in the tree opens this page: it is started with the extras it reads
        TestServer.start();
        UpTeacherDetailsActivity activity = Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("id", "31").putExtra("name", "Rohit Mehra")).setup().visible().get();
        requestCallBack(activity, activity.phoneDialog);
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
        courses.getChildAt(0).findViewById(R.id.course_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("id"));
        assertEquals("JEE Main 2026 Complete Batch", started.getStringExtra("name"));
    }
}
