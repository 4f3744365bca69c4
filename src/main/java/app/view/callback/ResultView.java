/*
 * Adds a callback that reports success or failure together with a message string.
 */
package app.view.callback;

public interface ResultView extends BaseView
{
    void onResult(boolean success, String message);
}
