package adapter;

import android.view.View;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of the included no-data block: its root and the message shown in it (emptyText). The
 * holders in app.binding keep it as a whole.
 */
public final class ChatAdapter {
    public final View root;
    public final Object emptyText;

    public ChatAdapter(View root, TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }

    /** The block must hold no_data_text. */
    public static ChatAdapter bind(View view) {
        TextView emptyText = view.findViewById(R.id.no_data_text);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.no_data_text)));
        }
        return new ChatAdapter(view, emptyText);
    }

    public View getRoot() {
        return root;
    }
}
