package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfNotesTest;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** B1: the store tab's product grid, paged until a page comes back empty. B2: book categories, sub-categories, their books. */
@RunWith(TestServer.Runner.class)
public class StoreTest {
    @Test
    public void theStoreTabShowsTheTestimonials() {
        TestServer.start();
        MainActivity activity = Home.launch();
        activity.findViewById(R.id.tab_store).performClick();
        // idle runs the work the tab switch posted before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The testimonials view may not exist yet, so it is looked up inside the poll and
        // null-checked.
        TestServer.await(() -> {
            View testimonials = activity.findViewById(R.id.testimonials_layout);
            return testimonials != null && testimonials.getVisibility() == View.VISIBLE && shows(testimonials, "Aarav Sharma");
        });
    }

    @Test
    public void theStoreTabShowsTheProductsAndStopsAtTheEndOfTheList() {
        StandInServer server = TestServer.start();
        // Taking the request count first lets the later check look only at requests this test
        // caused.
        int before = server.requests().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_store).performClick();
        // The grid is created after the tab switch, so each poll looks it up again.
        TestServer.await(() -> {
            RecyclerView grid = activity.findViewById(R.id.allProductsRecycler);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5;
        });
        RecyclerView grid = activity.findViewById(R.id.allProductsRecycler);
        TestServer.await(() -> grid.getChildCount() > 0);
        assertEquals("HC Verma Concepts of Physics Vol 1", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the first page had all 5 products; the next page (from 5) is empty, and no page is asked for after it
        TestServer.await(() -> server.requests().contains("GET get/productlist?{start=5}"));
        // The empty page added nothing, so the count stays at 5.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 5);
        // Only product-list requests made after the start of this test are kept, in the order they
        // were sent.
        List<String> pages = server.requests().subList(before, server.requests().size()).stream().filter(r -> r.startsWith("GET get/productlist")).collect(Collectors.toList());
        assertEquals(List.of("GET get/productlist?{start=0}", "GET get/productlist?{start=5}"), pages);
    }

    @Test
    public void aBookCategoryListsItsSubCategoriesAndOneItsBooks() {
        // The intent from PdfNotesTest.openTile opens the CATEGORIZED_BOOKS tile, titled "Books".
        StudyMaterialActivity books = Robolectric.buildActivity(StudyMaterialActivity.class, PdfNotesTest.openTile("CATEGORIZED_BOOKS", "Books")).setup().visible().get();
        ListView categories = books.findViewById(R.id.study_list);
        TestServer.await(() -> categories.getCount() == 2);
        // A null view is accepted; the item-click listener gets position 0.
        categories.performItemClick(null, 0, 0);
        Intent started = shadowOf(books).getNextStartedActivity();
        assertEquals("Books", started.getStringExtra("category"));

        // Built from the recorded intent, the store receives its "category" extra.
        HomeStoreActivity store = Robolectric.buildActivity(HomeStoreActivity.class, started).setup().visible().get();
        TestServer.await(() -> {
            RecyclerView list = store.findViewById(R.id.sub_categorized_book_recycler);
            return list != null && list.getChildCount() == 3;
        });
        RecyclerView subCategories = store.findViewById(R.id.sub_categorized_book_recycler);
        assertEquals("Physics", ((TextView) subCategories.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping Physics loads its two books into allProductsRecycler on the same screen.
        subCategories.getChildAt(0).performClick();
        TestServer.await(() -> {
            RecyclerView grid = store.findViewById(R.id.allProductsRecycler);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        });
        RecyclerView grid = store.findViewById(R.id.allProductsRecycler);
        // Waiting for bound children as well as the adapter count ensures getChildAt(1) exists.
        TestServer.await(() -> grid.getChildCount() == 2);
        assertEquals("Formula Booklet Physics", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theStoreSearchKeySearchesTheProductsAndAsksForTextWhenEmpty() throws InterruptedException {
        StandInServer server = TestServer.start();
        // The E_BOOKS tile's screen has the search button that opens StoreSearchActivity.
        StudyMaterialActivity books = Robolectric.buildActivity(StudyMaterialActivity.class, PdfNotesTest.openTile("E_BOOKS", "e-books")).setup().visible().get();
        books.findViewById(R.id.search_button).performClick();
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, shadowOf(books).getNextStartedActivity()).setup().visible().get();
        EditText field = search.findViewById(R.id.search_input);

        // Searching with an empty field shows a toast asking for text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Type what to search for", ShadowToast.getTextOfLatestToast());

        field.setText("Verma");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.results_list);
        // Only one served product has "Verma" in a value.
        TestServer.await(() -> results.getCount() == 1);
        assertEquals("HC Verma Concepts of Physics Vol 1", results.getAdapter().getItem(0));
        // the values are searched, not the field names: no product's title or other value holds "title"
        field.setText("title");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> search.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE || results.getCount() > 0);
        assertEquals(0, results.getCount());
        // the search goes through every page of products, the 10 a page of the list and those after
        try {
            // Adds 11 products with ids 621 to 631, the last titled with "Dinesh". With the 5
            // already served that makes 16, so pages from 0 and 10 bring them all, and the request
            // from 16 comes back empty.
            for (int i = 1; i <= 11; i++) {
                Home.serve(server, "products", "{\"id\":\"" + (620 + i) + "\",\"title\":\"" + (i == 11 ? "Dinesh Objective Biology" : "Practice Set " + i) + "\",\"price\":\"199\"}");
            }
            field.setText("Dinesh");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.await(() -> results.getCount() == 1);
            assertEquals("Dinesh Objective Biology", results.getAdapter().getItem(0));
            // a search started while the one before still pages lists only what its own pages bring
            field.setText("Set");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Polls up to 1500 times with 10 ms sleeps, about 15 seconds, idling the looper each
            // time, until the "Set" search shows a result; the next search then starts while that
            // one may still be paging.
            for (int i = 0; i < 1500 && results.getCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            field.setText("Dinesh");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.await(() -> results.getCount() > 0);
            // Exactly one: none of the "Set" search's results leaked into this list.
            assertEquals(1, results.getCount());
            field.setText("Irodov");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.await(() -> search.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE);
            // A request from 16 shows the search paged to the end of all 16 products.
            assertTrue(server.requests().contains("GET get/productlist?{start=16}"));
            assertEquals(0, results.getCount());
        } finally {
            Home.restore();
        }
        // Clear empties the field and the results
        search.findViewById(R.id.clear_button).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(0, results.getCount());
    }

    @Test
    public void theStoresSearchButtonShowsItsSearchBarWhoseFieldOpensTheSearchWhoseBackCloses() {
        // as MainActivity opens the whole catalogue
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent(Appx.instance, StoreActivity.class)).setup().visible().get();
        // searchContainer is read as a field of the activity; the bar starts hidden.
        assertEquals(View.GONE, store.searchContainer.getVisibility());
        store.findViewById(R.id.search_button).performClick();
        assertEquals(View.VISIBLE, store.searchContainer.getVisibility());
        // Tapping the bar's field starts StoreSearchActivity, built next from the recorded intent.
        store.findViewById(R.id.search_text).performClick();
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, shadowOf(store).getNextStartedActivity()).setup().visible().get();
        search.findViewById(R.id.back_button).performClick();
        // isFinishing is true once the back button has called finish.
        assertTrue(search.isFinishing());
    }

    /**
     * Walks the view tree depth-first for a TextView whose text equals the given string exactly,
     * not merely contains it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
