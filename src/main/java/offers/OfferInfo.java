package offers;

import android.widget.LinearLayout;

/**
 * Binding of the included powered-by row; only its container is shown or hidden.
 */
public final class OfferInfo {
    public final int variant;
    public final Object layout;

    public OfferInfo(LinearLayout layout, int variant) {
        this.variant = variant;
        this.layout = layout;
    }
}
