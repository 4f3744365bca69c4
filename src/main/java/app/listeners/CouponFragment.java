package app.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * The pay button of a Google Drive course's payment sheet: the sheet closes and the course is
 * ordered at its price (with the coupon applied in the sheet, if any); the host screen takes the
 * payment.
 */
public final class CouponFragment implements View.OnClickListener {
    public final GoogleDriveCourseActivity activity;
    public final int courseId;
    public final String title;
    public final GoogleDriveCourseModel course;
    public final GoogleDriveCourseActivity hostActivity;

    public CouponFragment(GoogleDriveCourseActivity activity, int courseId, String title, GoogleDriveCourseModel course,
                          GoogleDriveCourseActivity hostActivity) {
        this.activity = activity;
        this.courseId = courseId;
        this.title = title;
        this.course = course;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentDialog.dismiss();
        activity.discountHelper.callPaymentApi(activity, courseId, course.getPrice(), hostActivity, activity.itemType, 0, 0);
    }
}
