/*
 * Stand-in for the market endpoints of the app's backend, with the data of content.json: the index ticker
 * ("market_indices", their move worked out from the previous close), the top gainers and losers worked out from the day's stock moves ("stocks": the
 * percentage change p_change), a share's details, the shares found by name and the tracked companies,
 * and the trending news, newest first; with market.json: commodity and
 * currency prices, their change worked out from the previous close, and the featured stocks.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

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
            // a bare array of ticker rows, not the usual envelope; today_value is the points moved
            // since the previous close, signed ("+312.45")
            JsonArray indices = new JsonArray();
            for (JsonElement e : s.table("market_indices")) {
                JsonObject index = e.getAsJsonObject();
                double value = number(text(index, "value").replace(",", ""));
                JsonObject shown = new JsonObject();
                shown.addProperty("title", text(index, "title"));
                shown.addProperty("value", text(index, "value"));
                shown.addProperty("today_value", String.format(Locale.US, "%+.2f", value - number(text(index, "prev_close").replace(",", ""))));
                indices.add(shown);
            }
            if (indices.size() == 0) throw new Failure(404, "No market data");
            return indices;
        });
        s.route("GET", "get-top-gainers", r -> found(movers(s, true), "No gainers today"));
        s.route("GET", "get-top-loosers", r -> found(movers(s, false), "No losers today"));
        s.route("GET", "get-commodities", r -> StandInServer.ok("Success", withChange(s.table("commodities"), "%.2f")));
        s.route("GET", "get-currencies", r -> StandInServer.ok("Success", withChange(s.table("currencies"), "%+.2f")));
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
        s.route("GET", "get-share-details", r -> {
            JsonObject stock = s.first("stocks", "ticker_id", TestRoutes.required(r, "ticker_id"));
            if (stock == null) throw new Failure(404, "No such share");
            return StandInServer.ok("Success", stock);
        });
        s.route("GET", "get-all-shares", r -> {
            // the shares whose name or ticker holds the words searched for, by name
            String search = r.param("search", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> shares = new ArrayList<>();
            for (JsonElement e : s.table("stocks")) {
                JsonObject stock = e.getAsJsonObject();
                if ((text(stock, "title") + " " + text(stock, "ticker_id")).toLowerCase(Locale.ROOT).contains(search)) {
                    shares.add(listing(stock));
                }
            }
            shares.sort(Comparator.comparing(share -> text(share, "title")));
            JsonArray found = new JsonArray();
            for (JsonObject share : shares) found.add(share);
            return found(found, "No shares match " + search);
        });
        s.route("GET", "get/get_stock_companies", r -> {
            JsonArray companies = new JsonArray();
            for (JsonElement e : s.table("stocks")) companies.add(listing(e.getAsJsonObject()));
            return found(companies, "No companies tracked");
        });
        s.route("GET", "get-trending-news", r -> {
            // newest first, each dated as news feeds date their items ("Mon, 10 Nov 2025 10:35:00 +0000");
            // the stored times are Indian Standard Time
            SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            stored.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            SimpleDateFormat feed = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
            feed.setTimeZone(TimeZone.getTimeZone("GMT"));
            JsonArray news = new JsonArray();
            for (JsonElement e : ContentRoutes.newest(s.table("trending_news"), "pub_date")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                try {
                    item.addProperty("pub_date", feed.format(stored.parse(text(item, "pub_date"))));
                } catch (ParseException ex) {
                    throw new Failure(500, "Bad date in trending_news: " + text(item, "pub_date"));
                }
                news.add(item);
            }
            return found(news, "No news");
        });
    }

    /** A share as the lists show it: its ticker and name. */
    private static JsonObject listing(JsonObject stock) {
        JsonObject share = new JsonObject();
        share.addProperty("ticker_id", text(stock, "ticker_id"));
        share.addProperty("title", text(stock, "title"));
        return share;
    }

    /**
     * The prices with their change since the previous close, to two places in the format given: signed
     * ("%+.2f": "+0.11", "-0.25") for the currencies, plain ("%.2f": "0.11", "-0.25") for the commodities,
     * whose list puts the '+' before a rise itself.
     */
    private static JsonArray withChange(JsonArray prices, String format) {
        if (prices.size() == 0) throw new Failure(404, "No market data");
        JsonArray out = new JsonArray();
        for (JsonElement e : prices) {
            JsonObject price = e.getAsJsonObject();
            double last = price.get("last_price").getAsDouble();
            JsonObject shown = new JsonObject();
            shown.addProperty("name", text(price, "name"));
            shown.addProperty("last_price", last);
            shown.addProperty("change", String.format(Locale.US, format, last - price.get("prev_close").getAsDouble()));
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
