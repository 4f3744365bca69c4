/*
 * Tests CurrentAffairsViewModel.getNewBlogs for two cases: no posts exist, and the device is
 * offline. The empty case clears the server's blogs collection only while the call runs and waits
 * inside that window, so the reply reflects the empty collection. The recorded calls are checked
 * after the items are restored. The offline case checks the message at once and checks that the
 * server saw no new request.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.NewBlogsDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.BlogListView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Current affairs: no posts yet, offline. */
@RunWith(TestServer.Runner.class)
public class CurrentAffairsViewModelTest {

    private StandInServer server;
    private Application app;
    private CurrentAffairsViewModel viewModel;
    /**
     * A new test-class instance for each test gives every test an empty recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new CurrentAffairsViewModel(app);
    }

    @Test
    public void noBlogPosts() {
        // The wait stays inside withEmpty, so the reply is produced before the blogs are put back.
        withEmpty("blogs", () -> {
            viewModel.getNewBlogs(view);
            TestServer.await(() -> view.calls.contains("showLoading"));
        });
        // An empty collection is expected to reach the screen as a list of zero blogs, not as a
        // message.
        assertEquals(List.of("onNetworkError", "showLoading", "showBlogs:0"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // Comparing the request count before and after shows that the offline call sent nothing.
        int before = server.requests().size();
        viewModel.getNewBlogs(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the action with a collection of the server emptied, and puts its items back after. */
    private void withEmpty(String table, Runnable action) {
        // The items are copied before the clear, because clearing through asList would otherwise
        // empty the saved list too. The finally block restores them even if the action fails.
        List<com.google.gson.JsonElement> saved = new ArrayList<>(server.table(table).asList());
        server.table(table).asList().clear();
        try {
            action.run();
        } finally {
            server.table(table).asList().addAll(saved);
        }
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements BlogListView {
        /**
         * Only the count is recorded, so the test checks how many posts arrived.
         */
        @Override public void showBlogs(List<NewBlogsDataModel> blogList) { calls.add("showBlogs:" + blogList.size()); }
    }
}
