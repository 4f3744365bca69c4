package holders;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the section bar of the fourth test page: part tabs, test tabs and the divider under
 * them.
 */
public final class AdapterLinker {
    public final int variant;
    public final LinearLayout root;
    public final TabLayout partTabs;
    public final TabLayout testTabs;
    public final View divider;

    public AdapterLinker(LinearLayout root, TabLayout partTabs, TabLayout testTabs, View divider, int variant) {
        this.variant = variant;
        this.root = root;
        this.partTabs = partTabs;
        this.testTabs = testTabs;
        this.divider = divider;
    }
}
