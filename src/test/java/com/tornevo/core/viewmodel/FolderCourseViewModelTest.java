package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppUtils;
import app.view.callback.CourseDetailView;
import app.view.callback.CourseFilterView;
import app.view.callback.FolderContentsView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Folder courses: a filter with no courses (an empty page), contents asked for without a course, offline. */
@RunWith(TestServer.Runner.class)
public class FolderCourseViewModelTest {

    private StandInServer server;
    private Application app;
    private FolderCourseViewModel viewModel;
    /**
     * JUnit builds a new instance of the class for every test, so this Recorder and its calls list
     * start empty in each test.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new FolderCourseViewModel(app);
        // Every test in this class runs with USER_ID "3" in the default shared preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void filterWithoutCoursesAnswersAnEmptyPage() {
        // The filter goes through AppUtils.getPreferences under NEW_COURSE_FILTER, not through the
        // default preferences used in setUp; the test expects "Olympiad" to match no course.
        AppUtils.getPreferences(app).edit().putString("NEW_COURSE_FILTER", "Olympiad").commit();
        // Page 0 is asked for, and the empty answer is expected as onCoursesPaged with page 0,
        // never as onNoData.
        viewModel.getFolderCourses(view, 0);
        // The await condition names only showLoading, while the assertion below expects the whole
        // sequence up to the result callback.
        TestServer.await(() -> view.calls.contains("showLoading"));
        // never onNoData: the course list screens read it as a finished purchase
        assertEquals(List.of("onNetworkError", "showLoading", "onCoursesPaged:0"), view.calls);
    }

    @Test
    public void contentsWithoutCourseAreRefused() {
        // The third argument, an empty string, is the missing course; the refusal text expected
        // for it spells the key course_id.
        viewModel.getFolderCoursesContentsV2(view, 0, "", "-1");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Missing course_id"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        // setActiveNetworkInfo(null) makes Robolectric's ConnectivityManager report no active
        // network.
        goOffline();
        // The count is taken after setUp rather than assumed to be zero, so any earlier requests
        // do not affect the comparison below.
        int before = server.requests().size();
        viewModel.getFeaturedFolderCourses(view);
        // No showLoading is expected, so the view model must check connectivity before it tells
        // the view anything else.
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements CourseDetailView, CourseFilterView, FolderContentsView {
        @Override public void onCourseLoaded(CourseModel course) { calls.add("onCourseLoaded"); }
        /**
         * The list size or page number is appended to the callback name, so one List.of assertion
         * checks both which callback ran and what it carried, as in onCoursesPaged:0.
         */
        @Override public void onPaidCoursesLoaded(List list) { calls.add("onPaidCoursesLoaded:" + list.size()); }
        @Override public void onFreeCoursesLoaded(List list) { calls.add("onFreeCoursesLoaded:" + list.size()); }
        @Override public void onCoursesPaged(List<? extends CourseModel> list, int page) { calls.add("onCoursesPaged:" + page); }
        @Override public void onCoursesFiltered(List<? extends CourseModel> courseList) { calls.add("onCoursesFiltered"); }
        @Override public void onFolderContentsLoaded(List<FolderCourseContentsModel> list, String id) { calls.add("onFolderContentsLoaded"); }
        @Override public void onCoursesLoaded(List<? extends CourseModel> list) { calls.add("onCoursesLoaded:" + list.size()); }
        @Override public void onRecordsLoaded(List<? extends AllRecordModel> list, String id) { calls.add("onRecordsLoaded:" + list.size()); }
        @Override public void onFolderContentsUpdated(List<FolderCourseContentsModel> list) { calls.add("onFolderContentsUpdated"); }
    }
}
