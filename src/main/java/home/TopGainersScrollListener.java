package home;

import android.animation.ValueAnimator;
import android.view.View;

import com.jee.one.R;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

/**
 * Moves the finance home page while the scroll to the top gainers card animates (kind 0, the only
 * kind used): each animated value is the page's new scroll offset.
 */
public final class TopGainersScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final FinanceMainHomeFragment fragment;

    public TopGainersScrollListener(FinanceMainHomeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View page = fragment.requireView().findViewById(R.id.nestedScroll);
        page.scrollTo(0, (Integer) animation.getAnimatedValue());
    }
}
