package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestServer;

/** A teacher's page asks for a call back: the phone number must have ten digits. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCallBackTest {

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
        // nothing in the tree opens this page: it is started with the name it reads
        UpTeacherDetailsActivity activity = Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("name", "Rohit Mehra")).setup().visible().get();
        requestCallBack(activity, activity.phoneDialog);
    }
}
