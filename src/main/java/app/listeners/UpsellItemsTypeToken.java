/*
 * Keeps the Map<String, String> type at runtime so Gson can deserialize upsell maps.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class UpsellItemsTypeToken extends TypeToken<Map<String, String>> {
    public UpsellItemsTypeToken() {
    }
}
