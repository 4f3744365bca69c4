package fragments;

import android.animation.ValueAnimator;

import com.tornevo.core.fragment.MarketFragmentFinance;

/**
 * Moves the market page while the scroll to the top gainers card animates (kind 1, the market
 * fragment): each animated value is the page's new scroll offset.
 */
public final class GainersScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarketFragmentFinance fragment;

    public GainersScrollListener(MarketFragmentFinance fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        fragment.binding.nestedScroll.scrollTo(0, (Integer) animation.getAnimatedValue());
    }
}
