/*
 * Holds a list, its container and an empty-state text; two constructors accept the same views in
 * different orders.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {

    public final RecyclerView listView;
    public final LinearLayout container;
    public final TextView emptyText;
    public final common.ClickHandler extraView;
    // Which of the two constructors built this binding.
    public final int orientation;

    /**
     * Java picks the constructor by argument types, so passing the RecyclerView before the
     * TextView lands here and records 0, while the reverse order records 1.
     */
    public ListLayoutBinding(LinearLayout root, RecyclerView rcv,
                             TextView tv, common.ClickHandler mh) {
        orientation = 0;
        container = root;
        listView = rcv;
        emptyText = tv;
        extraView = mh;
    }

    public ListLayoutBinding(LinearLayout root, TextView tv,
                             RecyclerView rcv, common.ClickHandler mh) {
        orientation = 1;
        container = root;
        emptyText = tv;
        listView = rcv;
        extraView = mh;
    }
}
