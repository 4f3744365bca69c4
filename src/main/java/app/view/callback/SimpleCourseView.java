package app.view.callback;

/**
 * Marker interface that adds nothing to BaseView and exposes only its shared callbacks.
 */
public interface SimpleCourseView extends BaseView {
}
