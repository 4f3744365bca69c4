/*
 * Marker interface that adds nothing to BaseView, for places where only the shared callbacks are
 * needed.
 */
package app.view.callback;

public interface CommonView extends BaseView {

}
