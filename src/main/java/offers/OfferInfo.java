package offers;

import android.widget.LinearLayout;

/**
 * Binding of the included powered-by row; only its container is shown or hidden.
 */
public final class OfferInfo {
    public final int variant;
    public final Object container;

    public OfferInfo(LinearLayout container, int variant) {
        this.variant = variant;
        this.container = container;
    }
}
