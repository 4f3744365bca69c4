/*
 * Holds direct references to the views of one navigation panel layout, so callers reach them
 * without looking each one up again. The constructor only stores what it is given and does no
 * lookup or checking. Whoever builds it must therefore pass views from the same inflated layout,
 * in parameter order. The fields cover the grid and list switches with their recycler, the submit
 * buttons, and counters for answered, marked, not answered and not visited questions.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the second group of the test navigation panel, with all of its children.
 */
public final class ALiveChatBinding {
    /**
     * The top view of the layout; the other views sit inside it.
     */
    public final RelativeLayout root;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final TextView markedForReview;
    public final RelativeLayout activityNav;
    public final TextView navGridView;
    public final TextView navListView;
    public final RecyclerView navRecyclerView;
    public final LinearLayout navTabs;
    public final View navDivider;
    public final LinearLayout testShade;
    public final Button submitButton;
    public final Button submitSection;
    public final TextView answeredMarkedCount;
    public final TextView answeredCount;
    public final TextView markedCount;
    public final TextView notAnswered;
    public final TextView notVisitedCount;

    /**
     * Each argument goes to the field of the same name. Many arguments share a type, such as
     * TextView or LinearLayout, so the compiler cannot catch two of them passed in swapped order.
     */
    public ALiveChatBinding(RelativeLayout root, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, TextView markedForReview, RelativeLayout activityNav, TextView navGridView, TextView navListView, RecyclerView navRecyclerView, LinearLayout navTabs, View navDivider, LinearLayout testShade, Button submitButton, Button submitSection, TextView answeredMarkedCount, TextView answeredCount, TextView markedCount, TextView notAnswered, TextView notVisitedCount) {
        this.root = root;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.markedForReview = markedForReview;
        this.activityNav = activityNav;
        this.navGridView = navGridView;
        this.navListView = navListView;
        this.navRecyclerView = navRecyclerView;
        this.navTabs = navTabs;
        this.navDivider = navDivider;
        this.testShade = testShade;
        this.submitButton = submitButton;
        this.submitSection = submitSection;
        this.answeredMarkedCount = answeredMarkedCount;
        this.answeredCount = answeredCount;
        this.markedCount = markedCount;
        this.notAnswered = notAnswered;
        this.notVisitedCount = notVisitedCount;
    }
}
