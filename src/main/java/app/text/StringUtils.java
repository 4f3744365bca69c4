package app.text;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** String comparison, replacement and splitting, through Kotlin's string functions. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Every occurrence of {@code oldValue} replaced, case-sensitive: ("EMI - 499", "EMI - ", "") gives "499". */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The parts between the delimiters, empty parts included: ("a,b", {","}) gives [a, b]. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Null-safe equality. */
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isSameText(Object first, Object second) {
        return isEqual(first, second);
    }

    public static boolean isSameValue(Object first, Object second) {
        return isEqual(first, second);
    }
}
