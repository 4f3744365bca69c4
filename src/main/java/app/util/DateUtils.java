package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Display dates of posted items, and the grid spacing of the home tiles. */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A posting time given as epoch milliseconds in text ("1700000000000") as a local date and
     * time, e.g. "14 Nov 2023, 10:13 PM". Text that is not a number is shown as it is.
     */
    public static String formatDate(String millis) {
        long time;
        try {
            time = Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            return millis;
        }
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(time));
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    /** The space between grid items, {@code dp} in pixels. */
    public static int getItemSpacing(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}
