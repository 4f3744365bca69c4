/*
 * Tests FirebaseViewModel's room and token lookup for an audio call in three cases: an unknown
 * call, a known call with no stored user, and no network. Server tests wait for showLoading and
 * then compare the full call list. The offline test also calls setLiveDoubts and expects null. The
 * request count must not change across both offline calls.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.FirebaseLiveDoubtModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The audio call's room and token: an unknown call, a token without a user, offline. */
@RunWith(TestServer.Runner.class)
public class FirebaseViewModelTest {

    private StandInServer server;
    private Application app;
    private FirebaseViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FirebaseViewModel(app);
    }

    @Test
    public void unknownCallHasNoRoom() {
        // Each test builds its own recorder instead of sharing a field.
        Recorder view = new Recorder();
        // "call_none" is expected to find no room and to be reported as having no data.
        viewModel.getRoomIdAndVoiceCallToken(view, "call_none");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:No data available"), view.calls);
    }

    @Test
    public void tokenWithoutUserIsRefused() {
        Recorder view = new Recorder();
        // No USER_ID is stored, so this known call is expected to be refused for lacking user_id.
        viewModel.getRoomIdAndVoiceCallToken(view, "call_1001");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing user_id"), view.calls);
    }

    @Test
    public void offlineWritesNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The count is taken before both offline calls, so one comparison at the end covers them
        // together.
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.getRoomIdAndVoiceCallToken(view, "call_1001");
        // While offline, setLiveDoubts is expected to return null.
        assertNull(viewModel.setLiveDoubts(new FirebaseLiveDoubtModel("101", "901", "Why?", "1", "Aarav Sharma", "", 1L)));
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements FirebaseViewModel.VoiceCallView {
        @Override public void onVoiceCallReady(String roomId, String token) { calls.add("onVoiceCallReady"); }
    }
}
