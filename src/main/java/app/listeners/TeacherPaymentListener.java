package app.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * The gateway option of the teacher course payment sheet (kind 0): the sheet closes and the
 * course is paid for with the coupon typed in the sheet, if any. The server prices the order; the
 * course's price is only passed along.
 */
public final class TeacherPaymentListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final int courseId;
    public final int itemType;
    public final GoogleDriveCourseModel course;

    /** The title and the Drive screen are not needed: the teacher screen hosts the checkout. */
    public TeacherPaymentListener(TeacherDetailsActivity activity, int courseId, int itemType, String title,
                                  GoogleDriveCourseModel course, GoogleDriveCourseActivity driveActivity, int kind) {
        this.activity = activity;
        this.courseId = courseId;
        this.itemType = itemType;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        activity.bottomDialog.dismiss();
        String coupon = activity.couponTextView == null ? "" : activity.couponTextView.getText().toString().trim();
        activity.discountHelper.initiatePayment(activity, price(course.getPrice()), courseId, itemType, coupon);
    }

    /** The price as a whole number; "EMI - " prices lose the prefix, and an unreadable price is 0. */
    public static long price(String price) {
        if (price == null) {
            return 0;
        }
        try {
            return Math.round(Double.parseDouble(price.replace("EMI - ", "").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
