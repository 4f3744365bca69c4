/*
 * Wraps one RelativeLayout in a final field set by the constructor.
 */
package app.binding;

import android.widget.RelativeLayout;

public final class RelativeLayoutHolder {
    public final RelativeLayout root;

    public RelativeLayoutHolder(RelativeLayout vodBannerLayout) {
        root = vodBannerLayout;
    }
}
