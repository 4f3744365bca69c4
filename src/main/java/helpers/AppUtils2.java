/*
 * Forwards blank checks on text to AppUtils.isBlank unchanged.
 */
package helpers;

import app.util.AppUtils;

public class AppUtils2 {
    public static boolean isBlank(CharSequence text) {
        return AppUtils.isBlank(text);
    }
}
