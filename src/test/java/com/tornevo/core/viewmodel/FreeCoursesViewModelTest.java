package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.FreeClassView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Free courses: no exam with free classes, offline. */
@RunWith(TestServer.Runner.class)
public class FreeCoursesViewModelTest {

    private StandInServer server;
    private Application app;
    private FreeCoursesViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FreeCoursesViewModel(app);
    }

    @Test
    public void noFreeClassesIsStudyEmpty() {
        // The await runs inside withEmpty, so the collection stays empty until the response has
        // been handled; restoring it earlier could let the request see the items.
        withEmpty("free_class_exams", () -> {
            viewModel.getFreeCourses(view);
            TestServer.await(() -> view.calls.contains("showLoading"));
        });
        assertEquals(List.of("onNetworkError", "showLoading", "onStudyEmpty"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        viewModel.getFreeCourses(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the action with a collection of the server emptied, and puts its items back after. */
    private void withEmpty(String table, Runnable action) {
        // The code clears asList() and adds back to it as the collection's own list, so the copy
        // has to be taken into a new ArrayList before clear().
        List<com.google.gson.JsonElement> saved = new ArrayList<>(server.table(table).asList());
        server.table(table).asList().clear();
        try {
            action.run();
        } finally {
            // addAll puts the saved items back in their saved order, after anything the action
            // added to the list.
            server.table(table).asList().addAll(saved);
        }
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements FreeClassView {
        @Override public void onFreeClassesLoaded(List<? extends FreeClassModel> list) { calls.add("onFreeClassesLoaded"); }
        @Override public void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> list) { calls.add("onStudyClassesLoaded"); }
        /**
         * onStudyEmpty is the callback the empty-collection test expects as the last entry, after
         * onNetworkError and showLoading.
         */
        @Override public void onStudyEmpty() { calls.add("onStudyEmpty"); }
        @Override public void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> list) { calls.add("onExamClassesLoaded"); }
    }
}
