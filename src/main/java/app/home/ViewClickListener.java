/*
 * Routes taps on the course detail screen's buttons. The kind fixed at construction picks the
 * action, and each action reads the course, the selections and the views held by the fragment. The
 * fragment is cast to CourseDetailFragment2 on every tap, so a listener built with any other
 * BaseFragment throws ClassCastException when tapped.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PurchaseType;

import app.util.AppUtils;

/**
 * Buttons of CourseDetailFragment2: 0 buy (the plan sheet when the course has pricing plans, else
 * the purchase flow with plan "-1"), 1 the demo PDF, 2 closes the request-demo dialog, 3 pays
 * through the gateway's checkout, 4 opens the coupon entry.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public ViewClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        onDetail2Click((CourseDetailFragment2) fragment);
    }

    private void onDetail2Click(CourseDetailFragment2 detail) {
        switch (kind) {
            case 0:
                if (AppUtils.isEmptyList(detail.course.getPricingPlans())) {
                    // With no pricing plans there is nothing to choose, so the purchase goes
                    // straight on with the plan id "-1".
                    detail.selectPricingPlan("-1");
                } else {
                    detail.showPricingPlans();
                }
                break;
            case 1: {
                Intent intent = new Intent(detail.hostActivity, PdfViewerActivity.class);
                intent.putExtra("title", detail.course.getCourseName());
                intent.putExtra("url", detail.course.getCourseDemoPdf());
                detail.startActivity(intent);
                break;
            }
            case 2:
                detail.requestDemoDialog.dismiss();
                break;
            case 3:
                // The sheet closes before the payment call starts.
                detail.dismissPaymentSheet();
                // Integer.parseInt throws NumberFormatException if the course id is not a whole
                // number. The price comes from getFullPrice, which is given the study material and
                // book choices.
                detail.paymentViewModel2.callPaymentApi(detail.hostActivity, Integer.parseInt(detail.course.getId()),
                        detail.courseViewModel16.getFullPrice(detail.course, detail.studyMaterialSelected, detail.bookSelected),
                        detail.hostActivity, PurchaseType.Course.getKey(), detail.studyMaterialSelected, detail.bookSelected);
                break;
            // Every kind other than 0 to 3 lands here, not just 4. The coupon entry shows and the
            // apply-coupon link hides.
            default:
                detail.paymentBinding.couponLayout.setVisibility(View.VISIBLE);
                detail.paymentBinding.applyCouponView.setVisibility(View.GONE);
                break;
        }
    }
}
