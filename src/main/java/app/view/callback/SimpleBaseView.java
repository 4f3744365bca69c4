/*
 * Marker interface that declares nothing beyond BaseView, so it exposes only the shared callbacks.
 */
package app.view.callback;

public interface SimpleBaseView extends BaseView {
}
