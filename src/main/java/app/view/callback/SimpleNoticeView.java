package app.view.callback;

/**
 * Marker interface that adds nothing to BaseView's shared callbacks.
 */
public interface SimpleNoticeView extends BaseView {
}
