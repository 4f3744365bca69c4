/*
 * Adds callbacks for the start and finish of a refresh to the shared BaseView contract.
 */
package app.view.callback;

public interface RefreshableView extends BaseView
{
    void onRefreshStarted();

    void onRefreshFinished();
}
