package app.shared;

import android.view.View;

/**
 * Binding of a list screen's "no internet connection" block (only its root is used).
 */
public final class NoNetworkBinding {
    public final View root;

    private NoNetworkBinding(View root) {
        this.root = root;
    }

    public static NoNetworkBinding bind(View view) {
        return new NoNetworkBinding(view);
    }
}
