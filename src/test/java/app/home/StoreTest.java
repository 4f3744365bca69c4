package app.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** B1: the store tab's product grid, paged until a page comes back empty. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Test
    public void theStoreTabShowsTheProductsAndStopsAtTheEndOfTheList() {
        StandInServer server = TestServer.start();
        int before = server.requests().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_store).performClick();
        TestServer.await(() -> {
            RecyclerView grid = activity.findViewById(R.id.allProductsRecycler);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5;
        });
        RecyclerView grid = activity.findViewById(R.id.allProductsRecycler);
        TestServer.await(() -> grid.getChildCount() > 0);
        assertEquals("HC Verma Concepts of Physics Vol 1", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // the first page had all 5 products; the next page (from 5) is empty, and no page is asked for after it
        TestServer.await(() -> server.requests().contains("GET get/productlist?{start=5}"));
        TestServer.await(() -> grid.getAdapter().getItemCount() == 5);
        List<String> pages = server.requests().subList(before, server.requests().size()).stream().filter(r -> r.startsWith("GET get/productlist")).collect(Collectors.toList());
        assertEquals(List.of("GET get/productlist?{start=0}", "GET get/productlist?{start=5}"), pages);
    }
}
