package app.home;

import android.view.View;

/**
 * The "apply coupon" text of the coupon screen's payment sheet: it opens the coupon entry
 * (coupon field and submit button) that the sheet keeps hidden until then.
 */
public final class ApplyCouponClickListener implements View.OnClickListener {
    public final CouponFragment fragment;

    public ApplyCouponClickListener(CouponFragment couponFragment) {
        this.fragment = couponFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.couponLayout.setVisibility(View.VISIBLE);
    }
}
