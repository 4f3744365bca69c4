package text;

import java.util.List;

import kotlin.text.Regex;

/** Splits text around the matches of a regular expression, through Kotlin's {@link Regex}. */
public final class Splitter {

    private final Regex regex;

    public Splitter(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** All parts, trailing empty ones included: "1.5x" around "x" gives ["1.5", ""]. */
    public List<String> split(CharSequence text) {
        return regex.split(text, 0);
    }
}
