/*
 * Stand-in for the market endpoints of the app's backend, with the data of content.json: the index ticker
 * ("market_indices"), the top gainers and losers worked out from the day's stock moves ("stocks": the
 * percentage change p_change) and the trending news, newest first.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StandInServer.Failure;

import static stubs.server.CourseRoutes.found;
import static stubs.server.CourseRoutes.number;
import static stubs.server.CourseRoutes.text;

public final class MarketRoutes {

    /** Stocks in each of the gainer and loser lists. */
    private static final int MOVERS = 5;

    private MarketRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get-sen-nifty-stocks", r -> {
            // a bare array of ticker rows, not the usual envelope
            JsonArray indices = s.table("market_indices");
            if (indices.size() == 0) throw new Failure(404, "No market data");
            return indices;
        });
        s.route("GET", "get-top-gainers", r -> found(movers(s, true), "No gainers today"));
        s.route("GET", "get-top-loosers", r -> found(movers(s, false), "No losers today"));
        s.route("GET", "get-trending-news", r -> found(ContentRoutes.newest(s.table("trending_news"), "pub_date"), "No news"));
    }

    /** The stocks that rose (gainers) or fell the most today, by percentage. */
    private static JsonArray movers(StandInServer s, boolean gainers) {
        List<JsonObject> moved = new ArrayList<>();
        for (JsonElement e : s.table("stocks")) {
            double change = number(text(e.getAsJsonObject(), "p_change"));
            if (gainers ? change > 0 : change < 0) moved.add(e.getAsJsonObject());
        }
        Comparator<JsonObject> byChange = Comparator.comparingDouble(stock -> number(text(stock, "p_change")));
        moved.sort(gainers ? byChange.reversed() : byChange);
        JsonArray out = new JsonArray();
        for (JsonObject stock : moved.subList(0, Math.min(MOVERS, moved.size()))) out.add(stock);
        return out;
    }
}
