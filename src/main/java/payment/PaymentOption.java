package payment;

import android.view.View;

/**
 * Binding of the included testimonials block of the finance home (only its root is kept), and of
 * a slider banner (its root and card).
 */
public final class PaymentOption {
    public final View root;

    /**
     * The card of a slider banner (item_slider); the banner's tap reads it.
     */
    public View cardView;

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
        return new PaymentOption(view);
    }
}
