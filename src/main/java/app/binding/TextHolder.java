/*
 * Wraps a single TextView in a final field set by the constructor.
 */
package app.binding;

import android.widget.TextView;

public final class TextHolder {
    public final TextView textView;

    public TextHolder(TextView tv) {
        textView = tv;
    }
}
