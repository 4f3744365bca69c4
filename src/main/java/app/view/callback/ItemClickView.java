/*
 * Adds a no-argument item click callback to the shared BaseView contract.
 */
package app.view.callback;

public interface ItemClickView extends BaseView {
    void onItemClicked();
}
