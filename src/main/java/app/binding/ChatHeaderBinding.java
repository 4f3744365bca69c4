package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding of the included header of the live chat panel; the player screens hide its header row.
 */
public final class ChatHeaderBinding {
    public final View root;
    public final Object headerLayout;

    public ChatHeaderBinding(View root, RelativeLayout headerLayout) {
        this.root = root;
        this.headerLayout = headerLayout;
    }
}
