package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of item_ticker: an index's name, value and today's change, with the coloured marker
 * beside them.
 */
public final class SensexTickerBinding {
    public final LinearLayout root;
    public final TextView pointsText;
    public final TextView titleText;
    public final TextView valueText;
    public final View viewPie;

    public SensexTickerBinding(LinearLayout root, TextView pointsText, TextView titleText, TextView valueText, View viewPie) {
        this.root = root;
        this.pointsText = pointsText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.viewPie = viewPie;
    }
}
