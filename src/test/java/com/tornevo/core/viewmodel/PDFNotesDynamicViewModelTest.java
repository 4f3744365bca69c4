/*
 * Checks PDFNotesDynamicViewModel.getPDFNotesDynamic with the notes_categories collection emptied
 * and with no network. In the empty case, the view is expected to get both an empty notes list and
 * the categories callback. The assertions fix only that onNetworkError comes first and that
 * showLoading appears exactly twice, leaving the order of the other callbacks unchecked. withEmpty
 * clears a server collection while the action runs and restores it in finally.
 */
package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.NotesCategoryView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** PDF notes categories: none yet, offline. */
@RunWith(TestServer.Runner.class)
public class PDFNotesDynamicViewModelTest {

    private StandInServer server;
    private Application app;
    private PDFNotesDynamicViewModel viewModel;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new PDFNotesDynamicViewModel(app);
    }

    @Test
    public void noNotesCategories() {
        withEmpty("notes_categories", () -> {
            viewModel.getPDFNotesDynamic(view, false);
            // The await needs both callbacks, so the restore in withEmpty's finally cannot run
            // before either one has been recorded.
            TestServer.await(() -> view.calls.contains("onNotesLoaded:0") && view.calls.contains("onCategoriesLoaded"));
        });
        assertEquals("onNetworkError", view.calls.get(0));
        // The showLoading calls are counted rather than placed: two are expected, wherever they
        // fall in the list.
        assertEquals(2, view.calls.stream().filter("showLoading"::equals).count());
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        int before = server.requests().size();
        viewModel.getPDFNotesDynamic(view, false);
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the action with a collection of the server emptied, and puts its items back after. */
    private void withEmpty(String table, Runnable action) {
        // The copy survives the clear on the next line and is what the finally block adds back.
        List<com.google.gson.JsonElement> saved = new ArrayList<>(server.table(table).asList());
        server.table(table).asList().clear();
        try {
            action.run();
        } finally {
            // The restore runs even if the action or the await throws, so later tests in the run
            // see the collection with its items.
            server.table(table).asList().addAll(saved);
        }
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements NotesCategoryView {
        @Override public void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> list) { calls.add("onCategoriesLoaded"); }
        /**
         * Only onNotesLoaded records a size, which is what lets the await look for an empty notes
         * list.
         */
        @Override public void onNotesLoaded(List<PDFNotesDynamicDataModel> list) { calls.add("onNotesLoaded:" + list.size()); }
        @Override public void onNotesMessage(String message) { calls.add("onNotesMessage:" + message); }
        @Override public void onNoteCategoryClick(NoteCategoryModel category) { calls.add("onNoteCategoryClick"); }
    }
}
