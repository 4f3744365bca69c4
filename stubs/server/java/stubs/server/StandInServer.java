/*
 * Stand-in for the app's backend API (no such server can be had here). A small HTTP server on 127.0.0.1
 * that answers the ApiService endpoints the view models call, from the JSON files in stubs/server/data
 * (each file's top-level keys are collections), doing the real work on each request: filter and page by
 * the ids and offsets given, check logins against its users, store what is posted and serve it back.
 * Each area registers its endpoints in a *Routes class listed in AREAS.
 * Run alone: java -cp <test class path> stubs.server.StandInServer [port]   (default 8080)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** The areas whose endpoints this server answers; each has a static register(StandInServer). */
    private static final String[] AREAS = {
            "AccountRoutes",
            "PaymentRoutes",
            "TestRoutes",
            "ClassRoutes",
            "DoubtRoutes",
            "RealtimeRoutes",
            "CourseRoutes",
            "ContentRoutes",
            "MarketRoutes",
            "ProfileRoutes",
            "NewsRoutes",
            "LibraryRoutes",
            "ExtrasRoutes",
    };

    /** Data files loaded at start, from the class path (stubs/server/data is a test resource root). */
    private static final String[] DATA = {
            "users.json",
            "payments.json",
            "tests.json",
            "classes.json",
            "doubts.json",
            "courses.json",
            "content.json",
            "market.json",
            "news.json",
            "library.json",
            "extras.json",
    };

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** An endpoint: answers a request with the JSON to send, or throws {@link Failure}. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** An error answer with its HTTP status. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject db = new JsonObject();
    private final List<String> log = new ArrayList<>();
    private int nextId = 1000;

    private StandInServer(int port) throws IOException {
        for (String file : DATA) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/" + file)) {
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) db.add(e.getKey(), e.getValue());
            }
        }
        for (String area : AREAS) {
            try {
                Class.forName("stubs.server." + area).getMethod("register", StandInServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's AppUtils.getBaseUrl() is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers an endpoint: method "GET" or "POST", path as in ApiService (no leading slash). A path
     * ending in "/*" answers every path under it that has no route of its own.
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The route of the path, else the one of its nearest enclosing "prefix/*". */
    private Handler handler(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        for (int slash = path.lastIndexOf('/'); handler == null && slash > 0; slash = path.lastIndexOf('/', slash - 1)) {
            handler = routes.get(method + " " + path.substring(0, slash) + "/*");
        }
        return handler;
    }

    /** The requests served so far, as "METHOD path?params", for tests to see what reached the server. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    // ---- the data ----

    /** A collection of the data files (created empty on first use, for posted items). */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** Items of a collection whose fields equal the given values (pairs: field, value; a null value matches all). */
    public synchronized JsonArray where(String name, String... fieldValues) {
        JsonArray out = new JsonArray();
        for (JsonElement item : table(name)) {
            if (matches(item.getAsJsonObject(), fieldValues)) out.add(item);
        }
        return out;
    }

    /** The first item that matches, or null. */
    public synchronized JsonObject first(String name, String... fieldValues) {
        JsonArray found = where(name, fieldValues);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static boolean matches(JsonObject item, String... fieldValues) {
        for (int i = 0; i + 1 < fieldValues.length; i += 2) {
            String want = fieldValues[i + 1];
            if (want == null) continue;
            JsonElement have = item.get(fieldValues[i]);
            if (have == null || have.isJsonNull() || !have.getAsString().equals(want)) return false;
        }
        return true;
    }

    /** Stores an item in a collection, giving it a new "id" (one no item of it has) when it has none; returns it. */
    public synchronized JsonObject insert(String name, JsonObject item) {
        if (!item.has("id")) {
            while (first(name, "id", String.valueOf(nextId)) != null) nextId++;
            item.addProperty("id", String.valueOf(nextId++));
        }
        table(name).add(item);
        return item;
    }

    /** A page of items from offset start. */
    public static JsonArray page(JsonArray items, int start, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < items.size() && out.size() < size; i++) out.add(items.get(i));
        return out;
    }

    /** The usual answer: {"status":200,"message":..,"data":..}; "total" is added by callers that page. */
    public static JsonObject ok(String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", message);
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        return out;
    }

    /** A list answer with its total count. */
    public static JsonObject list(JsonArray items, int total) {
        JsonObject out = ok("Success", items);
        out.addProperty("total", String.valueOf(total));
        return out;
    }

    /** The user that the request's "Authorization" token belongs to, or null. */
    public synchronized JsonObject user(Request request) {
        String token = request.headers.get("authorization");
        return token == null ? null : first("users", "token", token);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), path);
        parseForm(uri.getRawQuery(), request.params);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, request.params);
        } else if (type.startsWith("application/json") && !text.isEmpty()) {
            request.body = JsonParser.parseString(text);
        }
        synchronized (this) {
            log.add(request.method + " " + path + (request.params.isEmpty() ? "" : "?" + request.params));
        }
        int code = 200;
        JsonElement answer;
        Handler handler = handler(request.method, path);
        if (handler == null) {
            code = 404;
            answer = error(404, "No such endpoint: " + path);
        } else {
            try {
                answer = handler.handle(request);
            } catch (Failure f) {
                code = f.code;
                answer = error(f.code, f.getMessage());
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", code);
        out.addProperty("message", message);
        out.add("data", new JsonArray());
        return out;
    }

    private static void parseForm(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
