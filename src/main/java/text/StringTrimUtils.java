package text;

import kotlin.text.StringsKt;

/** Trimming, through Kotlin's {@code trim} (drops leading and trailing whitespace). */
public final class StringTrimUtils {

    private StringTrimUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
