package app.home;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PurchaseType;

import app.billing.PlayBillingHelper;
import app.util.AppUtils;

/**
 * Buttons of the two course detail screens. On CourseDetailFragment2: 0 buy (the plan sheet when
 * the course has pricing plans, else the purchase flow with plan "-1"), 1 the demo PDF, 2 closes
 * the request-demo dialog, 3 pays through the gateway's checkout, 4 opens the coupon entry. On
 * CourseDetailFragment: 0 plays the demo video, 1 pauses it, 2 opens the coupon entry, 3 pays
 * through Play billing.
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
        if (fragment instanceof CourseDetailFragment2) {
            onDetail2Click((CourseDetailFragment2) fragment);
        } else {
            onDetailClick((CourseDetailFragment) fragment);
        }
    }

    private void onDetail2Click(CourseDetailFragment2 detail) {
        switch (kind) {
            case 0:
                if (AppUtils.isEmptyList(detail.course.getPricingPlans())) {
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
                detail.dismissPaymentSheet();
                detail.paymentViewModel2.callPaymentApi(detail.hostActivity, Integer.parseInt(detail.course.getId()),
                        detail.courseViewModel16.getFullPrice(detail.course, detail.studyMaterialSelected, detail.bookSelected),
                        detail.hostActivity, PurchaseType.Course.getKey(), detail.studyMaterialSelected, detail.bookSelected);
                break;
            default:
                detail.paymentBinding.couponLayout.setVisibility(View.VISIBLE);
                detail.paymentBinding.applyCouponView.setVisibility(View.GONE);
                break;
        }
    }

    private void onDetailClick(CourseDetailFragment detail) {
        SimpleExoPlayer player = detail.getExoPlayer();
        switch (kind) {
            case 0:
                // The play button and the banner over the video give way to the playing video.
                if (player != null) {
                    player.setPlayWhenReady(true);
                    detail.binding.pieChartView.setVisibility(View.GONE);
                    detail.binding.iconImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                break;
            case 2:
                detail.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                detail.paymentsBinding.applyCouponView.setVisibility(View.GONE);
                break;
            default:
                new PlayBillingHelper().start();
                if (detail.getPaymentsDialog() != null) {
                    detail.getPaymentsDialog().dismiss();
                }
                break;
        }
    }
}
