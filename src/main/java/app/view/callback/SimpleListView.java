package app.view.callback;

/**
 * Empty extension of BaseView that carries only the shared loading, status and message callbacks.
 */
public interface SimpleListView extends BaseView {
}
