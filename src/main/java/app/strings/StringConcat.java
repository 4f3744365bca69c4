package app.strings;

/** Joins a prefix and a value ({@link Strings#concat}). */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String prefix, Object value) {
        return Strings.concat(prefix, value);
    }
}
