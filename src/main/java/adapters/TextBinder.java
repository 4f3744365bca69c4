package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The text setter of the data-binding adapters: writes the text only when it differs from what the
 * view shows, so an unchanged value keeps the view's cursor and selection.
 */
public final class TextBinder {

    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(old, text) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
