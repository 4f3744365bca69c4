/*
 * Adds a no-argument reload callback to BaseView.
 */
package app.view.callback;

public interface ReloadView extends BaseView {
    void onReload();
}
