/*
 * Adds a single callback that signals empty content to the BaseView contract.
 */
package app.view.callback;

public interface EmptyStateView extends BaseView {
    void onEmpty();
}
