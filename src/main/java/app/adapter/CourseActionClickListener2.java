/*
 * Handles clicks on the parts of a course row for a CourseListAdapter, using the activity,
 * listeners and purchased-id set held by that adapter. The constructor's int picks the action. 0
 * opens the installment screen. 1 either starts a payment or opens the course details. 2 shows a
 * demo or the EMI screen. Any other value shares the course as a dynamic link.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;
import app.helper.AppHelper;
import app.util.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.gson.Gson;
import com.jee.one.R;

public final class CourseActionClickListener2 implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int type;
    public final CourseListAdapter owner;
    public final CourseModel course;

    public CourseActionClickListener2(CourseListAdapter owner, CourseModel course, int type) {
        this.type = type;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The whole CourseModel goes to the installment screen as Gson JSON in
                // preferences, not as an Intent extra. apply() updates the in-memory preferences
                // at once, so the value is there before the activity starts.
                AppUtils.getPrefs(owner.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                Context context = owner.activity;
                context.startActivity(new Intent(owner.activity, CourseInstallmentActivity.class));
                return;
            }
            case 1: {
                // The owner's listener is told about the selection before either branch runs.
                owner.listener.onCourseSelected(course);
                // "1".equals(...) keeps a null getIsPaid() from throwing. Null and every value
                // other than "1" fall to the else branch.
                if ("1".equals(course.getIsPaid())) {
                    // A paid course whose id is in purchasedIds starts a payment. A paid course
                    // whose id is not in the set opens the course details.
                    if (owner.purchasedIds.contains(course.getId())) {
                        AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), PurchaseType.Course));
                        // Integer.parseInt throws NumberFormatException if the course id is not an
                        // integer string. For example, "42" gives 42, while "" or "c42" throws
                        // before startPayment runs.
                        owner.activity.startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(), owner.activity, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()));
                    }
                    else {
                        owner.activity.openCourseDetails(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                    }
                } else {
                    AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), PurchaseType.Course));
                    AnalyticsTracker facebookEventTracker;
                    // The tracker is built only when all three tracker resource strings are
                    // non-empty. If any one is empty, the event is not logged, but the
                    // notification is still saved and the payment still starts.
                    if (AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.facebook_app_id)) || AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.fb_login_protocol_scheme)) || AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.facebook_client_token))) {
                        facebookEventTracker = null;
                    } else {
                        Appx appx = Appx.instance;
                        facebookEventTracker = new AnalyticsTracker(appx);
                    }
                    // The event bundle carries the course id, the fixed type "Course" and the
                    // course name.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", course.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", course.getCourseName());
                    if (facebookEventTracker != null) {
                        facebookEventTracker.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    owner.initiateNewBatchPayment(course);
                }
                return;
            }
            case 2: {
                // With demo enabled, the click is logged and the course details open. The id is
                // parsed as an int here too, so a non-integer id throws.
                if (AppHelper.isDemoEnabled()) {
                    owner.activity.logClickEvent("View Demo", 1, Integer.parseInt(course.getId()), false);
                    owner.activity.openCourseDetails(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else {
                    Intent intent = new Intent(owner.activity, EmiActivity.class);
                    intent.putExtra("itemId", course.getId());
                    owner.activity.startActivity(intent);
                }
                return;
            }
            // Covers type 3 and any other value not matched above.
            default: {
                if (AppHelper.isDynamicLinkShareEnabled()) {
                    owner.purchaseListener.onDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "courses", course.getCourseThumbnail()));
                } else {
                    owner.purchaseListener.onDynamicLinkError(course.getCourseName());
                }
                return;
            }
        }
    }
}
