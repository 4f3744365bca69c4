/*
 * Single callback that passes a selected int position; it does not extend BaseView.
 */
package app.view.callback;

public interface PositionView {
    void onPositionSelected(int position);
}
