/*
 * Drives the course payment bottom sheet of a CouponFragment. A type-0 listener builds and shows
 * the dialog, and the listener it attaches to the payment option inside the dialog uses type 1 to
 * close the dialog and start the payment call. Building the dialog writes the dialog and its
 * coupon views into the fragment's fields, where the coupon click listeners and the later type-1
 * click find them. So a type-0 click must run before a click of any other type.
 */
package app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import java.util.Objects;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CouponFragment fragment;

    public PaymentDialogClickListener(CouponFragment couponFragment, int type) {
        this.type = type;
        this.fragment = couponFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CouponFragment couponFragment = this.fragment;
                int index = CouponFragment.defaultIndex;
                Objects.requireNonNull(couponFragment);
                couponFragment.paymentDialog = new BottomSheetDialog(couponFragment.getActivity());
                // setContentView must come before the lookups that follow; they search the
                // dialog's content, which would not yet hold these views and would leave the
                // fields null.
                couponFragment.paymentDialog.setContentView(R.layout.dialog_payments);
                couponFragment.paymentDialog.setCanceledOnTouchOutside(true);
                couponFragment.applyCoupon = (TextView) couponFragment.paymentDialog.findViewById(R.id.apply_coupon);
                couponFragment.couponLayout = (LinearLayout) couponFragment.paymentDialog.findViewById(R.id.coupon_layout);
                couponFragment.couponText = (EditText) couponFragment.paymentDialog.findViewById(R.id.coupon_text);
                couponFragment.submitCoupon = (LinearLayout) couponFragment.paymentDialog.findViewById(R.id.submit_coupon);
                couponFragment.couponMessageLayout = (LinearLayout) couponFragment.paymentDialog.findViewById(R.id.coupon_message_layout);
                couponFragment.couponIcon = (ImageView) couponFragment.paymentDialog.findViewById(R.id.coupon_icon);
                couponFragment.couponMessage = (TextView) couponFragment.paymentDialog.findViewById(R.id.coupon_message);
                // The apply-coupon link appears only when the course model allows discounts; the
                // coupon listeners are attached either way.
                if (couponFragment.courseModel.isDiscountEnabled()) {
                    couponFragment.applyCoupon.setVisibility(View.VISIBLE);
                } else {
                    couponFragment.applyCoupon.setVisibility(View.GONE);
                }
                couponFragment.applyCoupon.setOnClickListener(new ApplyCouponClickListener(couponFragment));
                couponFragment.submitCoupon.setOnClickListener(new SubmitCouponClickListener(couponFragment));
                ((LinearLayout) couponFragment.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new PaymentDialogClickListener(couponFragment, 1));
                // Each type-0 click builds a new BottomSheetDialog and replaces the fragment's
                // reference, so this check looks at the new dialog.
                if (!couponFragment.paymentDialog.isShowing()) {
                    couponFragment.paymentDialog.show();
                    return;
                }
                return;
            default:
                CouponFragment couponFragment2 = this.fragment;
                // Dismisses the dialog stored by the last type-0 click, then asks the payment view
                // model to start the call, with results sent to the fragment's paymentListener.
                couponFragment2.paymentDialog.dismiss();
                couponFragment2.paymentViewModel.callPaymentApi(couponFragment2.paymentListener, couponFragment2.purchaseModel, 0, 0, 0);
                return;
        }
    }
}
