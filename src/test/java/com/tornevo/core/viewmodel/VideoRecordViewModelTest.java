package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.HlsQualityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.HlsQualityView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A video's stream qualities: unknown media, no media id, offline. */
@RunWith(TestServer.Runner.class)
public class VideoRecordViewModelTest {

    private StandInServer server;
    private Application app;
    private VideoRecordViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new VideoRecordViewModel(app);
    }

    @Test
    public void unknownMediaHasNoStreams() {
        Recorder view = new Recorder();
        // Media m999 is unknown, and the view gets a message rather than showQualities.
        viewModel.getHlsLinks("m999", view, view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:No data available"), view.calls);
    }

    @Test
    public void noMediaIdIsRefused() {
        Recorder view = new Recorder();
        // An empty media id is refused with a message naming media_id.
        viewModel.getHlsLinks("", view, view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing media_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.getHlsLinks("m701", view, view);
        // This call is made offline too. The single expected message shows that it records nothing
        // and sends nothing here.
        viewModel.updateVideoViews(view, "701", 30);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements HlsQualityView {
        @Override public void showQualities(List<HlsQualityModel> qualities) { calls.add("showQualities"); }
    }
}
