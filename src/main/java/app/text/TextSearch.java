package app.text;

import text.StringUtils2;

/** Whether a text contains another ({@link StringUtils2#contains}). */
public final class TextSearch {

    private TextSearch() {
    }

    public static boolean find(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringUtils2.contains(text, other, ignoreCase);
    }
}
