package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of element_note_categorized, a notes category row: the row (container, also the root)
 * and the category's name (title).
 */
public final class ElementNoteCategorizedBinding {
    public final LinearLayout container;
    public final TextView title;

    public ElementNoteCategorizedBinding(LinearLayout container, TextView title) {
        this.container = container;
        this.title = title;
    }

    public static ElementNoteCategorizedBinding bind(View view) {
        return new ElementNoteCategorizedBinding((LinearLayout) view, view.findViewById(R.id.title));
    }

    public LinearLayout getRoot() {
        return container;
    }
}
