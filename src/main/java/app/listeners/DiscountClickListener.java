package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MainActivity;

/**
 * The "apply coupon" view of the main screen's combo payment sheet (kind 6): it opens the coupon
 * entry, whose submit button is MainActivityClickListener's coupon branch.
 */
public final class DiscountClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DiscountClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
    }
}
