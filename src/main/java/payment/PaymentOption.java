package payment;

import android.view.View;

import com.jee.one.R;

/**
 * Binding of the included testimonials block of the finance home (its root and button), and of a
 * slider banner (its root and card).
 */
public final class PaymentOption {
    public final View root;

    /**
     * The card of a slider banner (item_slider); the banner's tap reads it.
     */
    public View cardView;

    /**
     * The testimonials block's button (null in a slider banner).
     */
    public Object actionButton;

    public PaymentOption(View root) {
        this.root = root;
    }

    public PaymentOption(View root, View cardView) {
        this.root = root;
        this.cardView = cardView;
    }

    public final View getView() {
        return root;
    }

    public static PaymentOption bind(View view) {
        PaymentOption option = new PaymentOption(view);
        option.actionButton = view.findViewById(R.id.testimonials_action);
        return option;
    }
}
