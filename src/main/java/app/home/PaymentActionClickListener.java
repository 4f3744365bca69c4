package app.home;

import android.view.View;

/**
 * The coupon row of the folder course list's payment sheet (kind 8): shows the coupon entry.
 */
public final class PaymentActionClickListener implements View.OnClickListener {
    private final FolderCourseFragment fragment;

    public PaymentActionClickListener(FolderCourseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
    }
}
