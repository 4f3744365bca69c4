package app.view.callback;

/**
 * Marker interface with no members of its own beyond the inherited BaseView callbacks.
 */
public interface SimpleFolderListView extends BaseView {
}
