package app.view.callback;

/**
 * Marker interface with no members of its own; all of its callbacks come from BaseView.
 */
public interface SimpleUpcomingView extends BaseView {
}
