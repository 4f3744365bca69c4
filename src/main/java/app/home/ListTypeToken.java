/*
 * Gson type token that keeps the generic type List<YoutubeApiResponseItem> at runtime.
 */
package app.home;

import com.tornevo.core.model.YoutubeApiResponseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<YoutubeApiResponseItem>> {
    public ListTypeToken() {
    }
}
