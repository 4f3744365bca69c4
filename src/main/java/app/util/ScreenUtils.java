package app.util;

import android.content.Context;
import android.util.TypedValue;

/** Sizes on the screen. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** {@code dp} density-independent pixels in pixels of this screen, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
