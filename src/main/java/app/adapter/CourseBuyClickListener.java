/*
 * Handles two kinds of course clicks for a CourseBuyOwner, using its CategorizedCourseActivity and
 * course listener. Type 0 saves a purchase notification and opens the course by id. Every other
 * type opens a paid course directly. For an unpaid course it logs a buy event and saves a
 * notification, then either buys at once or shows a bottom sheet of pricing plans. The sheet's
 * dialog is stored on the activity, so the activity holds the reference to the latest sheet.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.binding.PricingPlansBinding;
import app.util.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

public final class CourseBuyClickListener implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int type;
    public final CourseBuyOwner owner;
    public final CourseModel course;

    public CourseBuyClickListener(CourseBuyOwner owner, CourseModel course, int type) {
        this.type = type;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), PurchaseType.Course));
                // Boolean.FALSE is passed as the second argument to openCourse.
                owner.courseListener.openCourse(course.getId(), Boolean.FALSE);
                return;
            default:
                // Only the exact string "1" counts as paid. Null or any other value takes the buy
                // path below.
                if ("1".equals(course.getIsPaid()))
                    owner.activity.openPaidCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                else {
                    AnalyticsTracker facebookEventTracker;
                    // The analytics tracker is created only when all three tracker resource
                    // strings are non-empty. Otherwise the event is skipped and the purchase flow
                    // goes on.
                    if (AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.facebook_app_id)) || AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.fb_login_protocol_scheme)) || AppUtils.isNullOrEmpty(AppUtils.getResString(R.string.facebook_client_token))) {
                        facebookEventTracker = null;
                    } else {
                        Appx appx = Appx.instance;
                        facebookEventTracker = new AnalyticsTracker(appx);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", course.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", course.getCourseName());
                    if (facebookEventTracker != null) {
                        facebookEventTracker.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }

                    AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), PurchaseType.Course));
                    // A course with no pricing plans calls buyCourse directly, with "-1" as its
                    // second argument. A course with one or more plans lets the user choose one in
                    // the sheet.
                    if (AppUtils.isListEmpty(course.getPricingPlans())) {
                        owner.activity.buyCourse(course, "-1");
                    }
                    else{
                        // Let the user pick one of the course's pricing plans in a bottom sheet
                        CategorizedCourseActivity activity = owner.activity;
                        PricingPlanAdapter pricingPlanAdapter = new PricingPlanAdapter(course, activity);
                        // Each click builds a new dialog and replaces the reference the activity
                        // held before.
                        activity.pricingPlanDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                        PricingPlansBinding sheetBinding = PricingPlansBinding.inflate(activity.getLayoutInflater());
                        activity.pricingPlanDialog.setContentView(sheetBinding.getRoot());
                        ((RecyclerView) sheetBinding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                        ((RecyclerView) sheetBinding.recyclerView).setAdapter(pricingPlanAdapter);
                        if (!activity.pricingPlanDialog.isShowing()) {
                            activity.pricingPlanDialog.show();
                        }
                    }
                }
                return;
        }
    }
}
