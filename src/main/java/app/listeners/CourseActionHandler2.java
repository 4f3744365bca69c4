package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * The gateway option of the validity-extension payment sheet on the purchases screen: closes the
 * sheet, marks the order as an extension (IS_EXTENDED, as the payment form path does) and starts
 * the payment of the extension price, less any applied coupon, for the course.
 */
public final class CourseActionHandler2 implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final String courseName;
    public final PurchasedCourseModel course;

    public CourseActionHandler2(MyPurchaseActivity activity, int courseId, String courseName, PurchasedCourseModel course) {
        this.activity = activity;
        this.courseId = courseId;
        this.courseName = courseName;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        activity.paymentDialog.dismiss();
        activity.sharedPreferences.edit().putBoolean("IS_EXTENDED", true).apply();
        double amount = Double.parseDouble(activity.discountViewModel.getTransactionPrice(course.getExtendedValidityPrice()));
        activity.startCoursePayment(activity, courseId, PurchaseType.Course.getKey(), courseName, amount, 0, 0);
    }
}
