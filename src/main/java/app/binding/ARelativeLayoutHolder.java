package app.binding;

import android.widget.RelativeLayout;

/**
 * Binding of the third group of the test navigation panel; only its root is kept.
 */
public final class ARelativeLayoutHolder {
    public final RelativeLayout root;

    public ARelativeLayoutHolder(RelativeLayout root) {
        this.root = root;
    }
}
