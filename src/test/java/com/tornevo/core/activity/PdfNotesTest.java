/*
 * Opens note screens from the home screen's tiles and follows them to the PDF viewer. openTile
 * stores a config with a single tile of the given type, builds MainActivity, taps that tile and
 * returns the Intent it started. PDFNotesDynamicActivity serves both levels of the PDF notes tile.
 * Opened from the tile, it lists categories; opened with a category id, it lists that category's
 * notes, or shows no_data_text when there are none. The notes tile goes through NoteActivity and
 * PDFDynamicCategoryActivity instead, which pass the category by name.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import stubs.server.TestServer;

/**
 * N3: the PDF notes tile: its categories, a category's notes, a note in the PDF viewer; a category with no notes says so.
 * The notes tile: the study material categories, a category's material in the PDF viewer.
 */
@RunWith(TestServer.Runner.class)
public class PdfNotesTest {
    /** Starts the server, then the launcher with one tile of this type, and taps it: the Intent it starts. */
    public static Intent openTile(String type, String title) {
        // openTile starts the server itself, so a caller needs no start of its own. type and title
        // go into the JSON text unescaped, so they must hold no quote or backslash.
        TestServer.start();
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\","
                + "\"tiles\":[{\"type\":\"" + type + "\",\"title\":\"" + title + "\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        // Exactly one child shows that the launcher read the stored config, which lists a single
        // tile.
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aCategoryListsItsNotesAndANoteOpensInThePdfViewer() {
        Intent started = openTile("PDF_DYNAMIC", "PDF notes");
        assertEquals(PDFNotesDynamicActivity.class.getName(), started.getComponent().getClassName());

        PDFNotesDynamicActivity categories = Robolectric.buildActivity(PDFNotesDynamicActivity.class, started).setup().visible().get();
        RecyclerView list = categories.findViewById(R.id.notes_recycler);
        TestServer.await(() -> list.getChildCount() == 3);
        assertEquals("Physics formula sheets", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        started = shadowOf(categories).getNextStartedActivity();
        assertEquals(PDFNotesDynamicActivity.class.getName(), started.getComponent().getClassName());
        // The category row reopens the same activity, passing the row's id: 1 for the first
        // category.
        assertEquals("1", started.getStringExtra("id"));

        PDFNotesDynamicActivity notes = Robolectric.buildActivity(PDFNotesDynamicActivity.class, started).setup().visible().get();
        RecyclerView noteList = notes.findViewById(R.id.notes_recycler);
        TestServer.await(() -> noteList.getChildCount() == 2);
        // At the notes level, the action bar takes the category's name from the Intent.
        assertEquals("Physics formula sheets", notes.getSupportActionBar().getTitle().toString());
        // In a notes row, the view button opens the viewer. The Intent it starts carries the
        // note's url, title, save flag and validity.
        noteList.getChildAt(1).findViewById(R.id.view_button).performClick();
        started = shadowOf(notes).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/notes/electrostatics.pdf", started.getStringExtra("url"));
        assertEquals("Electrostatics formula sheet", started.getStringExtra("title"));
        assertEquals("0", started.getStringExtra("save_flag"));
        assertEquals("2026-12-31", started.getStringExtra("validity"));
    }

    @Test
    public void aCategoryWithoutNotesSaysSo() {
        TestServer.start();
        Intent intent = new Intent(Appx.instance, PDFNotesDynamicActivity.class);
        intent.putExtra("id", "3");
        intent.putExtra("title", "Biology diagrams");
        // Built without visible(), since the test reads a visibility flag and the adapter rather
        // than laid-out rows.
        PDFNotesDynamicActivity notes = Robolectric.buildActivity(PDFNotesDynamicActivity.class, intent).setup().get();
        TestServer.await(() -> notes.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE);
        // The adapter is set even for an empty reply, so it reports zero items instead of being
        // null.
        assertEquals(0, ((RecyclerView) notes.findViewById(R.id.notes_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void theNotesTileListsACategorysMaterialAndOpensItsPdf() {
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class, openTile("NOTES", "Notes")).setup().visible().get();
        RecyclerView categories = notes.findViewById(R.id.recycler_view);
        TestServer.await(() -> categories.getChildCount() == 3);
        // Row 2, the third category, is Biology; the category screen receives it by name in the
        // category extra.
        categories.getChildAt(2).performClick();
        Intent started = shadowOf(notes).getNextStartedActivity();
        assertEquals("Biology", started.getStringExtra("category"));

        PDFDynamicCategoryActivity category = Robolectric.buildActivity(PDFDynamicCategoryActivity.class, started).setup().visible().get();
        RecyclerView list = category.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getChildCount() == 1);
        assertEquals("Genetics short notes", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.view_pdf).performClick();
        started = shadowOf(category).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example.com/pdf/material/703.pdf", started.getStringExtra("url"));
    }
}
