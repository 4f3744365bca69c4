package fragments;

import android.animation.ValueAnimator;
import android.view.View;

import com.jee.one.R;
import com.tornevo.core.fragment.MarketFragmentFinance;

/**
 * Moves the market page while the scroll to the trending news card animates (kind 1, the only
 * kind used): each animated value is the page's new scroll offset.
 */
public final class TrendingScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarketFragmentFinance fragment;

    public TrendingScrollListener(MarketFragmentFinance fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View page = fragment.requireView().findViewById(R.id.nestedScroll);
        page.scrollTo(0, (Integer) animation.getAnimatedValue());
    }
}
