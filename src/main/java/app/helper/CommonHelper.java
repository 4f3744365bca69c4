/*
 * Passes text straight to AppUtils.isEmpty for the emptiness check.
 */
package app.helper;

import app.util.AppUtils;

public class CommonHelper {
    public static boolean isEmpty(CharSequence text) {
        return AppUtils.isEmpty(text);
    }
}
