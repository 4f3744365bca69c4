/*
 * Holds nine views of one group of the test navigation panel. Each view sits in a public final
 * field that the constructor sets once, and callers read the fields directly with no lookups or
 * getters.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the first group of the test navigation panel.
 */
public final class AOneBinding {
    public final RelativeLayout root;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final RelativeLayout activityNav;
    public final RecyclerView navRecyclerView;
    public final Button submitButton;
    public final TextView notAnswered;
    public final TextView notVisitedCount;

    /**
     * Copies each argument into its field unchanged, with no null checks or view lookups, so a
     * null argument stays null.
     */
    public AOneBinding(RelativeLayout root, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, RelativeLayout activityNav, RecyclerView navRecyclerView, Button submitButton, TextView notAnswered, TextView notVisitedCount) {
        this.root = root;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.activityNav = activityNav;
        this.navRecyclerView = navRecyclerView;
        this.submitButton = submitButton;
        this.notAnswered = notAnswered;
        this.notVisitedCount = notVisitedCount;
    }
}
