/*
 * Checks the rows home's notes, study material categories and e-book rows against the local
 * server, each test refusing one of the two lists that share a recycler. A helper routes a GET
 * path to a 500 failure, so only the other list can fill the row. Each test then waits for the
 * adapter counts and laid-out children, clicks cards and buttons, and asserts the extras of the
 * Intent started. One test also builds the notes screen from that Intent and checks the request it
 * makes and its title. After each test the home configuration is restored and the content routes
 * are registered on the server again.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StudyCategoryAdapter;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.server.ContentRoutes;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** N2: the rows home's PDF notes, study material categories and e-books rows open the notes of a category, a category's PDFs, the e-book or the study material. */
@RunWith(TestServer.Runner.class)
public class HomeStudyRowsTest {
    @After
    public void restore() {
        // Restores the home configuration that the tests overrode.
        Home.restore();
        // The route replaced by refuse is registered again through ContentRoutes, so the next test
        // finds both lists served.
        ContentRoutes.register(TestServer.start());
    }

    /** The notes and the study material categories share one row, drawn by whichever answers last: the server refuses the other list. */
    private static void refuse(StandInServer server, String path) {
        // Every GET to this path throws a 500 failure, so that list never answers and the row is
        // left to the other one.
        server.route("GET", path, r -> {
            throw new StandInServer.Failure(500, "Refused");
        });
    }

    @Test
    public void theNotesAndEBooksRowsOpenTheirScreens() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        // With the categories refused, the notes list fills the shared row.
        refuse(server, "get/studymaterial_unique_categories");
        MainActivity activity = Home.launch();
        RecyclerView notes = activity.findViewById(R.id.study_material_recycler);
        RecyclerView books = activity.findViewById(R.id.ebook_recycler);
        // More than one laid-out child is required, because the checks below reach children 0 and
        // 1 of both rows, and getChildAt returns only views that are already attached.
        TestServer.await(() -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 3
                && books.getAdapter() != null && books.getAdapter().getItemCount() == 2 && notes.getChildCount() > 1 && books.getChildCount() > 1);
        assertEquals("Chemistry reactions", ((TextView) notes.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // a notes category: its notes, under its name, from the card or its view button
        notes.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFNotesDynamicActivity.class.getName(), started.getComponent().getClassName());
        // The second notes category has id "2" and the first, reached through its view button
        // below, has id "1": the card and the button both open the notes screen.
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("Chemistry reactions", started.getStringExtra("title"));
        notes.getChildAt(0).findViewById(R.id.view_button).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        // Builds the notes screen from the very Intent the home started, so the id and title it
        // reads are the ones asserted above.
        PDFNotesDynamicActivity category = Robolectric.buildActivity(PDFNotesDynamicActivity.class, started).setup().get();
        // The request path must not contain "unique", because the unique-categories request also
        // begins with get/notes2 and would otherwise match.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET get/notes2") && r.contains("2")
                && !r.contains("unique")));
        // The screen title only has to contain the category name, so text added around it does not
        // matter.
        assertTrue(category.getSupportActionBar().getTitle().toString().contains("Chemistry reactions"));

        // the notes row's "view all": the study material
        activity.findViewById(R.id.study_material_view).performClick();
        // The notes row's "view all" opens the study material screen, not a notes list.
        assertEquals(StudyMaterialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a free e-book opens in the viewer; one neither free nor bought opens the e-books to buy
        assertEquals("Mechanics e-book", ((TextView) books.getChildAt(0).findViewById(R.id.title)).getText().toString());
        books.getChildAt(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        // The free e-book's PDF URL is passed to the viewer as the "url" extra.
        assertEquals("https://cdn.example.com/pdf/material/701.pdf", started.getStringExtra("url"));
        books.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyMaterialActivity.class.getName(), started.getComponent().getClassName());
        // The e-book that has not been bought reuses the study material screen, with isEBook set
        // so that screen shows e-books.
        assertTrue(started.getBooleanExtra("isEBook", false));
    }

    @Test
    public void theStudyMaterialCategoriesRowOpensACategory() {
        StandInServer server = TestServer.start();
        Home.serve(server, "configuration", "{\"basic\":{\"HOME_SCREEN\":\"rows\"}}");
        // Here the notes list is refused, so the study material categories fill the row.
        refuse(server, "get/notes2_unique_categories");
        MainActivity activity = Home.launch();
        RecyclerView categories = activity.findViewById(R.id.study_material_recycler);
        // Checking the adapter's type confirms that the categories list, not the notes list, drew
        // the row before any click.
        TestServer.await(() -> categories.getAdapter() instanceof StudyCategoryAdapter && categories.getAdapter().getItemCount() == 3
                && categories.getChildCount() > 1);
        assertEquals("Chemistry", ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // the card and its button open the category's PDFs by its name
        categories.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFDynamicCategoryActivity.class.getName(), started.getComponent().getClassName());
        // The categories screen receives the category's name, "Chemistry" for child 1 and
        // "Physics" for child 0, and no id.
        assertEquals("Chemistry", started.getStringExtra("category"));
        categories.getChildAt(0).findViewById(R.id.viewButton).performClick();
        assertEquals("Physics", shadowOf(activity).getNextStartedActivity().getStringExtra("category"));
    }
}
