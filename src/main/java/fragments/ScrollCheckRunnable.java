package fragments;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collections.Flag;

import com.jee.one.R;
import com.tornevo.core.fragment.MarketFragmentFinance;

/**
 * Keeps the market ticker moving: every 500 ms, while the ticker stands still, it scrolls slowly
 * towards the last entry. The ticker holds its entries twice in a row, so once the end shows, the
 * view jumps back by one copy, which looks the same, and goes on. Each load of the ticker posts a
 * check with its own flag, kept as the ticker's tag; a check whose flag is no longer the tag, or
 * whose fragment is gone, stops.
 */
public final class ScrollCheckRunnable implements Runnable {
    private static final long INTERVAL_MS = 500;

    public final MarketFragmentFinance fragment;
    public final Flag flag;
    public final Handler handler;

    public ScrollCheckRunnable(MarketFragmentFinance fragment, Flag flag, Handler handler) {
        this.fragment = fragment;
        this.flag = flag;
        this.handler = handler;
        RecyclerView ticker = ticker();
        if (ticker != null) {
            ticker.setTag(flag);
        }
    }

    private RecyclerView ticker() {
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tickerRecyclerView);
    }

    @Override
    public final void run() {
        RecyclerView ticker = ticker();
        if (!fragment.isAdded() || ticker == null || ticker.getTag() != flag) {
            return;
        }
        RecyclerView.Adapter<?> adapter = ticker.getAdapter();
        if (adapter != null && adapter.getItemCount() > 1 && ticker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && ticker.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) ticker.getLayoutManager();
            int count = adapter.getItemCount();
            if (layoutManager.findLastVisibleItemPosition() >= count - 1) {
                int first = layoutManager.findFirstVisibleItemPosition();
                layoutManager.scrollToPositionWithOffset(Math.max(0, first - count / 2), 0);
            }
            ticker.smoothScrollToPosition(count - 1);
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}
