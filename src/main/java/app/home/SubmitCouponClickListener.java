package app.home;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;

import com.jee.one.R;

/**
 * The submit button of the coupon screen's payment sheet: sends the typed coupon for the item
 * being bought; the answer comes back to the fragment as a DiscountCouponView. An empty coupon is
 * not sent.
 */
public final class SubmitCouponClickListener implements View.OnClickListener {
    public final CouponFragment fragment;

    public SubmitCouponClickListener(CouponFragment couponFragment) {
        this.fragment = couponFragment;
    }

    @Override
    public final void onClick(View view) {
        String coupon = fragment.couponText.getText().toString().trim();
        if (coupon.isEmpty()) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(coupon, "",
                String.valueOf(fragment.purchaseModel.getItemType()), String.valueOf(fragment.purchaseModel.getItemId())));
    }
}
