package app.ui;

import android.view.View;

/**
 * What a tap on a list row does, handed to ClickDispatcher 22 as the row's target.
 */
public final class ItemClickHandler {
    private final View.OnClickListener action;

    public ItemClickHandler(View.OnClickListener action) {
        this.action = action;
    }

    /** Runs the row's action for the tapped view. */
    public static void handleClick(ItemClickHandler handler, View view) {
        handler.action.onClick(view);
    }
}
