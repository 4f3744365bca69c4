/*
 * Sends the typed coupon code to the owning fragment's coupon view model as a discount request for
 * the selected course, or shows a toast when the field is blank.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.jee.one.R;

public final class CouponApplyClickListener implements View.OnClickListener {
    public final CouponFragment owner;

    @Override
    public final void onClick(View view) {
        // A code made only of spaces counts as blank, but a code that passes is sent untrimmed.
        if (this.owner.couponInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
        } else {
            this.owner.couponViewModel.discount(this.owner.requestOwner, new DiscountRequestModel(this.owner.couponInput.getText().toString(), "", "6", this.owner.selectedCourse.getId()));
        }
    }
    public CouponApplyClickListener(CouponFragment owner) {
        this.owner = owner;
    }
}
