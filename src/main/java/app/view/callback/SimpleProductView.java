package app.view.callback;

/**
 * Empty extension of BaseView, so implementers provide only the shared callbacks.
 */
public interface SimpleProductView extends BaseView {
}
