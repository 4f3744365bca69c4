package app.view.callback;

/**
 * Declares nothing itself and inherits every callback from BaseView.
 */
public interface SimpleTeacherDetailView extends BaseView {
}
