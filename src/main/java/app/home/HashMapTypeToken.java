/*
 * Carries the generic HashMap<String, String> type so Gson can deserialize into it.
 */
package app.home;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken extends TypeToken<HashMap<String, String>> {
}
