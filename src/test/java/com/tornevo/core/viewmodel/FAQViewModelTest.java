/*
 * Tests FAQViewModel.getFAQs for three cases: a course with no FAQs, an empty course id, and no
 * network. Server tests wait for showLoading and then compare the full call list. The empty course
 * is expected to give a list of zero FAQs, while the missing id gives a message. The offline test
 * checks its message at once and checks that the server's request count is unchanged.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.FAQDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.FaqView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** FAQs: a course without FAQs, no course, offline. */
@RunWith(TestServer.Runner.class)
public class FAQViewModelTest {

    private StandInServer server;
    private Application app;
    private FAQViewModel viewModel;
    /**
     * A new test-class instance for each test keeps recorded calls from carrying over between
     * tests.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FAQViewModel(app);
    }

    @Test
    public void courseWithoutFaqs() {
        // Course "104" is expected to have no FAQs and to give an empty list through onFaqsLoaded.
        viewModel.getFAQs("104", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onFaqsLoaded:0"), view.calls);
    }

    @Test
    public void missingCourseIsRefused() {
        // An empty course id is expected to be refused with the "Missing course_id" text.
        viewModel.getFAQs("", false, view, false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing course_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // Comparing the request count before and after shows that the offline call never reached
        // the server.
        int before = server.requests().size();
        viewModel.getFAQs("101", false, view, false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements FaqView {
        @Override public void onFaqsLoaded(List<FAQDataModel> response) { calls.add("onFaqsLoaded:" + response.size()); }
    }
}
