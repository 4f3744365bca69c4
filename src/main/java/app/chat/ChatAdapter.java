package app.chat;

import android.view.View;

/**
 * Binding of an included layout that the click dispatchers receive as their target; they only
 * reach its root.
 */
public final class ChatAdapter {
    public final View root;

    public ChatAdapter(View root) {
        this.root = root;
    }

    public final View getRoot() {
        return root;
    }
}
