/*
 * Tests CourseViewModel across four calls: a class listing with no courses, a demo request with a
 * short phone number, free enrolment in a paid course, and offline calls. setUp stores a USER_ID
 * that every test shares. Server tests wait for showLoading and then compare the full call list.
 * The enrolment test also checks the purchases collection, so a refusal must leave no purchase
 * behind. The offline tests compare at once and check that the request count is unchanged.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.tornevo.core.model.CourseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.CoursePageView;
import app.view.callback.CourseSelectionView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Courses: a class with no courses, a demo request refused, a paid course refused as free, offline. */
@RunWith(TestServer.Runner.class)
public class CourseViewModelTest {

    private StandInServer server;
    private Application app;
    private CourseViewModel viewModel;
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own recorder.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new CourseViewModel(app);
        // commit writes synchronously, so USER_ID is stored before any view-model call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", "3").commit();
    }

    @Test
    public void classWithoutCoursesFindsNothing() {
        // Class 99 is expected to have no courses. The result is an empty list through
        // onCoursesLoaded, not a message.
        viewModel.fetchAllCoursesByClass(99, view);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onCoursesLoaded:0"), view.calls);
    }

    @Test
    public void demoForShortPhoneIsRefused() {
        // The five-digit phone "12345" is expected to be refused with the ten-digit message.
        viewModel.requestDemo(view, "101", "12345");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:Enter a 10 digit phone number"), view.calls);
    }

    @Test
    public void paidCourseIsNotEnrolledForFree() {
        // the payment screens' own meaning: onNetworkError puts up the wait dialog, showLoading takes it down
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("TOKEN", "c3d9a0f4-6e2b-4b17-a5c8-2f1e0d9c8b33").commit();
        // With a token stored, item 104 is expected to be refused because it is not free.
        viewModel.buyCourseForFree(view, "104", false);
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "showMessage:This course is not free"), view.calls);
        // The purchases collection must hold no row for item 104 afterwards, so the refusal
        // recorded nothing.
        assertEquals(0, server.where("purchases", "item_id", "104").size());
    }

    @Test
    public void offlineFreeEnrolmentSendsNothing() {
        goOffline();
        // The request count is taken before the call, so an unchanged count shows the enrolment
        // was never sent.
        int before = server.requests().size();
        viewModel.buyCourseForFree(view, "103", false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        // The same offline check, applied to fetching every course instead of enrolment.
        viewModel.fetchAllCourses(view);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements CourseSelectionView, CoursePageView {
        @Override public void onCoursesLoaded(List<CourseModel> list) { calls.add("onCoursesLoaded:" + list.size()); }
        @Override public void onCourseSelected(CourseModel model) { calls.add("onCourseSelected"); }
        @Override public void onCoursesUpdated(List<CourseModel> list) { calls.add("onCoursesUpdated"); }
        @Override public void onRetry() { calls.add("onRetry"); }
        @Override public void onLoadMore() { calls.add("onLoadMore"); }
        @Override public void onCourseLoaded(CourseModel model) { calls.add("onCourseLoaded"); }
        @Override public void onCourseRefreshed() { calls.add("onCourseRefreshed"); }
        @Override public void onCourseOpened() { calls.add("onCourseOpened"); }
        @Override public void onCourseClosed() { calls.add("onCourseClosed"); }
        @Override public void onCourseDeleted() { calls.add("onCourseDeleted"); }
    }
}
