/*
 * Stand-in for the market endpoints of the app's backend, with the data of content.json: the index ticker
 * ("market_indices"), the top gainers and losers worked out from the day's stock moves ("stocks": the
 * percentage change p_change) and the trending news, newest first; with market.json: commodity and
 * currency prices, their change worked out from the previous close, and the featured stocks.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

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
        s.route("GET", "get-commodities", r -> StandInServer.ok("Success", withChange(s.table("commodities"))));
        s.route("GET", "get-currencies", r -> StandInServer.ok("Success", withChange(s.table("currencies"))));
        s.route("GET", "get-featured-stocks", r -> {
            // the featured stocks that are listed today, by name
            JsonArray featured = new JsonArray();
            for (JsonElement e : s.table("featured_stocks")) {
                JsonObject stock = s.first("stocks", "ticker_id", text(e.getAsJsonObject(), "ticker_id"));
                if (stock == null) continue;
                JsonObject shown = new JsonObject();
                shown.addProperty("name", text(stock, "title"));
                featured.add(shown);
            }
            if (featured.size() == 0) throw new Failure(404, "No featured stocks");
            JsonObject data = new JsonObject();
            data.add("featured_stocks", featured);
            return StandInServer.ok("Success", data);
        });
        s.route("GET", "get-trending-news", r -> found(ContentRoutes.newest(s.table("trending_news"), "pub_date"), "No news"));
    }

    /** The prices with their change since the previous close, signed, to two places ("+0.11", "-0.25"). */
    private static JsonArray withChange(JsonArray prices) {
        if (prices.size() == 0) throw new Failure(404, "No market data");
        JsonArray out = new JsonArray();
        for (JsonElement e : prices) {
            JsonObject price = e.getAsJsonObject();
            double last = price.get("last_price").getAsDouble();
            JsonObject shown = new JsonObject();
            shown.addProperty("name", text(price, "name"));
            shown.addProperty("last_price", last);
            shown.addProperty("change", String.format(Locale.US, "%+.2f", last - price.get("prev_close").getAsDouble()));
            out.add(shown);
        }
        return out;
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
