/*
 * Declares one BaseView callback for when a permission is denied.
 */
package app.view.callback;

public interface ViewPlainView extends BaseView {
    void onPermissionDenied();
}
