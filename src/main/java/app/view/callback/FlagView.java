/*
 * Adds a boolean flag-change callback, separate from BaseView's onFlagUpdated, which is keyed by a
 * string.
 */
package app.view.callback;

public interface FlagView extends BaseView {
    void onFlagChanged(boolean isFlagged);
}
