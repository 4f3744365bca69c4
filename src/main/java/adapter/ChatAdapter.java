package adapter;

import android.view.View;

/**
 * Binding of an included layout that the holders in app.binding keep as a whole; only its root is
 * held.
 */
public final class ChatAdapter {
    public final View root;

    public ChatAdapter(View root) {
        this.root = root;
    }
}
