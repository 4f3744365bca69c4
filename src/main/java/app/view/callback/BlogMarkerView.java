/*
 * Adds no methods of its own; it only extends the BaseView contract.
 */
package app.view.callback;

public interface BlogMarkerView extends BaseView {
}
