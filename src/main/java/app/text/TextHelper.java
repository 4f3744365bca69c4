/*
 * Thin wrappers: the empty check goes to Android's TextUtils, true for null or zero length, and
 * replace goes to StringUtils.
 */
package app.text;

import android.text.TextUtils;

/** Null-or-empty checks and replacement for texts. */
public final class TextHelper {

    private TextHelper() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringUtils.replace(text, oldValue, newValue);
    }
}
