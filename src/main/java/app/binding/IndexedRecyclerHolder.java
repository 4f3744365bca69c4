/*
 * Bundles a LinearLayout, a RecyclerView and a NoDataBinding with an int index, all set once by
 * the constructor.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.NoDataBinding;

public final class IndexedRecyclerHolder {
    /**
     * Taken as given from the last constructor argument, rcDescription.
     */
    public final int index;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final NoDataBinding state;

    public IndexedRecyclerHolder(LinearLayout rc2, RecyclerView rc26, NoDataBinding sTATE, int rcDescription) {
        index = rcDescription;
        container = rc2;
        recyclerView = rc26;
        state = sTATE;
    }
}
