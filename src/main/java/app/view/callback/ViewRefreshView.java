/*
 * Declares one BaseView callback for handling a refresh request.
 */
package app.view.callback;

public interface ViewRefreshView extends BaseView {
    void onRefresh();
}
