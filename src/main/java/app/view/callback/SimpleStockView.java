package app.view.callback;

/**
 * Marker interface with no members of its own beyond BaseView.
 */
public interface SimpleStockView extends BaseView {
}
