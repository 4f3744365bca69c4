package app.text;

import kotlin.text.StringsKt;

/** Trimming, through Kotlin's {@code trim} (drops leading and trailing whitespace). */
public final class StringTrimmer {

    private StringTrimmer() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
