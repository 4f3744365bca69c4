package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tornevo.core.model.DynamicLinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.DynamicLinkListener;

/** A share link that cannot be made is reported to the screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinksViewModelTest {

    @Test
    public void itemWithoutIdIsReported() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        new DynamicLinksViewModel().generateDynamicLink(activity, new DynamicLinkModel("", "Physics Batch", "courses", ""));
        assertEquals(List.of("onDynamicLinkError:Something went wrong"), activity.calls);
    }

    @Test
    public void missingItemIsReported() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        new DynamicLinksViewModel().generateDynamicLink(activity, null);
        assertEquals(List.of("onDynamicLinkError:Something went wrong"), activity.calls);
    }

    /** A sharing screen: an activity that records its link callbacks. */
    public static class RecordingActivity extends Activity implements DynamicLinkListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onDynamicLink(DynamicLinkModel model) { calls.add("onDynamicLink"); }
        @Override public void onDynamicLinkError(String error) { calls.add("onDynamicLinkError:" + error); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void onStatusChanged(int status, String message, int code, int action, int visibility) { calls.add("onStatusChanged"); }
        @Override public void onFlagUpdated(String flag, Boolean isFlagged) { calls.add("onFlagUpdated"); }
        @Override public void onNoData() { calls.add("onNoData"); }
        @Override public void onNetworkError() { calls.add("onNetworkError"); }
        @Override public void showDialog(String title, String message, int action) { calls.add("showDialog:" + message); }
        @Override public void showMessage(String msg) { calls.add("showMessage:" + msg); }
    }
}
