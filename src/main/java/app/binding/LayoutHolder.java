/*
 * Holds a LinearLayout, a FrameLayout and a ClickHandler plus an int layoutType, all set by the
 * constructor; getContainer exposes the LinearLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import common.ClickHandler;

public final class LayoutHolder {
    public final int layoutType;

    public final LinearLayout container;

    public final FrameLayout frame;

    public final ClickHandler item;

    /**
     * Returns container for every layoutType. Case 0 breaks out to the final return, which yields
     * the same field the default branch returns.
     */
    public final LinearLayout getContainer() {
        switch (layoutType) {
            default:
                return container;
            case 0:
                break;
        }
        return container;
    }

    public LayoutHolder(LinearLayout liveTestLayout, FrameLayout liveTestImpLayout, ClickHandler liveTestHeading, int liveTest) {
        layoutType = liveTest;
        container = liveTestLayout;
        frame = liveTestImpLayout;
        item = liveTestHeading;
    }
}
