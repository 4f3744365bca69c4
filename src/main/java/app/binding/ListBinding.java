/*
 * Holds a list layout's root LinearLayout, its RecyclerView and a ChatAdapter. The two
 * constructors take the same three values in different orders, and that argument order alone
 * decides whether viewVariant is 0 or 1.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ChatAdapter;

public final class ListBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final ChatAdapter adapter;

    public ListBinding(LinearLayout rootView, RecyclerView recyclerView, ChatAdapter adapter) {
        this.viewVariant = 0;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public ListBinding(LinearLayout rootView, ChatAdapter adapter, RecyclerView recyclerView) {
        this.viewVariant = 1;
        this.rootView = rootView;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }
}
