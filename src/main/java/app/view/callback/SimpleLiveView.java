package app.view.callback;

/**
 * Marker interface with no members beyond those inherited from BaseView.
 */
public interface SimpleLiveView extends BaseView {
}
