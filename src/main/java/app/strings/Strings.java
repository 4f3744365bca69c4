package app.strings;

import app.text.StringUtils;

/** String joins and replacement. */
public final class Strings {

    private Strings() {
    }

    /** {@code prefix} followed by {@code value}: ("v=", "abc") gives "v=abc". */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringUtils.replace(text, oldValue, newValue);
    }
}
