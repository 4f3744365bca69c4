/*
 * Tests FeedViewModel.getFeed for two cases: a category with no posts, and the device offline.
 * setUp stores a USER_ID for both tests. The empty category waits for showLoading and then
 * compares the whole call list, expecting a feed of zero items. The offline test compares at once
 * and checks that the server's request count did not change.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.FeedDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.FeedView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Feed: a category without posts, offline. */
@RunWith(TestServer.Runner.class)
public class FeedViewModelTest {

    private StandInServer server;
    private Application app;
    private FeedViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FeedViewModel(app);
        // commit writes synchronously, so USER_ID is in place before getFeed runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void categoryWithoutPosts() {
        // Category "77" is expected to hold no posts and to give an empty list rather than a
        // message.
        viewModel.getFeed("77", view, false, 0, "");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onFeedsLoaded:0"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        // The category and flag differ from the test above, and offline the same refusal is
        // expected with no request sent.
        viewModel.getFeed("-1", view, true, 0, "");
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements FeedView {
        @Override public void onFeedSelected(FeedDataModel model) { calls.add("onFeedSelected"); }
        @Override public void onFeedsLoaded(List<FeedDataModel> list) { calls.add("onFeedsLoaded:" + list.size()); }
    }
}
