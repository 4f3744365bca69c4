package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.TestSectionView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** A test's sections: unknown test, refused id, offline. */
@RunWith(TestServer.Runner.class)
public class TestViewModelTest {

    private StandInServer server;
    private Application app;
    private TestViewModel viewModel;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new TestViewModel(app);
    }

    /**
     * Selects a title whose id and question URL both carry testId, parsed from JSON. The
     * TestSeriesViewModel is used only to make this selection.
     */
    private void select(String testId) {
        new TestSeriesViewModel(app).setSelectedTestTitle(
                new Gson().fromJson("{\"id\":\"" + testId + "\",\"test_question_url\":\"tests/paper?test_id=" + testId + "\"}", TestTitleModel.class));
    }

    @Test
    public void unknownTestHasNoSections() {
        // Test 999 is unknown and gets an empty section list.
        select("999");
        Recorder view = new Recorder();
        viewModel.fetchTestSection(view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onSectionsLoaded:0"), view.calls);
    }

    @Test
    public void testIdThatIsNoNumberIsRefused() {
        // The id "abc" is refused. The expected message carries -1 for it.
        select("abc");
        Recorder view = new Recorder();
        viewModel.fetchTestSection(view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Invalid test_title_id: -1"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        // A valid id is selected, so only the missing network stops the request.
        select("201");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = server.requests().size();
        Recorder view = new Recorder();
        viewModel.fetchTestSection(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements TestSectionView {
        @Override public void onSectionSaved(TestSectionServerModel model) { calls.add("onSectionSaved"); }
        @Override public void setSectionLocked(boolean isLocked) { calls.add("setSectionLocked"); }
        @Override public void setSectionProgress(boolean isProgressed) { calls.add("setSectionProgress"); }
        /**
         * Every section counts as open, so being locked plays no part in these tests.
         */
        @Override public boolean isSectionOpen(TestSectionServerModel section) { return true; }
        @Override public void onSectionsLoaded(List<TestSectionServerModel> list) { calls.add("onSectionsLoaded:" + list.size()); }
    }
}
