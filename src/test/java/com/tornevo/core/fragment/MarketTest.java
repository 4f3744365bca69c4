/*
 * Opens the home activity, switches to its market tab and checks what the test server's data fills
 * in: ticker, gainers and losers, commodity and currency prices, trending news and section
 * shortcuts. It also checks a share's page, the share search and the stock tracker tile. market()
 * is the shared entry: it starts the server, clicks the tab, lets the delayed fetches run and
 * waits for gainers before returning. Clicks are checked through the next started intent, and
 * where a screen follows, that screen is built from the captured intent. texts() flattens a view
 * tree into its TextView strings for the ticker and price checks.
 */
package com.tornevo.core.fragment;

import static app.home.HomeVariantsTest.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewsWebViewActivity;
import com.tornevo.core.activity.SearchSharesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.TopGainerAdapter;
import app.adapter.TopLooserAdapter;
import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** F2 to F5: the market tab's ticker, movers and prices, a share's page, the trending news and the share search. */
@RunWith(TestServer.Runner.class)
public class MarketTest {

    /** The market tab, once its gainers have arrived. */
    private static MainActivity market() {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_market).performClick();
        // the market's fetches are posted to run half a second after the tab opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The gainers list is looked up inside the wait because the market views may not exist yet
        // right after the tab click. A non-empty adapter shows that the first fetch was answered.
        TestServer.await(() -> {
            RecyclerView gainers = activity.findViewById(R.id.top_gainers_recycler);
            return gainers != null && gainers.getAdapter() != null && gainers.getAdapter().getItemCount() > 0;
        });
        return activity;
    }

    @Test
    public void theMarketTabShowsTheTickerMoversAndPrices() {
        MainActivity activity = market();
        RecyclerView commodities = activity.findViewById(R.id.commodities_recycler);
        RecyclerView currencies = activity.findViewById(R.id.currencies_recycler);
        // The wait covers commodities, currencies and one ticker text together, since they come
        // from separate requests and any of them may land last.
        TestServer.await(() -> commodities.getAdapter() != null && currencies.getAdapter() != null
                && texts(activity.findViewById(R.id.main_frame)).contains("+312.45"));

        List<String> gainers = new ArrayList<>();
        // Reading the adapters' items instead of the rows checks whole lists, including rows the
        // RecyclerView has not laid out.
        for (TopGainerX gainer : ((TopGainerAdapter) ((RecyclerView) activity.findViewById(R.id.top_gainers_recycler)).getAdapter()).items) {
            gainers.add(gainer.getTitle());
        }
        assertEquals(List.of("Tata Motors", "Infosys", "Reliance Industries", "ITC"), gainers);
        List<String> losers = new ArrayList<>();
        for (TopLooser loser : ((TopLooserAdapter) ((RecyclerView) activity.findViewById(R.id.top_loosers_recycler)).getAdapter()).items) {
            losers.add(loser.getTitle());
        }
        assertEquals(List.of("State Bank of India", "HDFC Bank", "Tata Consultancy Services"), losers);
        List<String> ticker = texts(activity.findViewById(R.id.main_frame));
        // The whole text list is the failure message, so a miss shows what the ticker held.
        assertTrue(ticker.toString(), ticker.contains("NIFTY BANK") && ticker.contains("-48.20"));
        assertEquals(4, commodities.getAdapter().getItemCount());
        assertEquals(4, currencies.getAdapter().getItemCount());
    }

    /** A commodity's rise shows with one '+', its fall with its '-'; a currency's change as signed. */
    @Test
    public void thePricesShowTheirChangeSignedOnce() {
        MainActivity activity = market();
        RecyclerView commodities = activity.findViewById(R.id.commodities_recycler);
        RecyclerView currencies = activity.findViewById(R.id.currencies_recycler);
        // At least one bound row is needed in each list before its texts can be read.
        TestServer.await(() -> commodities.getChildCount() >= 1 && currencies.getChildCount() >= 1);
        // Changes are shown with two decimals.
        assertTrue(texts(commodities).toString(), texts(commodities).contains("+360.00"));
        // Only rows on screen are bound, so the list scrolls to position 1 and the looper is idled
        // to lay it out before the falling price is looked for.
        commodities.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(commodities).toString(), texts(commodities).contains("-760.00"));
        assertTrue(texts(currencies).toString(), texts(currencies).contains("+0.11"));
    }

    @Test
    public void aGainerOpensItsSharePage() {
        MainActivity activity = market();
        RecyclerView gainers = activity.findViewById(R.id.top_gainers_recycler);
        // The first gainer row opens the share page with its ticker in TICKER_ID.
        gainers.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDetailPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("TATAMOTORS", started.getStringExtra("TICKER_ID"));

        ShareDetailPageActivity page = Robolectric.buildActivity(ShareDetailPageActivity.class, started).setup().get();
        TextView change = page.findViewById(R.id.share_change);
        // The page fetches its details after creation, so the change text is awaited before
        // anything is read.
        TestServer.await(() -> change.getText().length() > 0);
        assertEquals("Tata Motors", ((TextView) page.findViewById(R.id.share_title)).getText().toString());
        assertEquals("985.6", ((TextView) page.findViewById(R.id.share_price)).getText().toString());
        // The price shows as the number arrives (985.6, one decimal), while the change has two
        // decimals followed by the percentage in brackets.
        assertEquals("29.80 (3.12%)", change.getText().toString());
    }

    @Test
    public void aShareTheMarketDoesNotListHasNoPage() {
        TestServer.start();
        Intent intent = new Intent(Appx.instance, ShareDetailPageActivity.class)
                .putExtra("TICKER_ID", "NOSUCH");
        // An unlisted ticker gets no details from the server.
        ShareDetailPageActivity page = Robolectric.buildActivity(ShareDetailPageActivity.class, intent).setup().get();
        TextView noData = page.findViewById(R.id.no_data_text);
        TestServer.await(() -> noData.getVisibility() == View.VISIBLE);
        // The page must name the missing ticker in no_data_text.
        assertEquals("No details for NOSUCH", noData.getText().toString());
    }

    @Test
    public void trendingNewsOpensToReadAndAllOfIt() {
        MainActivity activity = market();
        RecyclerView news = activity.findViewById(R.id.trending_news_recycler);
        // The row must be bound before its read button can be found, so both conditions are
        // awaited.
        TestServer.await(() -> news.getChildCount() > 0 && news.getChildAt(0).findViewById(R.id.readNowBtn) != null);
        // dated as the feed dates it
        assertTrue(((TextView) news.getChildAt(0).findViewById(R.id.date_time)).getText().toString().contains("10 Nov 2025"));
        // Read now opens the article in NewsWebViewActivity with the item's url and title as
        // extras.
        news.getChildAt(0).findViewById(R.id.readNowBtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example.com/markets/it-gains", started.getStringExtra("url"));
        assertEquals("Markets close higher on IT gains", started.getStringExtra("title"));

        // View all opens the full news list instead.
        activity.findViewById(R.id.viewAllTrendingNews).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendingNewsListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theShareSearchFindsSharesByName() {
        MainActivity activity = market();
        activity.findViewById(R.id.searchClick).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchSharesActivity.class.getName(), started.getComponent().getClassName());

        SearchSharesActivity search = Robolectric.buildActivity(SearchSharesActivity.class, started).setup().visible().get();
        ListView shares = search.findViewById(R.id.share_list);
        ((EditText) search.findViewById(R.id.search_input)).setText("tata");
        // The query "tata" matches two shares, and each row shows the name with the ticker in
        // brackets.
        TestServer.await(() -> shares.getAdapter().getCount() == 2);
        assertEquals("Tata Consultancy Services (TCS)", shares.getAdapter().getItem(0));
        // Position 1 picks the second match, whose ticker goes to the share page.
        shares.performItemClick(null, 1, 1);
        assertEquals("TATAMOTORS", shadowOf(search).getNextStartedActivity().getStringExtra("TICKER_ID"));

        ((EditText) search.findViewById(R.id.search_input)).setText("gold bonds");
        // A query that matches nothing must both empty the adapter and show no_data_text, so the
        // two are awaited together.
        TestServer.await(() -> shares.getAdapter().getCount() == 0
                && search.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE);
    }

    /** The stock tracker tile lists the tracked companies, reloads them and opens a company's page. */
    @Test
    public void theStockTrackerListsAndReloadsTheCompanies() {
        StandInServer server = TestServer.start();
        // TILES_CONFIG is written before MainActivity starts, so the home screen builds a single
        // stock tracker tile from it. commit() writes synchronously, so the value is in place
        // before the activity reads it.
        AppUtils.getPreferences(Appx.instance).edit().putString("TILES_CONFIG", "{\"is_active\":1,\"tile_span\":\"3\",\"theme\":\"0\",\"tiles\":["
                + "{\"type\":\"STOCK_TRACKER\",\"title\":\"stock tracker\"}]}").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView tiles = home.findViewById(R.id.tiles_recycler);
        TestServer.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StockTrackerActivity.class.getName(), started.getComponent().getClassName());

        StockTrackerActivity tracker = Robolectric.buildActivity(StockTrackerActivity.class, started).setup().visible().get();
        RecyclerView stocks = tracker.findViewById(R.id.stock_list);
        // Seven tracked companies are awaited from the server.
        TestServer.await(() -> stocks.getAdapter().getItemCount() == 7);
        int before = server.requests().size();
        tracker.findViewById(R.id.reload_button).performClick();
        // Only requests made after the reload click are searched, so the first load's fetch of the
        // same path cannot satisfy the wait.
        TestServer.await(() -> server.requests().subList(before, server.requests().size()).contains("GET get/get_stock_companies"));

        // the first company bookmarked is kept for the next visit
        stocks.getChildAt(0).findViewById(R.id.bookmark).performClick();
        // Bookmarks are stored as text under STOCK_BOOKMARKS, defaulting to "[]", and must contain
        // the bookmarked row's title.
        String kept = AppUtils.getPreferences(tracker).getString("STOCK_BOOKMARKS", "[]");
        assertTrue(kept, kept.contains(((TextView) stocks.getChildAt(0).findViewById(R.id.title)).getText().toString()));

        // The third row opens that company's share page.
        stocks.getChildAt(2).performClick();
        assertEquals("INFY", shadowOf(tracker).getNextStartedActivity().getStringExtra("TICKER_ID"));
    }

    @Test
    public void theShortcutsScrollToTheirSectionsAndALoserOpensItsSharePage() {
        MainActivity activity = market();
        RecyclerView shortcuts = activity.findViewById(R.id.commonIndexRecycler);
        RecyclerView losers = activity.findViewById(R.id.top_loosers_recycler);
        View page = activity.findViewById(R.id.nestedScroll);
        // the market tab asks for more half a second after it opens: the sections' heights are final once those answers are in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Three shortcuts plus filled losers and news lists mean the page below is laid out enough
        // to measure scroll targets.
        TestServer.await(() -> shortcuts.getChildCount() == 3 && losers.getChildCount() > 0
                && ((RecyclerView) activity.findViewById(R.id.trending_news_recycler)).getChildCount() > 0);

        // "Top Losers", then "News": the page scrolls down to each section; "Top Gainers": to the gainers' top
        clickable(shortcuts.getChildAt(1)).performClick();
        // After each shortcut click the looper is advanced 600 ms, so the scroll has finished
        // before getScrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int down = page.getScrollY();
        assertTrue(String.valueOf(down), down > 0);
        clickable(shortcuts.getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.getScrollY() > down);
        clickable(shortcuts.getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Going back to Top Gainers must land exactly on top_gainers_cvr's top.
        assertEquals(activity.findViewById(R.id.top_gainers_cvr).getTop(), page.getScrollY());

        // a loser's row shows the down arrow alone
        assertEquals(View.GONE, losers.getChildAt(0).findViewById(R.id.imgUp).getVisibility());
        assertEquals(View.VISIBLE, losers.getChildAt(0).findViewById(R.id.imgDown).getVisibility());
        // The first loser row opens its own share page with its ticker in TICKER_ID.
        clickable(losers.getChildAt(0)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDetailPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SBIN", started.getStringExtra("TICKER_ID"));
    }

    /**
     * Collects texts depth-first, a parent before its children. A view that is both a TextView and
     * a ViewGroup adds its own text and then its children's.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
