/*
 * Adds a warning callback that carries a message string to BaseView.
 */
package app.view.callback;

public interface WarningView extends BaseView {
    void onWarning(String message);
}
