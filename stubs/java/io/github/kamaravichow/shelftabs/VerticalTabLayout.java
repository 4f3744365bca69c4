package io.github.kamaravichow.shelftabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for ShelfTabs' VerticalTabLayout (io.github.kamaravichow): no registry here serves it.
 * The code only holds it as a binding field, so this is a vertical LinearLayout that layouts can
 * inflate.
 */
public class VerticalTabLayout extends LinearLayout {

    public VerticalTabLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
