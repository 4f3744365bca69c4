/*
 * Stand-in for the realtime database (no such service can be had here), in its public REST form
 * under rtdb/: {path}.json, where GET answers the node with its children (null when absent), POST
 * adds a child under a new time-ordered key and answers {"name": key}, PUT writes the node (null
 * deletes it), PATCH writes some of its fields and DELETE removes it. A value {".sv": "timestamp"}
 * is replaced by the server's time, as the database does. The tree starts from the "realtime" entry
 * of doubts.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

public final class RealtimeRoutes {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RealtimeRoutes() {
    }

    public static void register(StandInServer s) {
        for (String method : new String[] {"GET", "POST", "PUT", "PATCH", "DELETE"}) {
            s.route(method, "rtdb/*", r -> handle(s, r));
        }
    }

    /** The database's root node (kept as the one item of the "realtime" collection). */
    static JsonObject root(StandInServer s) {
        synchronized (s) {
            JsonArray holder = s.table("realtime");
            if (holder.size() == 0) holder.add(new JsonObject());
            return holder.get(0).getAsJsonObject();
        }
    }

    private static JsonElement handle(StandInServer s, Request r) {
        String path = r.path.substring("rtdb/".length());
        if (!path.endsWith(".json")) throw new Failure(400, "Paths end in .json");
        path = path.substring(0, path.length() - ".json".length());
        String[] keys = path.isEmpty() ? new String[0] : path.split("/");
        for (String key : keys) {
            if (key.isEmpty() || key.matches(".*[.#$\\[\\]].*")) throw new Failure(400, "Invalid key in path: " + path);
        }
        synchronized (s) {
            JsonObject root = root(s);
            switch (r.method) {
                case "GET": {
                    JsonElement node = find(root, keys);
                    return node == null ? JsonNull.INSTANCE : node;
                }
                case "POST": {
                    String key = pushKey();
                    JsonObject parent = parent(root, keys, keys.length, true);
                    parent.add(key, serverValues(r.body));
                    JsonObject answer = new JsonObject();
                    answer.addProperty("name", key);
                    return answer;
                }
                case "PUT": {
                    JsonElement value = serverValues(r.body);
                    write(root, keys, value);
                    return value;
                }
                case "PATCH": {
                    if (!r.body.isJsonObject()) throw new Failure(400, "PATCH takes an object");
                    JsonObject node = parent(root, keys, keys.length, true);
                    for (Map.Entry<String, JsonElement> field : r.body.getAsJsonObject().entrySet()) {
                        JsonElement value = serverValues(field.getValue());
                        if (value.isJsonNull()) node.remove(field.getKey()); else node.add(field.getKey(), value);
                    }
                    return node;
                }
                default: {
                    write(root, keys, JsonNull.INSTANCE);
                    return JsonNull.INSTANCE;
                }
            }
        }
    }

    private static JsonElement find(JsonObject root, String[] keys) {
        JsonElement node = root;
        for (String key : keys) {
            if (!node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
            if (node == null) return null;
        }
        return node;
    }

    /** The object at keys[0..depth), made (replacing any plain value on the way) when create is set. */
    private static JsonObject parent(JsonObject root, String[] keys, int depth, boolean create) {
        JsonObject node = root;
        for (int i = 0; i < depth; i++) {
            JsonElement child = node.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (!create) return null;
                child = new JsonObject();
                node.add(keys[i], child);
            }
            node = child.getAsJsonObject();
        }
        return node;
    }

    private static void write(JsonObject root, String[] keys, JsonElement value) {
        if (keys.length == 0) {
            if (!value.isJsonObject()) throw new Failure(400, "The root takes an object");
            for (String key : root.keySet().toArray(new String[0])) root.remove(key);
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) root.add(e.getKey(), e.getValue());
            return;
        }
        String last = keys[keys.length - 1];
        if (value.isJsonNull()) {
            JsonObject parent = parent(root, keys, keys.length - 1, false);
            if (parent != null) parent.remove(last);
        } else {
            parent(root, keys, keys.length - 1, true).add(last, value);
        }
    }

    /** The value with each {".sv": "timestamp"} replaced by the time now. */
    private static JsonElement serverValues(JsonElement value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.size() == 1 && object.has(".sv") && "timestamp".equals(object.get(".sv").getAsString())) {
                return new JsonPrimitive(System.currentTimeMillis());
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) out.add(e.getKey(), serverValues(e.getValue()));
            return out;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) out.add(serverValues(item));
            return out;
        }
        return value.deepCopy();
    }

    /** A new child key: the time in 8 characters, then 12 random ones, so keys sort by time. */
    private static String pushKey() {
        char[] key = new char[20];
        long now = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 8; i < 20; i++) key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        return new String(key);
    }
}
