package app.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;

/**
 * The "apply coupon" text of the Drive course payment sheet (kind 1): it opens the coupon entry
 * that the sheet keeps hidden until then.
 */
public final class ApplyCouponListener implements View.OnClickListener {
    public final GoogleDriveCourseActivity activity;

    public ApplyCouponListener(GoogleDriveCourseActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.couponLayout.setVisibility(View.VISIBLE);
    }
}
