package app.text;

import app.strings.Strings;

/** Joins a prefix and a value ({@link Strings#concat}). */
public final class Texts {

    private Texts() {
    }

    public static String concat(String prefix, Object value) {
        return Strings.concat(prefix, value);
    }
}
