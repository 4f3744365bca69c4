package app.binding;

import android.view.View;

import com.github.islamkhsh.CardSliderViewPager;
import com.jee.one.R;

/**
 * Binding of an included layout that a holder in this package keeps as a whole: its root and, for
 * the included card slider, the slider's pager (null in other includes).
 */
public final class IncludedBinding {
    public final View root;
    public final CardSliderViewPager sliderRecycler;

    public IncludedBinding(View root) {
        this.root = root;
        this.sliderRecycler = root.findViewById(R.id.pager);
    }

    public final View getRoot() {
        return root;
    }
}
