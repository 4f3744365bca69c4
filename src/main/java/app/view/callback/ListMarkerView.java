/*
 * Marker interface with no members beyond those it inherits from BaseView.
 */
package app.view.callback;

public interface ListMarkerView extends BaseView {
}
