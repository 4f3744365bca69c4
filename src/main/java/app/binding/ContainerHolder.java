/*
 * Keeps a container layout, a frame layout and a click handler together with a variant number, all
 * final and set once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.common.ClickHandler;

public final class ContainerHolder {
    public final int variant;

    /**
     * Every case, including default, returns the same container field, so the result does not
     * depend on variant and an unknown variant still returns normally.
     */
    public final LinearLayout getContainer() {
        switch (variant) {
            case 0:
                return container;
            case 1:
                return container;
            case 2:
                return container;
            case 3:
                return container;
            default:
                return container;
        }
    }

    public final LinearLayout container;

    public final FrameLayout frame;

    public final ClickHandler presenter;

    public ContainerHolder(LinearLayout container, FrameLayout frame, ClickHandler presenter, int variant) {
        this.variant = variant;
        this.container = container;
        this.frame = frame;
        this.presenter = presenter;
    }
}
