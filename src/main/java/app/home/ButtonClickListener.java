package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;

import app.util.AppUtils;
import support.CourseFilters;

/**
 * Buttons of the course detail page (CourseDetailFragment2), the doubt photo screen and the market
 * home. action fixes the screen; kinds 2 and 3 serve two screens each and tell them apart by the
 * target's class.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ButtonClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Request demo: the phone number dialog.
            case 0: {
                ((CourseDetailFragment2) target).showRequestDemoDialog();
                break;
            }
            // Request EMI: the EMI request form for this course.
            case 1: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                Intent intent = new Intent(fragment.hostActivity, EmiActivity.class);
                intent.putExtra("itemId", fragment.course.getId());
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                if (target instanceof PhotoUploadFragment) {
                    // Retry: the preview goes away, the capture options come back and the saved
                    // photo is forgotten.
                    PhotoUploadFragment fragment = (PhotoUploadFragment) target;
                    ((RelativeLayout) fragment.binding.attemptText).setVisibility(View.GONE);
                    ((LinearLayout) fragment.binding.containerView).setVisibility(View.VISIBLE);
                    fragment.sharedPreferences.edit().remove("SAVED_IMAGE_BASE64").apply();
                } else {
                    // The OTP dialog's cancel: it cannot be closed any other way.
                    ((CourseDetailFragment2) target).otpDialog.dismiss();
                }
                break;
            }
            case 3: {
                if (target instanceof MarketFragmentFinance) {
                    // The main tile: the user's courses, under the main tile's title.
                    MarketFragmentFinance fragment = (MarketFragmentFinance) target;
                    fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", CourseFilters.getMyCourseFilter()).apply();
                    Intent intent = new Intent(fragment.requireContext(), BottomMyCourseActivity.class);
                    intent.putExtra("title", AppUtils.getStringResource(R.string.main_tile_title));
                    fragment.startActivity(intent);
                } else {
                    // Pay in installments: the course goes to the installment screen through the
                    // preferences, under COURSE_INSTALLMENT_MODEL.
                    CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                    fragment.dismissPaymentSheet();
                    AppUtils.getPreferences(fragment.hostActivity).edit()
                            .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(fragment.course)).apply();
                    fragment.startActivity(new Intent(fragment.hostActivity, CourseInstallmentActivity.class));
                }
                break;
            }
            // Continue on the up-sell sheet: the chosen up-sells (upSellPrices) go on to payment.
            default: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                fragment.upSellSheet.dismiss();
                fragment.proceedToPayment();
                break;
            }
        }
    }
}
