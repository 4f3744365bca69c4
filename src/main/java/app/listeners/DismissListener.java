package app.listeners;

import android.content.DialogInterface;

import app.home.CourseDetailFragment2;

/**
 * The course page's payment sheet closing (kind 3): the discount chosen for it and the price shown
 * without GST are forgotten, so the next sheet starts clean.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CourseDetailFragment2 fragment;

    public DismissListener(CourseDetailFragment2 fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.preferences.edit()
                .remove("SELECTED_DISCOUNT_MODEL")
                .remove("PRICE_WITHOUT_GST")
                .apply();
    }
}
