package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.StudyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.StudyListView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Study material: a type with none, a missing type, offline. */
@RunWith(TestServer.Runner.class)
public class StudyMaterialViewModelTest {

    private StandInServer server;
    private Application app;
    private StudyMaterialViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new StudyMaterialViewModel(app);
        // commit writes synchronously, so USER_ID 3 is in this test's Application preferences
        // before any request. Each test has its own Application, so the value is set again each
        // time.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void typeWithoutMaterialIsStudyEmpty() {
        // Type 9 has no material. The view gets onStudyEmpty rather than onStudyListLoaded with an
        // empty list.
        viewModel.getStudyMaterialsByType("9", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onStudyEmpty"), view.calls);
    }

    @Test
    public void missingTypeIsRefused() {
        // An empty type is answered with a message, and no list callback follows.
        viewModel.getStudyMaterialsByType("", view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing type"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // The count before the call is compared with the count after, because the shared server
        // keeps requests from earlier tests.
        int before = server.requests().size();
        viewModel.getStudyMaterialsByType("1", view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements StudyListView {
        @Override public void onStudyEmpty() { calls.add("onStudyEmpty"); }
        /**
         * This records no argument, so these tests can only see that the callback came, not what
         * the list held.
         */
        @Override public void onStudyListLoaded(List<StudyModel> list) { calls.add("onStudyListLoaded"); }
    }
}
