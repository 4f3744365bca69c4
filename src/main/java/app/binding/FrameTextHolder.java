/*
 * Groups a LinearLayout, a FrameLayout, a TextView and a ClickHandler with an int layoutType, all
 * fixed at construction and never reassigned.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ClickHandler;

public final class FrameTextHolder {
    /**
     * Copied unchanged from the constructor's last argument; nothing here checks its range.
     */
    public final int layoutType;

    public final LinearLayout container;

    public final FrameLayout frame;

    public final TextView textView;

    public final ClickHandler item;

    public FrameTextHolder(LinearLayout appBarLayout, FrameLayout courseCoursesLblw2Tab, TextView courseCoursesCollapsing, ClickHandler courseCoursesItem, int symmetric) {
        layoutType = symmetric;
        container = appBarLayout;
        frame = courseCoursesLblw2Tab;
        textView = courseCoursesCollapsing;
        item = courseCoursesItem;
    }
}
