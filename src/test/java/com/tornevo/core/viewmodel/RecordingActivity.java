package com.tornevo.core.viewmodel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.BaseView;

/**
 * A screen for the view model calls that take an Activity: it records, in order, what it is told
 * through BaseView (as RecordingView does for the calls that take a view alone).
 */
public class RecordingActivity extends Activity implements BaseView {
    final List<String> calls = new ArrayList<>();

    @Override public void showLoading() { calls.add("showLoading"); }
    @Override public void hideLoading() { calls.add("hideLoading"); }
    @Override public void onStatusChanged(int status, String message, int code, int action, int visibility) { calls.add("onStatusChanged"); }
    @Override public void onFlagUpdated(String flag, Boolean isFlagged) { calls.add("onFlagUpdated"); }
    @Override public void onNoData() { calls.add("onNoData"); }
    @Override public void onNetworkError() { calls.add("onNetworkError"); }
    @Override public void showDialog(String title, String message, int action) { calls.add("showDialog:" + message); }
    @Override public void showMessage(String msg) { calls.add("showMessage:" + msg); }
}
