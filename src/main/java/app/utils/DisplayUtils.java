package app.utils;

import android.content.Context;

import app.util.ScreenUtils;

/** Sizes on the screen ({@link ScreenUtils}). */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}
