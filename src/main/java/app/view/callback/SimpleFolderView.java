package app.view.callback;

/**
 * Declares nothing itself; all of its callbacks come from BaseView.
 */
public interface SimpleFolderView extends BaseView {
}
