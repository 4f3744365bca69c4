package androidx.activity;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Field and preference steps used by the sign-up, referral and teacher-discount screens (the
 * app's own helper, not part of the activity library).
 */
public final class OutlineHelpers {

    private OutlineHelpers() {
    }

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
