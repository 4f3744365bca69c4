package app.binding;

import android.widget.LinearLayout;

/**
 * Binding of social_help, one way to reach support (mail, phone or a link); a tap on it opens that
 * way (ClickDispatcher3 kind 15) from the row's context.
 */
public final class SocialHelpBinding {
    public final LinearLayout root;

    public SocialHelpBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
