package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Substring search and splitting, through Kotlin's string functions. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * With ignoreCase true, "Abc" contains both "b" and "B". With false, only an exact-case match
     * counts.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Hands all the delimiters to app.text.StringUtils.split in a single call.
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return app.text.StringUtils.split(text, delimiters);
    }
}
