package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;

/**
 * Binding shared by two layouts; variant tells which one the fields belong to.
 * 7: fragment_zone, the tabbed zone screen: its pager (firstView), tabs (secondView) and title
 * (thirdView).
 * 0: the included no-data block: its message text (thirdView); firstView and secondView are null.
 */
public final class ChatAdapter {
    public final int variant;
    public final View root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;

    /** Variant 7: the zone screen. */
    public ChatAdapter(ConstraintLayout root, ViewPager pager, TabLayout tabs, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = pager;
        this.secondView = tabs;
        this.thirdView = title;
    }

    private ChatAdapter(View root, TextView message) {
        this.variant = 0;
        this.root = root;
        this.firstView = null;
        this.secondView = null;
        this.thirdView = message;
    }

    /** Variant 0: the no-data block, which must hold no_data_text. */
    public static ChatAdapter bind(View view) {
        TextView message = view.findViewById(R.id.no_data_text);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.no_data_text)));
        }
        return new ChatAdapter(view, message);
    }

    public View getRoot() {
        return root;
    }
}
