package app.binding;

import android.widget.LinearLayout;

/**
 * Binding of the marking bar of the third test page; only its root is kept.
 */
public final class ViewLayoutBinding {
    public final LinearLayout root;

    public ViewLayoutBinding(LinearLayout root) {
        this.root = root;
    }
}
