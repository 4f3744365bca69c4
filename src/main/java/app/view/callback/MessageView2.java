/*
 * Declares a single string-message callback on top of BaseView.
 */
package app.view.callback;

public interface MessageView2 extends BaseView {
    void showMessage3(String message);
}
