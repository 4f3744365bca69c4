package payment;

import android.view.View;

/**
 * Binding of the included testimonials block of the finance home; only its root is kept.
 */
public final class PaymentOption {
    public final View root;

    public PaymentOption(View root) {
        this.root = root;
    }

    public final View getView() {
        return root;
    }

    public static PaymentOption bind(View view) {
        return new PaymentOption(view);
    }
}
