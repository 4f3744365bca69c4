/*
 * Groups a list's root layout, RecyclerView, empty-state text, chat adapter and click handler. Its
 * two constructors take the same five values in different parameter orders, and variant records
 * which one was called (0 or 1). The stored fields are the same either way.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatAdapter;
import app.common.ClickHandler;

public final class RecyclerBinding {
    public final int variant;

    public final ChatAdapter presenter;

    public final RecyclerView dataSource;

    public final TextView emptyText;

    public final LinearLayout root;

    public final ClickHandler clickHandler;

    /**
     * Variant 0: the empty text comes before the adapter in the argument list.
     */
    public RecyclerBinding(LinearLayout root, RecyclerView dataSource, TextView emptyText, ChatAdapter presenter, ClickHandler clickHandler) {
        variant = 0;
        this.root = root;
        this.dataSource = dataSource;
        this.emptyText = emptyText;
        this.presenter = presenter;
        this.clickHandler = clickHandler;
    }

    /**
     * Variant 1: the adapter comes before the empty text; swapping these two parameters is what
     * tells the overloads apart.
     */
    public RecyclerBinding(LinearLayout root, RecyclerView dataSource, ChatAdapter presenter, TextView emptyText, ClickHandler clickHandler) {
        variant = 1;
        this.root = root;
        this.dataSource = dataSource;
        this.presenter = presenter;
        this.emptyText = emptyText;
        this.clickHandler = clickHandler;
    }
}
