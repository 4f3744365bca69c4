package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of header_item, a section header: its title and the action at its end ("View All").
 * A tap elsewhere on the header is forwarded to the action (ClickDispatcher5 kind 14).
 */
public final class HeaderItemBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView action;

    public HeaderItemBinding(LinearLayout root, TextView title, TextView action) {
        this.root = root;
        this.title = title;
        this.action = action;
    }

    public View getActionView() {
        return action;
    }
}
