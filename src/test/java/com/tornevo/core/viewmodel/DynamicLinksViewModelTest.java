package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;

import com.tornevo.core.model.DynamicLinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.view.callback.DynamicLinkListener;

/** A share link that cannot be made is reported to the screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinksViewModelTest {

    @Test
    public void itemWithoutIdIsReported() {
        // get() gives the activity without lifecycle calls, which is enough to receive the
        // callbacks.
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class).get();
        // The model's first field is empty, and the same generic error text is expected as for a
        // null model.
        new DynamicLinksViewModel().generateDynamicLink(activity, new DynamicLinkModel("", "Physics Batch", "courses", ""));
        assertEquals(List.of("onDynamicLinkError:Something went wrong"), activity.calls);
    }

    @Test
    public void missingItemIsReported() {
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class).get();
        // A null model must be reported through onDynamicLinkError rather than thrown.
        new DynamicLinksViewModel().generateDynamicLink(activity, null);
        assertEquals(List.of("onDynamicLinkError:Something went wrong"), activity.calls);
    }

    /** A sharing screen: an activity that records its link callbacks. */
    public static class LinkActivity extends RecordingActivity implements DynamicLinkListener {
        @Override public void onDynamicLink(DynamicLinkModel model) { calls.add("onDynamicLink"); }
        @Override public void onDynamicLinkError(String error) { calls.add("onDynamicLinkError:" + error); }
    }
}
