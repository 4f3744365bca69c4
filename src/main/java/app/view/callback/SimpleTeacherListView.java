package app.view.callback;

/**
 * Marker interface that adds no members to the BaseView contract.
 */
public interface SimpleTeacherListView extends BaseView {
}
