package common;

import android.view.View;

/**
 * Binding of an included toolbar layout. Nothing inside it is read, so only its root is kept.
 */
public final class ClickHandler {
    public final View root;

    public ClickHandler(View root) {
        this.root = root;
    }

    public static ClickHandler bind(View view) {
        return new ClickHandler(view);
    }
}
