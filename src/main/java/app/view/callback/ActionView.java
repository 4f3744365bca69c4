/*
 * Declares one callback for refreshing the view's actions, on top of BaseView.
 */
package app.view.callback;

public interface ActionView extends BaseView {
    void refreshActions();
}
