/*
 * Moves a horizontal ticker list forward one item per run and reposts itself on the fragment's
 * handler every two seconds. The index kept between runs wraps back to 0 once it reaches the
 * adapter's item count. When the list reports it cannot scroll further, the ticker adapter is set
 * on the list again.
 */
package app.home;

import android.os.Handler;

import app.binding.DashboardBinding;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

public final class BannerAutoScroller implements Runnable {
    /**
     * The last position scrolled to. It starts at 0 and can equal the item count, and the next run
     * resets it to 0.
     */
    public int currentIndex;
    public final FinanceMainHomeFragment fragment;

    @Override
    public final void run() {
        // With 5 items the index climbs 1 to 5; the run that sees 5 resets it to 0 and scrolls to
        // 1.
        if (this.currentIndex == this.fragment.getTickerAdapter().getItemCount()) {
            this.currentIndex = 0;
        }

        // With zero items the reset leaves 0 < 0 false, so nothing scrolls and the runnable is not
        // reposted, which ends the chain.
        if (this.currentIndex < this.fragment.getTickerAdapter().getItemCount()) {
            DashboardBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Incrementing before scrolling means the first run scrolls to position 1, not 0.
            this.currentIndex++;
            binding.horizontalList.smoothScrollToPosition(this.currentIndex);

            DashboardBinding binding2 = fragment.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (!binding2.horizontalList.canScrollHorizontally(0)) {
                FinanceMainHomeFragment financeMainHomeFragment = this.fragment;

                DashboardBinding binding3 = financeMainHomeFragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding3.horizontalList.setAdapter(financeMainHomeFragment.getTickerAdapter());
            }

            Handler mainHandler = this.fragment.scrollHandler;
            if (mainHandler != null) {
                // Reposts while the fragment still has a handler; with no delay it ran on every pass of
                // the main loop and kept it busy.
                mainHandler.postDelayed(this, 2000);
            }
        }
    }

    public BannerAutoScroller(FinanceMainHomeFragment fragment) {
        this.fragment = fragment;
    }
}
