/*
 * Common callback contract that most view interfaces here extend: loading indicator control,
 * status and flag updates, empty and network-failure states, and dialog or message display.
 */
package app.view.callback;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onStatusChanged(int status, String message, int code, int action, int buttonVisibility);

    void onFlagUpdated(String flag, Boolean isFlagged);

    void onNoData();

    void onNetworkError();

    void showDialog(String title, String message, int action);

    void showMessage(String msg);
}
