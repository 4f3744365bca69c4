package app.view.callback;

/**
 * Empty extension of BaseView that exposes only the shared callbacks.
 */
public interface SimpleTeacherView extends BaseView {
}
