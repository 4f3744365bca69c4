/*
 * Wraps the root of an included no-data layout and its no_data_text view, which bind looks up;
 * binding fails at once if that view is absent.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jee.one.R;

/**
 * Binding of the included no-data block: its root and the message text in it.
 */
public final class ChatAdapter {
    public final View root;
    /**
     * Typed Object although a TextView is stored, so callers must cast it before setting text.
     */
    public final Object textView;

    public ChatAdapter(View root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public final View getRoot() {
        return root;
    }

    public static ChatAdapter bind(View view) {
        // Searches the children of view for the id, not view itself.
        TextView textView = ViewBindings.findChildViewById(view, R.id.no_data_text);
        // A missing view throws at bind time, naming the resource, instead of a null surfacing
        // later.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.no_data_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ChatAdapter(view, textView);
    }
}
