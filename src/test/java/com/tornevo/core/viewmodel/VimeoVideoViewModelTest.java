package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.RecordProgressView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A Vimeo video's links: a video the server does not know, offline. */
@RunWith(TestServer.Runner.class)
public class VimeoVideoViewModelTest {

    private StandInServer server;
    private Application app;
    private VimeoVideoViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new VimeoVideoViewModel(app);
    }

    @Test
    public void unknownVideoHasNoLinks() {
        Recorder view = new Recorder();
        // Record 799 is unknown to the server, and the view gets a message instead of showRecord
        // or showRecordProgress.
        viewModel.fetchVideoLinks(view, new AllRecordModel("799", "Unknown", "https://vimeo.com/1"));
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:No data available"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The count is compared, not assumed to be zero, because the shared server keeps earlier
        // tests' requests.
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.fetchVideoLinks(view, new AllRecordModel("701", "Kinematics", "https://vimeo.com/76979871"));
        // The message is recorded during the call, so no await is needed before the check.
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements RecordProgressView {
        @Override public void showRecord(AllRecordModel record) { calls.add("showRecord"); }
        /**
         * Records only that progress files came, not how many.
         */
        @Override public void showRecordProgress(AllRecordModel record, List<Progressive> progressFiles) { calls.add("showRecordProgress"); }
    }
}
