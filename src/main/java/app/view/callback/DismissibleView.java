/*
 * Adds a no-argument close request to the shared BaseView callbacks.
 */
package app.view.callback;

public interface DismissibleView extends BaseView {
    void close();
}
