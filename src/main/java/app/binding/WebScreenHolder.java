/*
 * Holds the views of one of two screens, and records in layoutType which constructor filled them:
 * 0 for the first and 1 for the one taking an AdvancedWebView. Both set the same twenty-three
 * fields. Where the layouts give a field different widget kinds, it is typed as View or by a
 * shared base class such as TextView. Callers check layoutType before casting such a field, while
 * getRootLayout returns the RelativeLayout root either way.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import im.delight.android.webview.AdvancedWebView;

public final class WebScreenHolder {
    /**
     * Only ever 0 or 1, set once per constructor. For example, listLayout holds an AdvancedWebView
     * only when this is 1 and an ImageView when it is 0.
     */
    public final int layoutType;
    public final RelativeLayout frameLayout;
    public final LinearLayout contentLayout;
    public final TextView headerLayout;
    public final View listLayout;
    public final TextView footerView;
    public final TextView labelView;
    public final TextView statusView;
    public final FrameLayout imageView;
    public final LinearLayout bottomLayout;
    public final TextView subtitleView;
    public final View iconView;
    public final ImageView bodyView;
    public final RelativeLayout hintView;
    public final TextView messageView;
    public final LinearLayout titleView;
    public final View extraView;
    public final ImageView dividerView;
    public final View sideView;
    /**
     * An EditText in layout 0 and an ImageButton in layout 1, which share only View.
     */
    public final View buttonView;
    public final LinearLayout tagView;
    /**
     * A Button in layout 0 and a TextView in layout 1. Button extends TextView, so both fit.
     */
    public final TextView captionView;
    /**
     * Any View in layout 0, but a SwipeRefreshLayout in layout 1.
     */
    public final View refreshView;
    public final RecyclerView actionLayout;

    public WebScreenHolder(RelativeLayout frameLayout, RelativeLayout hintView, ImageView bodyView, TextView headerLayout, LinearLayout contentLayout, ImageView dividerView, EditText buttonView, FrameLayout imageView, RecyclerView actionLayout, ImageView listLayout, ImageView iconView, LinearLayout bottomLayout, TextView footerView, LinearLayout titleView, TextView labelView, Button captionView, LinearLayout tagView, View refreshView, TextView statusView, TextView subtitleView, ImageView extraView, ImageView sideView, TextView messageView) {
        this.layoutType = 0;
        this.frameLayout = frameLayout;
        this.hintView = hintView;
        this.bodyView = bodyView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.buttonView = buttonView;
        this.imageView = imageView;
        this.actionLayout = actionLayout;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.footerView = footerView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.tagView = tagView;
        this.refreshView = refreshView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.sideView = sideView;
        this.messageView = messageView;
    }

    /**
     * Both branches return frameLayout, so the result does not depend on layoutType. Each
     * constructor takes frameLayout as its first argument.
     */
    public final RelativeLayout getRootLayout() {
        switch (this.layoutType) {
            case 0:
                return this.frameLayout;
            default:
                return this.frameLayout;
        }
    }

    /**
     * Here iconView receives a NestedScrollView, and extraView and sideView receive TextViews,
     * where layout 0 stores ImageViews in all three.
     */
    public WebScreenHolder(RelativeLayout frameLayout, LinearLayout contentLayout, TextView headerLayout, AdvancedWebView listLayout, TextView footerView, TextView labelView, TextView statusView, FrameLayout imageView, LinearLayout bottomLayout, TextView subtitleView, NestedScrollView iconView, ImageView bodyView, RelativeLayout hintView, TextView messageView, LinearLayout titleView, TextView extraView, ImageView dividerView, TextView sideView, ImageButton buttonView, LinearLayout tagView, TextView captionView, SwipeRefreshLayout refreshView, RecyclerView actionLayout) {
        this.layoutType = 1;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.footerView = footerView;
        this.labelView = labelView;
        this.statusView = statusView;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.hintView = hintView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.extraView = extraView;
        this.dividerView = dividerView;
        this.sideView = sideView;
        this.buttonView = buttonView;
        this.tagView = tagView;
        this.captionView = captionView;
        this.refreshView = refreshView;
        this.actionLayout = actionLayout;
    }
}
