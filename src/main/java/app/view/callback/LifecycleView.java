/*
 * Start, stop and resume callbacks that stand apart from the BaseView hierarchy.
 */
package app.view.callback;

public interface LifecycleView {
    void onStart();

    void onStop();

    void onResume();
}
