package androidx.activity;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Readable names for the steps in {@link e}, used by the sign-up, referral and teacher-discount
 * screens (the app's own helper, not part of the activity library).
 */
public final class OutlineHelpers {

    private OutlineHelpers() {
    }

    public static boolean isEmpty(EditText editText) {
        return e.C(editText);
    }

    public static String trimmedText(EditText editText) {
        return e.g(editText);
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        e.u(preferences, key);
    }
}
