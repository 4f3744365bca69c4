package app.common;

import android.view.View;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of a list screen's "no data" block: the block itself and its message (no_data_text).
 */
public final class NoDataBinding {
    public final View root;
    public final TextView noDataText;

    private NoDataBinding(View root, TextView noDataText) {
        this.root = root;
        this.noDataText = noDataText;
    }

    public static NoDataBinding bind(View view) {
        TextView noDataText = view.findViewById(R.id.no_data_text);
        if (noDataText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.no_data_text));
        }
        return new NoDataBinding(view, noDataText);
    }
}
