/*
 * Base for the test recorders: each BaseView callback appends its name to calls, and showDialog
 * and showMessage append the message after a colon, so a test can compare the whole sequence with
 * one List.of assertion.
 */
package com.tornevo.core.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.BaseView;

/** A screen that records, in order, what its view model tells it through BaseView. */
abstract class RecordingView implements BaseView {
    /**
     * Package-private so tests in this package read it directly, both in TestServer.await
     * conditions and in assertions.
     */
    final List<String> calls = new ArrayList<>();

    @Override public void showLoading() { calls.add("showLoading"); }
    @Override public void hideLoading() { calls.add("hideLoading"); }
    @Override public void onStatusChanged(int status, String message, int code, int action, int visibility) { calls.add("onStatusChanged"); }
    @Override public void onFlagUpdated(String flag, Boolean isFlagged) { calls.add("onFlagUpdated"); }
    @Override public void onNoData() { calls.add("onNoData"); }
    @Override public void onNetworkError() { calls.add("onNetworkError"); }
    /**
     * Only the message is kept; the title and action are dropped, so dialogs with the same message
     * record the same entry.
     */
    @Override public void showDialog(String title, String message, int action) { calls.add("showDialog:" + message); }
    @Override public void showMessage(String msg) { calls.add("showMessage:" + msg); }
}
