/*
 * Marker interface with no members of its own; implementers get only the BaseView callbacks.
 */
package app.view.callback;

public interface SimpleCategoryView extends BaseView {
}
