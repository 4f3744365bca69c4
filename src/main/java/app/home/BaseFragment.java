package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Base of the app's screens: the checkout callbacks of CheckoutFragment (loading dialog, leads,
 * coupon maths, free purchase), plus the home content repository, the app's preferences and the
 * signed-in user's name, all ready from onAttach.
 */
public class BaseFragment extends CheckoutFragment {

    public CourseRepository courseRepository;
    /** The app's preference file; the screens name it in several ways. */
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferenceStore;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences tilesSharedPreferences;
    public UserPrefs userPrefs;
    /** The signed-in user's session (id, name, email). */
    public UserSession loginManager;
    public Context hostContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
        SharedPreferences appPreferences = AppUtils.getPreferences(context);
        sharedPreferences = appPreferences;
        preferenceStore = appPreferences;
        prefs = appPreferences;
        preferences = appPreferences;
        tilesSharedPreferences = appPreferences;
        userPrefs = new UserPrefs(appPreferences);
        loginManager = new UserSession(context);
        courseRepository = new CourseRepository();
    }

    /** Records that the user acted on an item (for example "Viewed" a video of item type 6). */
    public void logActivity(String type, int itemId, int itemType) {
        saveLead(type, itemType, itemId);
    }

    /** The signed-in user's details as sign-in keeps them (USER_DETAILS). */
    public static final class UserPrefs {
        private final SharedPreferences preferences;

        UserPrefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The user's name, or "" before anyone has signed in. */
        public String getName() {
            String details = preferences.getString("USER_DETAILS", null);
            if (AppUtils.isEmpty(details)) return "";
            try {
                JsonObject object = JsonParser.parseString(details).getAsJsonObject();
                return object.has("name") && !object.get("name").isJsonNull() ? object.get("name").getAsString() : "";
            } catch (RuntimeException e) {
                return "";
            }
        }

        public String getUserName() {
            return getName();
        }
    }
}
