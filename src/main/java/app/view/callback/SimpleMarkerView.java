package app.view.callback;

/**
 * Declares no members of its own; it exposes only the BaseView callbacks.
 */
public interface SimpleMarkerView extends BaseView {
}
