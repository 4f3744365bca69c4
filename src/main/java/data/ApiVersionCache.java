package data;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

/**
 * When each cached list was last fetched from the server, one key per list (POPUP_API_VERSION,
 * NORMAL_COURSE_LIST_API_VERSION, PAID_TEST_SERIES_API_VERSION, ...), in the app's preferences. A
 * purchase resets the version of the lists it changes, so they are fetched again.
 */
public final class ApiVersionCache {
    private final SharedPreferences preferences;

    public ApiVersionCache(Context context) {
        this.preferences = AppUtils.getPreferences(context);
    }

    /** Records that the list under key was just fetched (its version is the time of the fetch). */
    public void saveApiVersion(String key) {
        preferences.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /** Forgets the version of the list under key, so it counts as never fetched. */
    public void resetVersion(String key) {
        preferences.edit().remove(key).apply();
    }
}
