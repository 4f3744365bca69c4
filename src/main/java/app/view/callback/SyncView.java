/*
 * Adds retry, sync start and sync finish callbacks to BaseView.
 */
package app.view.callback;

public interface SyncView extends BaseView
{
    void onRetry();

    void onSyncStarted();

    void onSyncFinished();
}
