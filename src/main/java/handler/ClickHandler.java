package handler;

import android.view.View;

/**
 * Binding of an included layout that the holders in app.binding keep as a whole; only its root is
 * held.
 */
public final class ClickHandler {
    public final View root;

    public ClickHandler(View root) {
        this.root = root;
    }
}
