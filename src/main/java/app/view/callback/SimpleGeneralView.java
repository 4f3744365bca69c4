package app.view.callback;

/**
 * Marker interface that adds nothing to the shared BaseView contract.
 */
public interface SimpleGeneralView extends BaseView {
}
