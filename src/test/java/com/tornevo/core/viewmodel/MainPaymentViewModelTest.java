/*
 * Checks MainPaymentViewModel.initiatePayment, which reports to an Activity, using a
 * RecordingActivity that Robolectric builds but does not start: get() on the controller runs no
 * lifecycle callbacks. An order for an item id the server does not know is expected to end in "No
 * such item", with onNetworkError recorded first. With no network, only "No internet connection"
 * is expected. order() builds the OrderModel from JSON with Gson.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.tornevo.core.model.OrderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.TestServer;

/** The cart payment's error branches: unknown item, offline. */
@RunWith(TestServer.Runner.class)
public class MainPaymentViewModelTest {

    private Application app;
    private MainPaymentViewModel viewModel;
    private RecordingActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new MainPaymentViewModel(app);
        activity = Robolectric.buildActivity(RecordingActivity.class).get();
    }

    @Test
    public void cartOrderForUnknownItemSaysWhy() {
        // Only this test sets USER_ID and TOKEN; the offline test sets neither and is expected to
        // stop before any request.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("USER_ID", "3").putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        viewModel.initiatePayment(activity, order(987654));
        TestServer.await(() -> activity.calls.contains("showMessage:No such item"));
        // Only the first entry is fixed here; the await above has already shown that the message
        // arrived, and the rest of the order is left unchecked.
        assertEquals("onNetworkError", activity.calls.get(0));
    }

    @Test
    public void offlineCartOrderSendsNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        viewModel.initiatePayment(activity, order(5));
        assertEquals(List.of("showMessage:No internet connection"), activity.calls);
    }

    private static OrderModel order(int itemId) {
        // Gson maps fields by JSON name, so order(5) parses {"item_id":5,"item_type":1}; fields
        // not named in the JSON are not set by it.
        return new Gson().fromJson("{\"item_id\":" + itemId + ",\"item_type\":1}", OrderModel.class);
    }
}
