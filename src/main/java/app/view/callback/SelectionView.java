/*
 * Callbacks for selection in a list: changed or selected indexes, removed items, an action
 * carrying DownloadProgress, and a success result with a message.
 */
package app.view.callback;

import download.DownloadProgress;

public interface SelectionView extends BaseView
{
    void onPositionChanged(int position);

    void onItemRemoved(int index);

    void onItemAction(DownloadProgress progress);

    void onSelectionResult(boolean success, String message);

    void onIndexSelected(int index);
}
