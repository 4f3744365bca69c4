package app.layout;

import android.view.View;

/**
 * Binding of an included layout that the holders in app.binding keep as a whole; only its root is
 * held.
 */
public final class IncludedLayoutBinding {
    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }
}
