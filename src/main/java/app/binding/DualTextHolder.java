/*
 * Holds two TextViews as final fields, filled once from the constructor's second and third
 * arguments.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DualTextHolder {
    public final TextView titleView;

    public final TextView subtitleView;

    public DualTextHolder(LinearLayout card, TextView mobileView, TextView acctIdView) {
        titleView = mobileView;
        subtitleView = acctIdView;
    }
}
