package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.SimpleGeneralView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Combos: none on offer, offline. */
@RunWith(TestServer.Runner.class)
public class ComboViewModelTest {

    private StandInServer server;
    private Application app;
    private ComboViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new ComboViewModel(app);
        // commit writes synchronously, so USER_ID is stored before any test calls fetchCombos.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void noCombosOnOffer() {
        // The wait runs inside withEmpty, so the reply is built while the collection is empty. The
        // assertions below run after it has been refilled.
        withEmpty("combos", () -> {
            viewModel.fetchCombos(view);
            TestServer.await(() -> view.calls.contains("showLoading"));
        });
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:No data available"), view.calls);
        // Besides the callbacks, the list the view model keeps must also end up empty.
        assertTrue(viewModel.getCombo().isEmpty());
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // Comparing the request count before and after shows that the offline path never reaches
        // the server.
        int before = server.requests().size();
        viewModel.fetchCombos(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the action with a collection of the server emptied, and puts its items back after. */
    private void withEmpty(String table, Runnable action) {
        // The items are copied into a new list first, because the clear below empties the list
        // that asList returns. The finally block puts the items back even if the action throws,
        // and they return in their saved order.
        List<com.google.gson.JsonElement> saved = new ArrayList<>(server.table(table).asList());
        server.table(table).asList().clear();
        try {
            action.run();
        } finally {
            server.table(table).asList().addAll(saved);
        }
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements SimpleGeneralView {

    }
}
