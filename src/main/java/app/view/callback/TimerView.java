/*
 * Declares a timer the caller can enable, start, stop and read.
 */
package app.view.callback;

public interface TimerView extends BaseView {
    void setEnabled(boolean isEnabled);

    long getElapsedTime();

    void startTimer();

    void stopTimer();
}
