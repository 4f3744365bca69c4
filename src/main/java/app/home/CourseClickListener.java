package app.home;

import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;

import app.util.AppUtils;

/**
 * Two buttons of the course detail page. Kind 0, "enroll": the pricing plans open when the course
 * has some, else the purchase starts with no plan ("-1"). Kind 1, "continue" on the upsell sheet:
 * the sheet closes, the upsells picked are kept under COURSE_UPSELL_ITEMS and the payment options
 * open.
 */
public final class CourseClickListener implements View.OnClickListener {
    private final CourseDetailFragment fragment;
    private final CourseModel course;
    private final int kind;

    public CourseClickListener(CourseDetailFragment fragment, CourseModel course, int kind) {
        this.fragment = fragment;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (AppUtils.isEmptyList(course.getPricingPlans())) {
                fragment.startPurchaseFlow("-1");
            } else {
                fragment.showPricingPlans();
            }
            return;
        }
        fragment.upSellDialog.dismiss();
        fragment.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.getUpSellSelectedItems())).apply();
        fragment.showPaymentOptions();
    }
}
