/*
 * Holds a RelativeLayout root, a RecyclerView and a LinearLayout, with a variant number set by
 * whichever constructor ran.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {

    public final RelativeLayout relativeRoot;
    public final RecyclerView recyclerView;
    public final LinearLayout linearRoot;
    public final int variant;

    public RecyclerLayoutBinding(RelativeLayout rootView,
                                 RecyclerView recyclerView,
                                 LinearLayout linearLayout) {
        variant = 0;
        this.relativeRoot = rootView;
        this.recyclerView = recyclerView;
        this.linearRoot = linearLayout;
    }

    /**
     * Unlike the first constructor, takes the variant from the caller and accepts any int,
     * including 0, so variant alone does not reveal which constructor ran.
     */
    public RecyclerLayoutBinding(RelativeLayout layout,
                                 LinearLayout rel,
                                 RecyclerView rv,
                                 int type) {
        variant = type;
        this.relativeRoot = layout;
        this.linearRoot = rel;
        this.recyclerView = rv;
    }

    /**
     * Every case returns relativeRoot, so the result is the same for any variant value.
     */
    public RelativeLayout getRelativeRoot() {
        switch (variant) {
            case 0: return relativeRoot;
            case 1: return relativeRoot;
            default: return relativeRoot;
        }
    }
}
