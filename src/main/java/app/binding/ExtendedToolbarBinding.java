/*
 * Keeps the second test page's toolbar views in typed public final fields that the constructor
 * sets once, so callers read them without casts. CompactToolbarBinding's variant 1 takes the same
 * set minus rightMenus but files the views under section-row names.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding of the toolbar of the second test page, the one with a right-hand menu group.
 */
public final class ExtendedToolbarBinding {
    public final LinearLayout root;
    public final LinearLayout menus;
    /**
     * The extra menu group, which the third page's toolbar binding has no slot for.
     */
    public final LinearLayout rightMenus;
    public final LinearLayout testTimer;
    public final RelativeLayout layout;
    public final ImageView navImage;
    public final ImageView pauseImage;
    public final CircularProgressBar progress;
    public final RelativeLayout progressLayout;
    public final ImageView report;
    public final TextView timer;
    public final TextView title;
    public final ImageView translate;

    /**
     * Stores each argument in the field of the same name, with no lookups or null checks, so a
     * null argument stays null.
     */
    public ExtendedToolbarBinding(LinearLayout root, LinearLayout menus, LinearLayout rightMenus, LinearLayout testTimer, RelativeLayout layout, ImageView navImage, ImageView pauseImage, CircularProgressBar progress, RelativeLayout progressLayout, ImageView report, TextView timer, TextView title, ImageView translate) {
        this.root = root;
        this.menus = menus;
        this.rightMenus = rightMenus;
        this.testTimer = testTimer;
        this.layout = layout;
        this.navImage = navImage;
        this.pauseImage = pauseImage;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.report = report;
        this.timer = timer;
        this.title = title;
        this.translate = translate;
    }
}
