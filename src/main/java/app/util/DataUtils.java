package app.util;

import java.util.Collection;
import java.util.List;

/** Helpers of the home screen's lists; they live in {@link AppUtils}. */
public class DataUtils {
    public static boolean isEmpty(CharSequence text) {
        return AppUtils.isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> items) {
        return AppUtils.isEmptyList(items);
    }

    public static <T> List<T> toList(List<T> items) {
        return AppUtils.copyList(items);
    }
}
