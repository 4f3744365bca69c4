package app.view.callback;

/**
 * Declares no members, so it carries only the callbacks inherited from BaseView.
 */
public interface SimpleClassView extends BaseView {
}
