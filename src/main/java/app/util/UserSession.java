package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.Appx;

/**
 * The signed-in user: id, API token, email, phone and the push (FCM) token, kept in the default
 * preferences under USER_ID, TOKEN, EMAIL, PHONE and FCM_TOKEN. A value never stored reads as "".
 */
public final class UserSession {

    private static final String USER_ID = "USER_ID";
    private static final String TOKEN = "TOKEN";
    private static final String EMAIL = "EMAIL";
    private static final String PHONE = "PHONE";
    private static final String FCM_TOKEN = "FCM_TOKEN";

    /** The context whose default preferences hold the session. */
    public final Context context;

    public UserSession(Context context) {
        this.context = context;
    }

    /** The session of the running application. */
    public static UserSession getInstance() {
        return new UserSession(Appx.instance);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getUserId() {
        return preferences().getString(USER_ID, "");
    }

    public String getToken() {
        return preferences().getString(TOKEN, "");
    }

    public String getEmail() {
        return preferences().getString(EMAIL, "");
    }

    public String getPhone() {
        return preferences().getString(PHONE, "");
    }

    /** The user's name from the details kept at sign-in (USER_DETAILS in the app's preferences), or "". */
    public String getName() {
        String details = AppUtils.getPreferences(context).getString("USER_DETAILS", null);
        if (AppUtils.isBlank(details)) return "";
        try {
            JsonObject object = JsonParser.parseString(details).getAsJsonObject();
            return object.has("name") && !object.get("name").isJsonNull() ? object.get("name").getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    public void setFcmToken(String token) {
        preferences().edit().putString(FCM_TOKEN, token).apply();
    }

    /** Forgets the user (sign-out): every session value is removed. */
    public void clear() {
        preferences().edit()
                .remove(USER_ID)
                .remove(TOKEN)
                .remove(EMAIL)
                .remove(PHONE)
                .remove(FCM_TOKEN)
                .apply();
    }
}
