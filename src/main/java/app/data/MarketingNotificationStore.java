package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;

/**
 * The marketing notifications kept as a JSON list under MARKETING_NOTIFICATIONS in the app's
 * preferences, the list the home screens show. Removing one takes it out of the stored list.
 */
public final class MarketingNotificationStore {

    private static final String KEY = "MARKETING_NOTIFICATIONS";

    private final Context context;

    public MarketingNotificationStore(Context context) {
        this.context = context;
    }

    /** The Gson type of the stored list. */
    public static final class MarketingNotificationListType extends TypeToken<List<MarketingNotification>> {
    }

    /** Takes the notification with this id out of the stored list; other ids are left alone. */
    public void remove(String id) {
        SharedPreferences preferences = AppUtils.getAppPreferences(context);
        Gson gson = new Gson();
        List<MarketingNotification> stored = gson.fromJson(preferences.getString(KEY, null),
                new MarketingNotificationListType().getType());
        if (stored == null) {
            return;
        }
        List<MarketingNotification> kept = new ArrayList<>();
        for (MarketingNotification notification : stored) {
            if (!Objects.equals(notification.getId(), id)) {
                kept.add(notification);
            }
        }
        preferences.edit().putString(KEY, gson.toJson(kept)).apply();
    }

    /** A notification the user has seen is not shown again. */
    public void markSeen(String id) {
        remove(id);
    }

    public void dismiss(String id) {
        remove(id);
    }

    /** Forgets every stored notification. */
    public void clear() {
        AppUtils.getAppPreferences(context).edit().remove(KEY).apply();
    }
}
