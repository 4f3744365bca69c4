/*
 * Single no-argument ready callback outside the BaseView hierarchy.
 */
package app.view.callback;

public interface ReadyView {
    void onReady();
}
