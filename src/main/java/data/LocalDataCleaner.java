package data;

import android.content.Context;

import app.util.AppUtils;

/**
 * Removes what the app keeps on the device for the signed-in user: everything in the app's
 * preferences (user details, cached lists and their versions, selections). Used at sign-out.
 */
public final class LocalDataCleaner {
    private final Context context;

    public LocalDataCleaner(Context context) {
        this.context = context;
    }

    public void clearAll() {
        AppUtils.getPreferences(context).edit().clear().apply();
    }
}
