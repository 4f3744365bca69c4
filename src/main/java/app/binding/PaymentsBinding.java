package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jee.one.R;

/**
 * Binding of payments, the payment sheet of an order or a course: the item and its price (titleView,
 * priceView, the GST and the total in their layouts), the coupon row that opens the
 * coupon entry (applyCouponLayout), the entry itself (couponLayout: couponInput and its apply
 * button orderButton), the applied coupon (discountAppliedLayout, discountText), and the pay,
 * EMI and other-payment buttons.
 */
public final class PaymentsBinding {
    public final NestedScrollView root;
    public final LinearLayout applyCouponLayout;
    public final LinearLayout couponLayout;
    public final EditText couponInput;
    public final LinearLayout orderButton;
    public final LinearLayout discountAppliedLayout;
    public final TextView discountText;
    public final LinearLayout payButton;
    public final Button emiButton;
    public final Button altPayButton;
    public TextView titleView;
    public TextView priceView;
    public LinearLayout gstLayout;
    public TextView gstView;
    public LinearLayout totalLayout;
    public TextView totalView;

    public PaymentsBinding(NestedScrollView root, LinearLayout applyCouponLayout, LinearLayout couponLayout,
            EditText couponInput, LinearLayout orderButton, LinearLayout discountAppliedLayout, TextView discountText,
            LinearLayout payButton, Button emiButton, Button altPayButton) {
        this.root = root;
        this.applyCouponLayout = applyCouponLayout;
        this.couponLayout = couponLayout;
        this.couponInput = couponInput;
        this.orderButton = orderButton;
        this.discountAppliedLayout = discountAppliedLayout;
        this.discountText = discountText;
        this.payButton = payButton;
        this.emiButton = emiButton;
        this.altPayButton = altPayButton;
    }

    public static PaymentsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.payments, null, false);
        PaymentsBinding binding = new PaymentsBinding((NestedScrollView) view, view.findViewById(R.id.apply_coupon_layout),
                view.findViewById(R.id.coupon_layout), view.findViewById(R.id.coupon_input),
                view.findViewById(R.id.order_button), view.findViewById(R.id.discount_applied_layout),
                view.findViewById(R.id.discount_text), view.findViewById(R.id.pay_button),
                view.findViewById(R.id.emi_button), view.findViewById(R.id.alt_pay_button));
        binding.titleView = view.findViewById(R.id.title);
        binding.priceView = view.findViewById(R.id.price);
        binding.gstLayout = view.findViewById(R.id.gst_layout);
        binding.gstView = view.findViewById(R.id.gst);
        binding.totalLayout = view.findViewById(R.id.total_layout);
        binding.totalView = view.findViewById(R.id.total);
        return binding;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
