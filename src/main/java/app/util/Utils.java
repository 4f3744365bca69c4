/*
 * Every method except isDateSet only forwards its arguments to an AppUtils method and returns that
 * result, so both classes share one implementation; isDateSet is defined by negating isDateUnset.
 */
package app.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.text.DateFormat;
import java.util.Collection;

/** Helpers of the course and test lists; the shared ones live in {@link AppUtils}. */
public class Utils {
    public static boolean isNullOrEmpty(CharSequence text) {
        return AppUtils.isNullOrEmpty(text);
    }

    public static boolean isListEmpty(Collection<?> items) {
        return AppUtils.isListEmpty(items);
    }

    public static String getString(@StringRes int id) {
        return AppUtils.getString(id);
    }

    public static String getAmount(CourseModel course) {
        return AppUtils.getAmount(course);
    }

    public static void showPurchaseNotification(Context context, PurchaseNotificationModel model) {
        // Hands the context and model to AppUtils.savePurchaseNotification and returns nothing.
        AppUtils.savePurchaseNotification(context, model);
    }

    public static long toMillis(String text, DateFormat format) {
        return AppUtils.parseMillis(text, format);
    }

    /** No date given. */
    public static boolean isDateUnset(String text) {
        return AppUtils.isBlank(text);
    }

    public static boolean isDateSet(String text) {
        // Always the negation of isDateUnset, so the two never agree for the same text.
        return !isDateUnset(text);
    }
}
