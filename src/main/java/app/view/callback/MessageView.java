/*
 * Adds a callback that passes a single message string, on top of BaseView.
 */
package app.view.callback;

public interface MessageView extends BaseView {
    void onMessage(String message);
}
