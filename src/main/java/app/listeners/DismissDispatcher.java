package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.BookOrderDetailActivity;

import app.util.AppUtils;

/**
 * The book order payment sheet closing (kind 0): the discount chosen for it and the price shown
 * without GST are forgotten, so the next sheet starts clean.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final BookOrderDetailActivity activity;

    public DismissDispatcher(BookOrderDetailActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppUtils.getPreferences(activity).edit()
                .remove("SELECTED_DISCOUNT_MODEL")
                .remove("PRICE_WITHOUT_GST")
                .apply();
    }
}
