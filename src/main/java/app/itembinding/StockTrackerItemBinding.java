/*
 * Holds the views of one stock tracker row, found by id in the inflated row.
 */
package app.itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of item_stock_tracker: a tracked stock's title and its bookmark icon.
 */
public final class StockTrackerItemBinding {
    public final LinearLayout root;
    public final TextView title;
    public final ImageView bookmarkIcon;

    public StockTrackerItemBinding(LinearLayout root, TextView title, ImageView bookmarkIcon) {
        this.root = root;
        this.title = title;
        this.bookmarkIcon = bookmarkIcon;
    }

    public static StockTrackerItemBinding bind(View view) {
        // The root is cast to LinearLayout, so any other root type throws ClassCastException. The
        // id lookups are not checked, so a missing view leaves its field null.
        return new StockTrackerItemBinding((LinearLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.bookmark));
    }

    public final LinearLayout getRoot() {
        return root;
    }
}
