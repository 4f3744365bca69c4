package app.binding;

import android.view.View;

/**
 * Binding of an included layout that a holder in this package keeps as a whole; only its root is
 * held.
 */
public final class ContentHeaderBinding {
    public final View root;

    public ContentHeaderBinding(View root) {
        this.root = root;
    }
}
