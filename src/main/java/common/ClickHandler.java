package common;

import android.view.View;

import com.jee.one.R;

/**
 * Binding of an included block (a toolbar, the marketing-notification cards): its root, and the
 * card pager and its indicator where the block has them (null otherwise).
 */
public final class ClickHandler {
    public final View root;
    public final Object pager;
    public final Object indicator;

    public ClickHandler(View root) {
        this.root = root;
        this.pager = root.findViewById(R.id.pager);
        this.indicator = root.findViewById(R.id.indicator);
    }

    public final View getRoot() {
        return root;
    }

    public static ClickHandler bind(View view) {
        return new ClickHandler(view);
    }
}
