/*
 * Separate callbacks for load and save failures, each with a message; this interface does not
 * extend BaseView.
 */
package app.view.callback;

public interface ErrorView
{
    void onLoadError(String error);

    void onSaveError(String error);
}
