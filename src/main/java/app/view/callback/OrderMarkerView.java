package app.view.callback;

/**
 * No methods beyond BaseView; implementing it requires nothing extra.
 */
public interface OrderMarkerView extends BaseView {
}
